/*
 * Data binding for one favorite row: a FrameLayout root holding the inherited image view and two
 * text views. setFavorite stores the item and sets dirty bit 0x1. executeBindings takes and clears
 * the bits under the lock. If the item or a full invalidation is pending, it reads the title,
 * image URL and playlist title from the item and pushes them to the views, loading the image
 * through ImageBindings.loadImage.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.model.FavoriteItem;

public class LayoutRecyclerFavoriteItemBinding extends FavoriteItemBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final FrameLayout container;

  @NonNull
  private final TextView titleView;

  @NonNull
  private final TextView subtitleView;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public LayoutRecyclerFavoriteItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
         @NonNull View root_) {
    // Four slots: 0 root frame, 1 image, 2 title, 3 subtitle.
    this(bindingComponent, root_, ViewDataBinding.mapBindings(bindingComponent, root_, 4, sIncludes, sViewsWithIds));
  }
  private LayoutRecyclerFavoriteItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root_,
         Object[] bindings) {
    super(bindingComponent, root_, 0
        , (android.widget.ImageView) bindings[1]
        );
    // Tags are cleared after mapBindings used them to locate each view.
    this.image.setTag(null);
    this.container = (android.widget.FrameLayout) bindings[0];
    this.container.setTag(null);
    this.titleView = (android.widget.TextView) bindings[2];
    this.titleView.setTag(null);
    this.subtitleView = (android.widget.TextView) bindings[3];
    this.subtitleView.setTag(null);

    setRootTag(root_);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 stands for a full invalidation and on its own is enough for executeBindings to read
        // the item again.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 7 is the favorite variable and matches notifyPropertyChanged(7); any other id returns
    // false.
    if (7 == variableId) {
      setFavorite((FavoriteItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFavorite(@Nullable FavoriteItem Favorite) {
    this.mFavorite = Favorite;
    synchronized(this) {
      // Bit 0x1 marks the item as changed; the views update later, when executeBindings runs.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String subtitleViewAndroidTextPlaylistTitle = null;
    java.lang.String imageAppImgUrl = null;
    java.lang.String titleViewAndroidTextTitle = null;
    app.model.FavoriteItem Favorite = mFavorite;

    // The mask 0x3 covers both bits, so flags 0x1 after setFavorite and 0x2 after invalidateAll
    // both pass.
    if ((dirtyFlags & 0x3L) != 0) {



        // With a null item all three values stay null, so both texts are set to null and loadImage
        // receives a null URL.
        if (Favorite != null) {
          // read Favorite.title
          titleViewAndroidTextTitle = Favorite.getTitle();
          // read Favorite.imgUrl
          imageAppImgUrl = Favorite.getImgUrl();
          // read Favorite.playlistTitle
          subtitleViewAndroidTextPlaylistTitle = Favorite.getPlaylistTitle();
        }
    }
    // Uses the same mask as the read step, so the views are written whenever values were read.
    if ((dirtyFlags & 0x3L) != 0) {

      app.binding2.ImageBindings.loadImage(this.image, imageAppImgUrl);
      // The title view shows getTitle and the subtitle view shows getPlaylistTitle; the cartoon
      // title is not displayed in this row.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleViewAndroidTextTitle);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitleViewAndroidTextPlaylistTitle);
    }
  }
  /* flag mapping
      flag 0 (0x1L): favorite
      flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
