/*
 * Binds a list of playlists to a RecyclerView and drives an included toolbar. Unlike the other
 * screen bindings here, it extends ViewDataBinding directly and owns its view fields and
 * mPlaylists itself. setPlaylists and toolbar field changes set bits in mDirtyFlags and request a
 * rebind. executeBindings reads and clears those bits, hands the list to
 * ListBindings.bindPlaylistList when needed, and always runs the toolbar's bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.app.anime.room.animeroom.R;
import com.github.ybq.android.spinkit.SpinKitView;

import app.binding2.ListBindings;
import app.model.Playlist;

import java.util.List;

public class ActivityPlayListsBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Four slots: root 0, RecyclerView 1, toolbar include 2 and loadingView 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0,
      new String[] {"layout_toolbar"},
      new int[] {2},
      new int[] {R.layout.layout_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.loadingView, 3);
  }

  @NonNull
  public final SpinKitView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Null until setPlaylists runs; a null list is passed to bindPlaylistList as is.
   */
  @Bindable
  protected List<Playlist> mPlaylists;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityPlayListsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root_) {
    this(bindingComponent, root_, ViewDataBinding.mapBindings(bindingComponent, root_, 4, sIncludes, sViewsWithIds));
  }

  private ActivityPlayListsBinding(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
    // One observed local field: the toolbar include at local id 0.
    super(bindingComponent, root_, 1);
    this.loadingView = (SpinKitView) bindings[3];
    this.recyclerView = (RecyclerView) bindings[1];
    this.recyclerView.setTag(null);
    this.toolbarLayout = (ToolbarBinding) bindings[2];
    // Links the toolbar binding to this one, so its rebind requests go through this binding.
    setContainedBinding(this.toolbarLayout);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);

    setRootTag(root_);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The full-rebind bit 0x4 replaces any earlier bits.
        mDirtyFlags = 0x4L;
    }
    toolbarLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return toolbarLayout.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only id 20 is accepted. The cast is unchecked, so a value that is not a List fails here with
    // ClassCastException.
    if (20 == variableId) {
      setPlaylists((List<Playlist>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setPlaylists(@Nullable List<Playlist> playlists) {
    this.mPlaylists = playlists;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Notifies listeners of id 20 before scheduling the rebind; the RecyclerView changes only in
    // executeBindings.
    notifyPropertyChanged(20);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbarLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbarLayout((ToolbarBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeToolbarLayout(ToolbarBinding toolbarLayout, int fieldId) {
    // Only fieldId 0 marks bit 0x1 and reports a change.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The snapshot and reset happen under one lock, so bits set during the bind are kept for the
      // next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    List<Playlist> playlists = mPlaylists;
    // Mask 0x6 covers a new list (0x2) or a full rebind (0x4). Flags of 0x1 from the toolbar alone
    // give 0x1 & 0x6 = 0 and leave the list untouched.
    if ((dirtyFlags & 0x6L) != 0) {
      ListBindings.bindPlaylistList(this.recyclerView, playlists);
    }
    // The toolbar runs its own bindings on every pass.
    executeBindingsOn(toolbarLayout);
  }
  /* flag mapping
      flag 0 (0x1L): toolbarLayout
      flag 1 (0x2L): playlistList
      flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
