/*
 * Binds a layout that holds only a Toolbar and no variables. mapBindings finds the toolbar by its
 * id and hands it to the ToolbarBinding base, and the dirty flag only records whether the single
 * pending bind has run yet.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.anime.room.animeroom.R;

public class LayoutToolbarBinding extends ToolbarBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
  }

  /**
   * Starts with every bit set, so the binding counts as pending until the constructor's
   * invalidateAll and the first executeBindings have run.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public LayoutToolbarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root_) {
    // The count 2 sizes the array that mapBindings fills: slot 0 holds the root and slot 1 the
    // toolbar, as sViewsWithIds maps it.
    this(bindingComponent, root_, ViewDataBinding.mapBindings(bindingComponent, root_, 2, sIncludes, sViewsWithIds));
  }

  private LayoutToolbarBinding(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
    super(bindingComponent, root_, 0
        , (Toolbar) bindings[1]
        );
    // Clears the tag that mapBindings matched and stores this binding on the root instead, so the
    // binding can later be looked up from the view.
    root_.setTag(null);
    setRootTag(root_);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
    return true;
  }

  /**
   * The local field count passed to the base is 0, so no observable field is watched and no change
   * is ever handled here.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * With no variables to apply, running a bind only clears the dirty flag.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
