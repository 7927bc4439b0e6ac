/*
 * Binds one List<Episode> to the recycler inherited from FeedBinding. setItems stores the list,
 * sets bit 0 and schedules a rebind. executeBindings clears the flags and passes the list to
 * ListBindings.bindLatestEpisodeList when bit 0 or the invalidate bit is set. The loading spinner
 * is located at construction and not bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.anime.room.animeroom.R;
import com.github.ybq.android.spinkit.SpinKitView;

import app.binding2.ListBindings;
import app.model.Episode;

import java.util.List;

public class FragmentLatestEpisodesBinding extends FeedBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The loading view has no binding expression, so it is found by id at slot 2; the recycler is
    // found by its tag at slot 1.
    sViewsWithIds.put(R.id.loadingView, 2);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentLatestEpisodesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root_) {
    // Three slots: the root, the recycler and the loading view.
    this(bindingComponent, root_, ViewDataBinding.mapBindings(bindingComponent, root_, 3, sIncludes, sViewsWithIds));
  }

  private FragmentLatestEpisodesBinding(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
    super(bindingComponent, root_, 0
        , (RecyclerView) bindings[1]
        , (SpinKitView) bindings[2]
        );
    root_.setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(root_);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 matches the 0x3 mask, so the constructor's call makes the first pass bind the
      // recycler, with null if no list was set.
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
    // Only variable id 6 is handled; any other id returns false.
    if (6 == variableId) {
      setItems((List<Episode>) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setItems(@Nullable List<Episode> items) {
    this.mItems = items;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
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
    List<Episode> items = mItems;
    // Bound when items changed (0x1) or after invalidateAll (0x2); with dirtyFlags 0 the list is
    // left alone.
    if ((dirtyFlags & 0x3L) != 0) {
      ListBindings.bindLatestEpisodeList(this.recyclerView, items);
    }
  }
  /* flag mapping
      flag 0 (0x1L): items
      flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
