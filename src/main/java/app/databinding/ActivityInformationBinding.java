/*
 * Binds one Cartoon to an image and a title, exposes the two favorite buttons to the caller, and
 * carries an included toolbar binding. setInformation stores the cartoon, sets bit 0x2 and
 * requests a rebind. executeBindings reads the thumb and title and passes them to
 * ImageBindings.loadImage and TextViewBindingAdapter.setText whenever that bit or the invalidate
 * bit 0x4 is set. The toolbar is registered with setContainedBinding, observed as local field 0,
 * and rebound at the end of every pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.app.anime.room.animeroom.R;

import app.binding2.ImageBindings;
import app.model.Cartoon;

public class ActivityInformationBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0,
      new String[] {"layout_toolbar"},
      new int[] {3},
      new int[] {R.layout.layout_toolbar});
    // Only the two buttons are found by id. The image and title sit in slots 1 and 2 and the
    // toolbar's binding in slot 3, giving six slots with the root at 0.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.addFavoriteButton, 4);
    sViewsWithIds.put(R.id.removeFavoriteButton, 5);
  }

  @NonNull
  public final Button addFavoriteButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final Button removeFavoriteButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  private final LinearLayout rootLayout;

  @Bindable
  protected Cartoon mInformation;

  /**
   * All bits are set at construction; the constructor's invalidateAll then narrows this to 0x4.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityInformationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root_) {
    this(bindingComponent, root_, ViewDataBinding.mapBindings(bindingComponent, root_, 6, sIncludes, sViewsWithIds));
  }

  private ActivityInformationBinding(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
    super(bindingComponent, root_, 1);
    this.addFavoriteButton = (Button) bindings[4];
    this.image = (ImageView) bindings[1];
    this.image.setTag(null);
    this.removeFavoriteButton = (Button) bindings[5];
    this.titleText = (TextView) bindings[2];
    this.titleText.setTag(null);
    this.toolbarLayout = (ToolbarBinding) bindings[3];
    // Registers the toolbar as contained in this binding before invalidateAll below, which calls
    // toolbarLayout.invalidateAll.
    setContainedBinding(this.toolbarLayout);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);

    setRootTag(root_);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Only the id that setInformation passes to notifyPropertyChanged is accepted; others return
    // false.
    if (9 == variableId) {
      setInformation((Cartoon) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setInformation(@Nullable Cartoon information) {
    // The field is written before the flag, so executeBindings, which reads mInformation after
    // taking the flags, sees the new cartoon.
    this.mInformation = information;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(9);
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String informationThumb = null;
    String informationTitle = null;
    Cartoon information = mInformation;

    // Mask 0x6 covers the information and invalidate bits, so a toolbar change alone (0x1) skips
    // the image and title.
    if ((dirtyFlags & 0x6L) != 0) {
      // A null cartoon leaves both values null, and they are still passed on, so the image and
      // title are rebound with null rather than left unchanged.
      if (information != null) {
        informationThumb = information.getThumb();
        informationTitle = information.getTitle();
      }
      ImageBindings.loadImage(this.image, informationThumb);
      TextViewBindingAdapter.setText(this.titleText, informationTitle);
    }
    executeBindingsOn(toolbarLayout);
  }
  /* flag mapping
      flag 0 (0x1L): toolbarLayout
      flag 1 (0x2L): information
      flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
