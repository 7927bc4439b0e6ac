/*
 * Base binding for a refreshable, paged Cartoon list. It exposes the swipe-refresh container, the
 * RecyclerView and a loading spinner, and keeps the list given to setItems in mItems for the
 * layout's expressions.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.anime.room.animeroom.R;
import com.github.ybq.android.spinkit.SpinKitView;

import app.model.Cartoon;

import java.util.List;

public abstract class PagedCartoonBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SpinKitView loadingView;

  @Bindable
  protected List<Cartoon> mItems;

  protected PagedCartoonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout swipeRefresh, RecyclerView recyclerView, SpinKitView loadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swipeRefresh = swipeRefresh;
    this.recyclerView = recyclerView;
    this.loadingView = loadingView;
  }

  public abstract void setItems(@Nullable List<Cartoon> items);

  /**
   * Inflates fragment_latest_cartoon with no parent, without attaching and with the default
   * binding component, so the caller must add root to its own container.
   */
  @NonNull
  public static PagedCartoonBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_latest_cartoon, null, false, null);
  }
}
