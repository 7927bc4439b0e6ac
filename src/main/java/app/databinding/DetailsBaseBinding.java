/*
 * Abstract base binding for a details screen with a collapsing toolbar. It exposes the container,
 * loading spinner, frame, coordinator and collapsing layouts, the recycler, the toolbar and an
 * optional backdrop image. It also holds a bindable Episode list that subclasses set through
 * setItems.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.model.Episode;

import java.util.List;

public abstract class DetailsBaseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final SpinKitView loadingView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * This is the only view here marked nullable, so callers must check it before use.
   */
  @Nullable
  public final ImageView backdropImage;

  @Bindable
  protected List<Episode> mItems;

  /**
   * The parameter order differs from the field order: container, collapsingToolbar,
   * coordinatorLayout, recyclerView, loadingView, frameContainer, toolbar, backdropImage.
   * Subclasses must pass the views in exactly this order.
   */
  protected DetailsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, CollapsingToolbarLayout collapsingToolbar,
      CoordinatorLayout coordinatorLayout, RecyclerView recyclerView, SpinKitView loadingView,
      FrameLayout frameContainer, Toolbar toolbar, ImageView backdropImage) {
    super( _bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.recyclerView = recyclerView;
    this.loadingView = loadingView;
    this.frameContainer = frameContainer;
    this.toolbar = toolbar;
    this.backdropImage = backdropImage;
  }

  /**
   * Implementations store the list in mItems and schedule the rebind.
   */
  public abstract void setItems(@Nullable List<Episode> items);
}
