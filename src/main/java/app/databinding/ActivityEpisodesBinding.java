/*
 * Binds an episode list to the RecyclerView of a layout with a collapsing toolbar, and passes the
 * other mapped views to DetailsBaseBinding. setItems stores the list and sets a dirty bit, and
 * requestRebind then schedules executeBindings. executeBindings takes and clears the flags under
 * the object's lock, then calls ListBindings.bindEpisodeList when either the list bit or the
 * invalidate-all bit is set. The constructor ends with invalidateAll, so the first pass binds even
 * before any list is given.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.anime.room.animeroom.R;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.binding2.ListBindings;
import app.model.Episode;

import java.util.List;

public class ActivityEpisodesBinding extends DetailsBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array. Slots 0 and 1, the CoordinatorLayout root
   * and the RecyclerView, are not listed here.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.backdropImage, 2);
    sViewsWithIds.put(R.id.collapsingToolbar, 3);
    sViewsWithIds.put(R.id.container, 4);
    sViewsWithIds.put(R.id.frameContainer, 5);
    sViewsWithIds.put(R.id.loadingView, 6);
    sViewsWithIds.put(R.id.toolbar, 7);
  }

  /**
   * Every bit is set at construction, and the constructor's invalidateAll replaces this with 0x2
   * alone. Bit 0x1 marks a new list and bit 0x2 a full invalidation.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityEpisodesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root_) {
    this(bindingComponent, root_, ViewDataBinding.mapBindings(bindingComponent, root_, 8, sIncludes, sViewsWithIds));
  }

  private ActivityEpisodesBinding(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
    super(bindingComponent, root_, 0
        , (LinearLayout) bindings[4]
        , (CollapsingToolbarLayout) bindings[3]
        , (CoordinatorLayout) bindings[0]
        , (RecyclerView) bindings[1]
        , (SpinKitView) bindings[6]
        , (FrameLayout) bindings[5]
        , (Toolbar) bindings[7]
        , (ImageView) bindings[2]
        );
    this.coordinatorLayout.setTag(null);
    this.recyclerView.setTag(null);

    setRootTag(root_);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only the id that setItems passes to notifyPropertyChanged is accepted; any other id returns
    // false and stores nothing.
    if (6 == variableId) {
      setItems((List<Episode>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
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
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    List<Episode> items = mItems;
    // Mask 0x3 covers both bits. Right after construction the flags are 0x2, and 0x2 & 0x3 is
    // nonzero, so the list is bound even while items is still null.
    if ((dirtyFlags & 0x3L) != 0) {
      ListBindings.bindEpisodeList(this.recyclerView, items);
    }
  }
  /* flag mapping
      flag 0 (0x1L): episodeList
      flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
