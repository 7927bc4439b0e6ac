/*
 * Base binding for a player layout that exposes the ExoPlayer PlayerView, a full-screen toggle
 * image and a progress bar. The constructor fills them once as final fields, and the binding
 * declares no variables.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

public abstract class OfflineExoplayerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView fullScreenButton;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ProgressBar progressBar;

  protected OfflineExoplayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView fullScreenButton, PlayerView playerView, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fullScreenButton = fullScreenButton;
    this.playerView = playerView;
    this.progressBar = progressBar;
  }
}
