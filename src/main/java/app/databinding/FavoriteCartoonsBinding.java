/*
 * Declares a favourite cartoons screen with an ad container, an included toolbar binding and a
 * list of Cartoon items. setCartoons is left to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.Cartoon;

import java.util.List;

public abstract class FavoriteCartoonsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  @Bindable
  protected List<Cartoon> mCartoons;

  protected FavoriteCartoonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adContainer, ToolbarBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.toolbarLayout = toolbarLayout;
    // Registers the toolbar as a child of this binding, so the toolbar's rebind requests are
    // handled through this one. It must follow the field assignment above.
    setContainedBinding(this.toolbarLayout);
  }

  public abstract void setCartoons(@Nullable List<Cartoon> cartoons);
}
