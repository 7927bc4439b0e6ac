/*
 * Fills one row from a single Cartoon: executeBindings reads its thumbnail URL and title. It loads
 * the thumbnail into the image through ImageBindings.loadImage and sets the title through
 * TextViewBindingAdapter. setCartoon stores the object, marks bit 0 and schedules a rebind; the
 * invalidate bit 1 forces the same work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding2.ImageBindings;
import app.model.Cartoon;

public class LayoutRecyclerCartoonItemBinding extends CartoonItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null because both views carry binding expressions, so none needs lookup by id.
   */
  private static final SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public LayoutRecyclerCartoonItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root_) {
    // Three slots: the root, then the image at 1 and the title at 2, matching the casts below.
    this(bindingComponent, root_, ViewDataBinding.mapBindings(bindingComponent, root_, 3, sIncludes, sViewsWithIds));
  }

  private LayoutRecyclerCartoonItemBinding(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
    super(bindingComponent, root_, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        );
    root_.setTag(null);
    this.image.setTag(null);
    this.title.setTag(null);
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
    // Only variable id 1 is handled; any other id returns false.
    if (1 == variableId) {
      setCartoon((Cartoon) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setCartoon(@Nullable Cartoon cartoon) {
    this.mCartoon = cartoon;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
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
    String imageUrl = null;
    String titleText = null;
    Cartoon cartoon = mCartoon;
    if ((dirtyFlags & 0x3L) != 0) {
      // With a null cartoon both values stay null and are still passed on, so the image and title
      // are reset rather than keeping earlier values.
      if (cartoon != null) {
        imageUrl = cartoon.getThumb();
        titleText = cartoon.getTitle();
      }
      ImageBindings.loadImage(this.image, imageUrl);
      TextViewBindingAdapter.setText(this.title, titleText);
    }
  }
  /* flag mapping
      flag 0 (0x1L): cartoon
      flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
