/*
 * Exposes the player screen's views to the code that drives playback: the player, a progress bar,
 * a full-screen icon, a no-connection panel and the add and remove favourite buttons. There are no
 * bindable variables, so every update goes through these public fields directly. Subclasses pass
 * each view to the protected constructor, which only stores it.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Player screen with favourite buttons: the movie player and, through ActivityExoplayerBinding,
 * the episode player.
 */
public abstract class ExoplayerMoviesBinding extends ViewDataBinding {
  @NonNull
  public final Button addFavoriteButton;

  @NonNull
  public final ImageView fullScreenIcon;

  @NonNull
  public final LinearLayout noConnectionLayout;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button removeFavoriteButton;

  protected ExoplayerMoviesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addFavoriteButton, ImageView fullScreenIcon, LinearLayout noConnectionLayout,
      PlayerView playerView, ProgressBar progressBar, Button removeFavoriteButton) {
    // Nothing here checks for null; the @NonNull marks depend on the subclass passing real views.
    super(_bindingComponent, _root, _localFieldCount);
    this.addFavoriteButton = addFavoriteButton;
    this.fullScreenIcon = fullScreenIcon;
    this.noConnectionLayout = noConnectionLayout;
    this.playerView = playerView;
    this.progressBar = progressBar;
    this.removeFavoriteButton = removeFavoriteButton;
  }
}
