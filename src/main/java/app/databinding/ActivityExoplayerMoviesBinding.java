/*
 * Maps a movie player screen into ExoplayerMoviesBinding without binding any data. No variable or
 * observed field exists, so a rebind only resets the dirty flags. The root FrameLayout stays
 * private to this class, and the six views found by id are handed to the superclass constructor in
 * its declared order.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.anime.room.animeroom.R;
import com.google.android.exoplayer2.ui.PlayerView;

public class ActivityExoplayerMoviesBinding extends ExoplayerMoviesBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot table used by mapBindings. progressBar maps to 2, so bindings[2] becomes the ProgressBar
   * argument below.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.playerView, 1);
    sViewsWithIds.put(R.id.progressBar, 2);
    sViewsWithIds.put(R.id.addFavoriteButton, 3);
    sViewsWithIds.put(R.id.removeFavoriteButton, 4);
    sViewsWithIds.put(R.id.fullScreenIcon, 5);
    sViewsWithIds.put(R.id.noConnectionLayout, 6);
  }

  @NonNull
  private final FrameLayout rootFrame;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityExoplayerMoviesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root_) {
    // Seven slots are needed: the root at 0 and the six ids in the table.
    this(bindingComponent, root_, ViewDataBinding.mapBindings(bindingComponent, root_, 7, sIncludes, sViewsWithIds));
  }

  private ActivityExoplayerMoviesBinding(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
    super(bindingComponent, root_, 0
        , (Button) bindings[3]
        , (ImageView) bindings[5]
        , (LinearLayout) bindings[6]
        , (PlayerView) bindings[1]
        , (ProgressBar) bindings[2]
        , (Button) bindings[4]
        );
    this.rootFrame = (FrameLayout) bindings[0];
    this.rootFrame.setTag(null);

    setRootTag(root_);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // With a single flag bit, invalidateAll sets 0x1. hasPendingBindings reports true from
        // then until executeBindings resets it.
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
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Resetting under the lock pairs with invalidateAll's locked write, so an invalidation is
    // never half-applied.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
