/*
 * Binds one List<Movie> to the recycler inherited from CartoonSearchBinding. setItems stores the
 * list, sets bit 0 and schedules a rebind. executeBindings clears the flags and passes the list to
 * ListBindings.bindMovieList when bit 0 or the invalidate bit is set. The swipe-refresh layout and
 * loading spinner are only located at construction and never bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.anime.room.animeroom.R;
import com.github.ybq.android.spinkit.SpinKitView;

import app.binding2.ListBindings;
import app.model.Movie;

import java.util.List;

public class FragmentMovieBinding extends CartoonSearchBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Views without binding expressions take slots 2 and 3; the constructor casts them to
    // SwipeRefreshLayout and SpinKitView, and the tagged recycler is slot 1.
    sViewsWithIds.put(R.id.swipeRefresh, 2);
    sViewsWithIds.put(R.id.loadingView, 3);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentMovieBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root_) {
    this(bindingComponent, root_, ViewDataBinding.mapBindings(bindingComponent, root_, 4, sIncludes, sViewsWithIds));
  }

  private FragmentMovieBinding(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
    super(bindingComponent, root_, 0
        , (SwipeRefreshLayout) bindings[2]
        , (RecyclerView) bindings[1]
        , (SpinKitView) bindings[3]
        );
    root_.setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(root_);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Replaces any pending bits with 0x2, which matches the 0x3 mask, so the next pass rebinds
    // whatever list is current, null included.
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only variable id 18 is handled; any other id returns false.
    if (18 == variableId) {
      setItems((List<Movie>) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setItems(@Nullable List<Movie> items) {
    this.mItems = items;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    List<Movie> items = mItems;
    // Runs when items changed (0x1) or after invalidateAll (0x2); a later setItems sets 0x1 again
    // and schedules its own pass.
    if ((dirtyFlags & 0x3L) != 0) {
      ListBindings.bindMovieList(this.recyclerView, items);
    }
  }
  /* flag mapping
      flag 0 (0x1L): items
      flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
