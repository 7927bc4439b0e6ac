/*
 * Base for favourite item layouts: it exposes one image view and holds the FavoriteItem shown,
 * with setFavorite supplied by a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.FavoriteItem;

public abstract class FavoriteItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @Bindable
  protected FavoriteItem mFavorite;

  protected FavoriteItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  public abstract void setFavorite(@Nullable FavoriteItem favorite);
}
