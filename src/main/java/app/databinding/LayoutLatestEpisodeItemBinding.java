/*
 * Fills one list row from three strings: a thumbnail URL loaded into the image through
 * ImageBindings.loadImage, and two texts set through TextViewBindingAdapter. Each setter marks its
 * own bit and schedules a rebind. executeBindings updates only the views whose bit, or the
 * invalidate bit, is set. The watch icon is located at construction and passed to
 * EpisodeItemBinding but never bound here.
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

import com.app.anime.room.animeroom.R;

import app.binding2.ImageBindings;

public class LayoutLatestEpisodeItemBinding extends EpisodeItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The watch icon has no binding expression, so it is found by id at slot 4; the three bound
    // views come from their tags at slots 1 to 3.
    sViewsWithIds.put(R.id.watchIcon, 4);
  }

  /**
   * Views with binding expressions are held in private fields here; only the watch icon is handed
   * to the superclass.
   */
  @NonNull
  private final ImageView image;

  @NonNull
  private final TextView cartoonTitleView;

  @NonNull
  private final TextView titleView;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public LayoutLatestEpisodeItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root_) {
    this(bindingComponent, root_, ViewDataBinding.mapBindings(bindingComponent, root_, 5, sIncludes, sViewsWithIds));
  }

  private LayoutLatestEpisodeItemBinding(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
    super(bindingComponent, root_, 0
        , (ImageView) bindings[4]
        );
    root_.setTag(null);
    this.image = (ImageView) bindings[1];
    this.image.setTag(null);
    this.cartoonTitleView = (TextView) bindings[2];
    this.cartoonTitleView.setTag(null);
    this.titleView = (TextView) bindings[3];
    this.titleView.setTag(null);
    setRootTag(root_);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 is the invalidate bit shared by all three masks, so one call refreshes the image and
      // both texts.
      mDirtyFlags = 0x8L;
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
    // Ids 21 and 22 route to setThumb and setTitle; setCartoonTitle is reached only by a direct
    // call, and any other id returns false.
    if (21 == variableId) {
      setThumb((String) variable);
      return true;
    }
    if (22 == variableId) {
      setTitle((String) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setThumb(@Nullable String thumb) {
    this.mThumb = thumb;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }

  @Override
  public void setTitle(@Nullable String title) {
    this.mTitle = title;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  public void setCartoonTitle(@Nullable String cartoonTitle) {
    // Sets bit 2 and schedules a rebind; unlike the other two setters, it sends no property-change
    // notice.
    this.mCartoonTitle = cartoonTitle;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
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
    // Each view depends on one variable plus bit 3. For example, setTitle alone gives 0x2, which
    // matches only 0xa, so titleView is updated and the image is not reloaded.
    if ((dirtyFlags & 0x9L) != 0) {
      ImageBindings.loadImage(this.image, mThumb);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      TextViewBindingAdapter.setText(this.cartoonTitleView, mCartoonTitle);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      TextViewBindingAdapter.setText(this.titleView, mTitle);
    }
  }
  /* flag mapping
      flag 0 (0x1L): thumb
      flag 1 (0x2L): title
      flag 2 (0x4L): cartoonTitle
      flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
