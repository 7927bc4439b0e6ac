/*
 * Binds a Movie to the movie information screen: it fills a poster image and four text views from
 * the movie and drives the included toolbar binding. Setters and toolbar change callbacks only set
 * bits in mDirtyFlags and request a rebind. executeBindings later reads and clears those bits
 * under the same lock and updates only what the bits call for. The toolbar is invalidated, queried
 * and executed together with this binding, so the pair behaves as one unit.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.app.anime.room.animeroom.R;

import app.binding2.ImageBindings;
import app.model.Movie;

public class ActivityMovieInformationBinding extends MovieInformationBinding {
  /**
   * The included layout_toolbar is attached under the root view at index 0 and lands in slot 6 of
   * the binding array.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps the id-only views to slots 7 to 12. These follow the root at 0, the five bound views at 1
   * to 5 and the toolbar at 6, which is why mapBindings is sized 13.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    sIncludes.setIncludes(0,
      new String[] {"layout_toolbar"},
      new int[] {6},
      new int[] {R.layout.layout_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ageRateText, 7);
    sViewsWithIds.put(R.id.statusText, 8);
    sViewsWithIds.put(R.id.storyText, 9);
    sViewsWithIds.put(R.id.moreButton, 10);
    sViewsWithIds.put(R.id.progressLayout, 11);
    sViewsWithIds.put(R.id.adContainer, 12);
  }

  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  private final ImageView posterImage;

  @NonNull
  private final TextView nameText;

  @NonNull
  private final TextView categoryText;

  @NonNull
  private final TextView viewDateText;

  @NonNull
  private final TextView worldRateText;

  /**
   * All bits are set until the constructor's invalidateAll replaces the value with the full-rebind
   * bit alone.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityMovieInformationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root_) {
    this(bindingComponent, root_, ViewDataBinding.mapBindings(bindingComponent, root_, 13, sIncludes, sViewsWithIds));
  }

  private ActivityMovieInformationBinding(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
    // The 1 is the count of observed local fields: only the toolbar include, watched as field 0 in
    // onFieldChange.
    super(bindingComponent, root_, 1
        , (LinearLayout) bindings[12]
        , (TextView) bindings[7]
        , (Button) bindings[10]
        , (LinearLayout) bindings[11]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        , (ToolbarBinding) bindings[6]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the tag that mapBindings used to locate the view; the same is done for every bound
    // view in slots 0 to 5.
    this.rootLayout.setTag(null);
    this.posterImage = (ImageView) bindings[1];
    this.posterImage.setTag(null);
    this.nameText = (TextView) bindings[2];
    this.nameText.setTag(null);
    this.categoryText = (TextView) bindings[3];
    this.categoryText.setTag(null);
    this.viewDateText = (TextView) bindings[4];
    this.viewDateText.setTag(null);
    this.worldRateText = (TextView) bindings[5];
    this.worldRateText.setTag(null);

    setRootTag(root_);
    // Schedules a first bind, so the views are filled even if setMovie is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment rather than OR: the full-rebind bit 0x4 covers everything, so earlier
        // bits no longer matter.
        mDirtyFlags = 0x4L;
    }
    // Invalidates the toolbar too, so both layouts rebind together.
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
    // Pending work in the included toolbar also counts as pending here.
    return toolbarLayout.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only id 17 is handled. Any other id stores nothing and returns false.
    if (17 == variableId) {
      setMovie((Movie) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMovie(@Nullable Movie movie) {
    // Assigns mMovie, declared in the parent binding. A null movie is allowed and later blanks
    // every bound view.
    this.mMovie = movie;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(17);
    // Only asks for a rebind; the views change later in executeBindings, not here.
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner on to the toolbar so it observes with the same lifecycle.
    toolbarLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the toolbar include; any other id reports no change.
        return onChangeToolbarLayout((ToolbarBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeToolbarLayout(ToolbarBinding toolbarLayout, int fieldId) {
    // Only fieldId 0 sets bit 0x1 and reports a change.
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
      // Reading and zeroing the flags under the lock means a setter running during the bind sets
      // fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String movieThumb = null;
    String movieName = null;
    String movieCategory = null;
    String movieViewDate = null;
    String movieWorldRate = null;
    // Read once into a local, so every getter below works on the same movie even if setMovie runs
    // meanwhile.
    Movie movie = mMovie;

    // Mask 0x6 is movie (0x2) or full rebind (0x4). After setMovie the flags are 0x2, and 0x2 &
    // 0x6 is nonzero, so the views update. After only a toolbar change the flags are 0x1, and 0x1
    // & 0x6 is 0, so they are skipped.
    if ((dirtyFlags & 0x6L) != 0) {
      if (movie != null) {
        movieThumb = movie.getThumb();
        movieName = movie.getName();
        movieCategory = movie.getCategory();
        movieViewDate = movie.getViewDate();
        movieWorldRate = movie.getWorldRate();
      }
      // With a null movie all five values stay null and are still pushed, which clears the views.
      ImageBindings.loadImage(this.posterImage, movieThumb);
      TextViewBindingAdapter.setText(this.nameText, movieName);
      TextViewBindingAdapter.setText(this.categoryText, movieCategory);
      TextViewBindingAdapter.setText(this.viewDateText, movieViewDate);
      TextViewBindingAdapter.setText(this.worldRateText, movieWorldRate);
    }
    // Runs the toolbar's own pending bindings on every pass, whatever bits were set here.
    executeBindingsOn(toolbarLayout);
  }
  /* flag mapping
      flag 0 (0x1L): toolbarLayout
      flag 1 (0x2L): movie
      flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
