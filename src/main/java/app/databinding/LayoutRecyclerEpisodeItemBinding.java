/*
 * Fills one episode row from two strings held by EpisodeItemBinding2, each with its own dirty bit.
 * Bit 0, from setAnimeName, drives the ImageBindings.loadImage call on the image view. Bit 1, from
 * setEpisodeTitle, drives the title text. executeBindings touches only the views whose bit or the
 * invalidate bit 2 is set. The seen icon is located by id and passed to the superclass but not
 * bound here.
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

public class LayoutRecyclerEpisodeItemBinding extends EpisodeItemBinding2 {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The seen icon has no binding expression, so it takes slot 3 by id; the image and title view
    // come from their tags at slots 1 and 2.
    sViewsWithIds.put(R.id.seenIcon, 3);
  }

  /**
   * Bound views are held privately here; the superclass receives only the seen icon.
   */
  @NonNull
  private final ImageView image;

  @NonNull
  private final TextView titleView;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public LayoutRecyclerEpisodeItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root_) {
    this(bindingComponent, root_, ViewDataBinding.mapBindings(bindingComponent, root_, 4, sIncludes, sViewsWithIds));
  }

  private LayoutRecyclerEpisodeItemBinding(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
    super(bindingComponent, root_, 0
        , (ImageView) bindings[3]
        );
    root_.setTag(null);
    this.image = (ImageView) bindings[1];
    this.image.setTag(null);
    this.titleView = (TextView) bindings[2];
    this.titleView.setTag(null);
    setRootTag(root_);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is the bit shared by both masks, so one call refreshes the image and the title.
      mDirtyFlags = 0x4L;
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
    // Ids 21 and 22 route to the two setters; any other id returns false, and a non-String value
    // throws ClassCastException.
    if (21 == variableId) {
      setAnimeName((String) variable);
      return true;
    }
    if (22 == variableId) {
      setEpisodeTitle((String) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setAnimeName(@Nullable String animeName) {
    this.mAnimeName = animeName;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }

  @Override
  public void setEpisodeTitle(@Nullable String episodeTitle) {
    this.mEpisodeTitle = episodeTitle;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(22);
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
    // For example, setEpisodeTitle alone gives 0x2, which matches 0x6 but not 0x5, so only the
    // title is set and no image load is issued.
    if ((dirtyFlags & 0x5L) != 0) {
      ImageBindings.loadImage(this.image, mAnimeName);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(this.titleView, mEpisodeTitle);
    }
  }
  /* flag mapping
      flag 0 (0x1L): animeName
      flag 1 (0x2L): episodeTitle
      flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
