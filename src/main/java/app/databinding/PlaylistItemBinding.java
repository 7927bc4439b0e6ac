/*
 * Base binding for one playlist row: an image view and a title view, plus the Playlist that
 * concrete subclasses store in mPlaylist through setPlaylist for the layout's expressions.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.Playlist;

public abstract class PlaylistItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  @Bindable
  protected Playlist mPlaylist;

  protected PlaylistItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.title = title;
  }

  public abstract void setPlaylist(@Nullable Playlist playlist);
}
