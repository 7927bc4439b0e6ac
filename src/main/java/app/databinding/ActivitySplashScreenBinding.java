/*
 * Data binding for the splash screen, whose layout is a single FrameLayout with no ids and no
 * variables. It keeps one dirty bit: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reports it, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivitySplashScreenBinding extends SimpleBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final FrameLayout frame;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivitySplashScreenBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
         @NonNull View root_) {
    // One slot holds the root frame; with no includes or id map, mapBindings has nothing else to
    // collect.
    this(bindingComponent, root_, ViewDataBinding.mapBindings(bindingComponent, root_, 1, sIncludes, sViewsWithIds));
  }
  private ActivitySplashScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root_,
         Object[] bindings) {
    super(bindingComponent, root_, 0
        );
    this.frame = (android.widget.FrameLayout) bindings[0];
    // Clears the tag that mapBindings used to find the frame.
    this.frame.setTag(null);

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
    boolean variableSet = true;
      // Accepts any id and stores nothing.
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
      return;
  }
}
