/*
 * Holds only the root FrameLayout of its screen, with no variables, included layouts or id views.
 * Its rebind cycle is empty: invalidateAll sets one bit, and executeBindings clears it without
 * changing any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityWatchedCartoonsBinding extends SimpleBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final FrameLayout rootFrame;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityWatchedCartoonsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root_) {
    // A single slot is enough because the root is the only mapped view.
    this(bindingComponent, root_, ViewDataBinding.mapBindings(bindingComponent, root_, 1, sIncludes, sViewsWithIds));
  }

  private ActivityWatchedCartoonsBinding(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
    super(bindingComponent, root_, 0);
    this.rootFrame = (FrameLayout) bindings[0];
    this.rootFrame.setTag(null);

    setRootTag(root_);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only flag, and executeBindings resets it to zero.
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
    boolean variableSet = true;
    // Nothing is stored for any id, and the method still returns true.
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
