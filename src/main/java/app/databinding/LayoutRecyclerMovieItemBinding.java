/*
 * Data binding for one movie row: a FrameLayout root with the inherited image view and a title
 * text view. setMovie stores the movie and sets dirty bit 0x1. executeBindings takes and clears
 * the bits under the lock. If the movie or a full invalidation is pending, it shows
 * movie.getName() as the title and loads movie.getThumb() through ImageBindings.loadImage.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.model.Movie;

public class LayoutRecyclerMovieItemBinding extends MovieItemBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final FrameLayout container;

  @NonNull
  private final TextView titleView;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public LayoutRecyclerMovieItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
         @NonNull View root_) {
    // Three slots: 0 root frame, 1 image, 2 title.
    this(bindingComponent, root_, ViewDataBinding.mapBindings(bindingComponent, root_, 3, sIncludes, sViewsWithIds));
  }
  private LayoutRecyclerMovieItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root_,
         Object[] bindings) {
    super(bindingComponent, root_, 0
        , (android.widget.ImageView) bindings[1]
        );
    this.image.setTag(null);
    this.container = (android.widget.FrameLayout) bindings[0];
    this.container.setTag(null);
    this.titleView = (android.widget.TextView) bindings[2];
    this.titleView.setTag(null);

    setRootTag(root_);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 marks a full invalidation, and executeBindings treats it the same way as a new
        // movie.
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
    // Id 17 is the movie variable and matches notifyPropertyChanged(17) in setMovie; any other id
    // returns false.
    if (17 == variableId) {
      setMovie((Movie) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMovie(@Nullable Movie Movie) {
    this.mMovie = Movie;
    synchronized(this) {
      // Sets bit 0x1 only; the views change later, when executeBindings runs.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(17);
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
    java.lang.String imageAppThumb = null;
    java.lang.String titleViewAndroidTextName = null;
    app.model.Movie movie = mMovie;

    // Either bit passes the 0x3 mask, so after setMovie (0x1) or invalidateAll (0x2) the name and
    // thumb are read again.
    if ((dirtyFlags & 0x3L) != 0) {



        // A null movie leaves both values null, which clears the title and passes a null URL to
        // loadImage.
        if (movie != null) {
          // read movie.name
          titleViewAndroidTextName = movie.getName();
          // read movie.thumb
          imageAppThumb = movie.getThumb();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      app.binding2.ImageBindings.loadImage(this.image, imageAppThumb);
      // The title view shows the movie's name.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleViewAndroidTextName);
    }
  }
  /* flag mapping
      flag 0 (0x1L): movie
      flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
