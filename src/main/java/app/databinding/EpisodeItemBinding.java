/*
 * Declares an episode item that exposes a watch icon and holds thumbnail, title and cartoon-title
 * strings. Their setters are left to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class EpisodeItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView watchIcon;

  @Bindable
  protected String mThumb;

  @Bindable
  protected String mTitle;

  protected String mCartoonTitle;

  protected EpisodeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView watchIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.watchIcon = watchIcon;
  }

  public abstract void setThumb(@Nullable String thumb);

  public abstract void setTitle(@Nullable String title);

  public abstract void setCartoonTitle(@Nullable String cartoonTitle);
}
