/*
 * Fills one schedule row from a DaySchedule: executeBindings reads its image URL and name. It
 * loads the image through ImageBindings.loadImage and sets the name through
 * TextViewBindingAdapter. setDaySchedule stores the object, sets bit 0 and schedules a rebind; the
 * invalidate bit 1, set at construction, forces the same work on the first pass.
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
import app.model.DaySchedule;

public class LayoutRecyclerEpisodeDateItemBinding extends EpisodeDateItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null because both the image and the name view carry binding expressions and are found by tag.
   */
  private static final SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public LayoutRecyclerEpisodeDateItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root_) {
    // Three slots: the root, the image at 1 and the name view at 2.
    this(bindingComponent, root_, ViewDataBinding.mapBindings(bindingComponent, root_, 3, sIncludes, sViewsWithIds));
  }

  private LayoutRecyclerEpisodeDateItemBinding(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
    super(bindingComponent, root_, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        );
    root_.setTag(null);
    this.image.setTag(null);
    this.name.setTag(null);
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
    // Only variable id 5 is handled; any other id returns false.
    if (5 == variableId) {
      setDaySchedule((DaySchedule) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setDaySchedule(@Nullable DaySchedule daySchedule) {
    this.mDaySchedule = daySchedule;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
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
    String imageImg = null;
    String nameText = null;
    DaySchedule daySchedule = mDaySchedule;
    if ((dirtyFlags & 0x3L) != 0) {
      // With a null schedule both values stay null and are still passed on, resetting the image
      // and text rather than leaving earlier values.
      if (daySchedule != null) {
        imageImg = daySchedule.getImg();
        nameText = daySchedule.getName();
      }
      ImageBindings.loadImage(this.image, imageImg);
      TextViewBindingAdapter.setText(this.name, nameText);
    }
  }
  /* flag mapping
      flag 0 (0x1L): daySchedule
      flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
