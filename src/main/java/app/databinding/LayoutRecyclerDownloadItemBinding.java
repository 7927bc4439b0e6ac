/*
 * Shows the title of one Download in a row's text view. setDownload stores the object, sets bit 0
 * and schedules a rebind. executeBindings reads the title and sets it through
 * TextViewBindingAdapter when bit 0 or the invalidate bit is set. The delete button is located by
 * id and passed to DownloadItemBinding but not bound here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.anime.room.animeroom.R;

import app.model.Download;

public class LayoutRecyclerDownloadItemBinding extends DownloadItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The delete button has no binding expression, so it is found by id at slot 2, while the title
    // view comes from its tag at slot 1.
    sViewsWithIds.put(R.id.deleteButton, 2);
  }

  /**
   * Kept here rather than in the superclass, which receives only the delete button.
   */
  @NonNull
  private final TextView titleView;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public LayoutRecyclerDownloadItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root_) {
    this(bindingComponent, root_, ViewDataBinding.mapBindings(bindingComponent, root_, 3, sIncludes, sViewsWithIds));
  }

  private LayoutRecyclerDownloadItemBinding(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
    super(bindingComponent, root_, 0
        , (Button) bindings[2]
        );
    root_.setTag(null);
    this.titleView = (TextView) bindings[1];
    this.titleView.setTag(null);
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
    // Only variable id 3 is handled; any other id returns false.
    if (3 == variableId) {
      setDownload((Download) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setDownload(@Nullable Download download) {
    this.mDownload = download;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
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
    String titleText = null;
    Download download = mDownload;
    // Mask 0x3 covers setDownload (0x1) and invalidateAll (0x2). With a null download the text is
    // set to null, clearing any earlier title.
    if ((dirtyFlags & 0x3L) != 0) {
      if (download != null) {
        titleText = download.getTitle();
      }
      TextViewBindingAdapter.setText(this.titleView, titleText);
    }
  }
  /* flag mapping
      flag 0 (0x1L): download
      flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
