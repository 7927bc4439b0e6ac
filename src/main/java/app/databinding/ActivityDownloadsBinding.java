/*
 * Data binding for the downloads screen: a root LinearLayout holding an included toolbar, a
 * RecyclerView and a container. setItems records a new Download list and sets a dirty bit.
 * executeBindings later snapshots and clears the bits under the object lock; if the list or a full
 * invalidation is pending, it hands the list to ListBindings.bindDownloadList, then runs the
 * toolbar's own pending bindings. invalidateAll and hasPendingBindings also forward to the nested
 * toolbar binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.anime.room.animeroom.R;

import app.model.Download;

import java.util.List;

public class ActivityDownloadsBinding extends ContentListBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // mapBindings fills four slots: 0 root, 1 recycler, 2 included toolbar, 3 container. The
    // toolbar layout included under the root goes into slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
      new String[] {"layout_toolbar"},
      new int[] {2},
      new int[] {R.layout.layout_toolbar});
    sViewsWithIds = new SparseIntArray();
    // The view with id add_container is collected into slot 3.
    sViewsWithIds.put(R.id.add_container, 3);
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * All bits stay set only until the constructor's invalidateAll replaces them with 0x4.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityDownloadsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
         @NonNull View root_) {
    this(bindingComponent, root_, ViewDataBinding.mapBindings(bindingComponent, root_, 4, sIncludes, sViewsWithIds));
  }
  private ActivityDownloadsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root_,
         Object[] bindings) {
    // A local field count of 1 lets the toolbar binding be observed as local field 0, which
    // onFieldChange maps back.
    super(bindingComponent, root_, 1
        , (android.widget.LinearLayout) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (app.databinding.ToolbarBinding) bindings[2]
        );
    // Clears the tags that mapBindings used to locate these views.
    this.recyclerView.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);

    setRootTag(root_);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment drops the toolbar and items bits, because 0x4 alone already makes
        // executeBindings rebind the list.
        mDirtyFlags = 0x4L;
    }
    toolbarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (toolbarBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 4 is the items variable and matches notifyPropertyChanged(4) in setItems; any other id
    // returns false.
    if (4 == variableId) {
      setItems((List<app.model.Download>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItems(@Nullable List<Download> items) {
    this.mItems = items;
    synchronized(this) {
      // Bit 0x2 marks the list as changed; requestRebind schedules executeBindings instead of
      // binding right away.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbarBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbarBinding((app.databinding.ToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbarBinding(app.databinding.ToolbarBinding ToolbarBinding, int fieldId) {
    switch (fieldId) {
      // Only field id 0 of the toolbar sets bit 0x1, and that bit never rebinds the list because
      // executeBindings masks with 0x6.
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.util.List<app.model.Download> items = mItems;
    // The mask 0x6 covers items and invalidateAll. After setItems alone the flags are 0x2, and 0x2
    // & 0x6 = 0x2, so the list is rebound; after only a toolbar change they are 0x1, and 0x1 & 0x6
    // = 0, so the list is skipped.
    if ((dirtyFlags & 0x6L) != 0) {

      app.binding2.ListBindings.bindDownloadList(this.recyclerView, items);
    }
    // Runs whatever the bits are, so the toolbar's pending bindings are flushed together with this
    // one.
    executeBindingsOn(toolbarBinding);
  }
  /* flag mapping
      flag 0 (0x1L): toolbarBinding
      flag 1 (0x2L): items
      flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
