/*
 * Declares the views of a cartoon list item (an image and a title) and the Cartoon they show. A
 * concrete subclass implements setCartoon and decides how the item is filled.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.Cartoon;

public abstract class CartoonItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  @Bindable
  protected Cartoon mCartoon;

  protected CartoonItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.title = title;
  }

  public abstract void setCartoon(@Nullable Cartoon cartoon);
}
