/*
 * Data binding for the redirect screen: a root LinearLayout and a message TextView found by id,
 * with no bindable variables. invalidateAll sets one dirty bit, so hasPendingBindings reports true
 * until executeBindings runs. executeBindings only clears the bits, since there is nothing to
 * bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.anime.room.animeroom.R;

public class ActivityRedirectBinding extends MessageBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // There are two slots: 0 is the root and 1 is the tvMessage view passed to the base class.
    sViewsWithIds.put(R.id.tvMessage, 1);
  }

  // views
  @NonNull
  private final LinearLayout root;

  /**
   * Replaced by 0x1 when the constructor calls invalidateAll.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityRedirectBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
         @NonNull View root_) {
    this(bindingComponent, root_, ViewDataBinding.mapBindings(bindingComponent, root_, 2, sIncludes, sViewsWithIds));
  }
  private ActivityRedirectBinding(androidx.databinding.DataBindingComponent bindingComponent, View root_,
         Object[] bindings) {
    super(bindingComponent, root_, 0
        , (android.widget.TextView) bindings[1]
        );
    this.root = (android.widget.LinearLayout) bindings[0];
    this.root.setTag(null);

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
      // Returns true for every id without storing anything.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flags is the whole effect, and it makes hasPendingBindings return false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
      return;
  }
}
