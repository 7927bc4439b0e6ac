/*
 * Binds a list of favorite movies to a private RecyclerView, and keeps an included toolbar in step
 * as a nested ToolbarBinding. The flags use 0x1 for a toolbar change, 0x2 for a new list and 0x4
 * for invalidation. executeBindings calls ListBindings.bindFavoriteMovieList when the list or
 * invalidate bit is present, and then always rebinds the toolbar. invalidateAll,
 * hasPendingBindings and setLifecycleOwner all reach through to the toolbar binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.app.anime.room.animeroom.R;

import app.binding2.ListBindings;
import app.model.Movie;

import java.util.List;

public class ActivityFavoriteMoviesBinding extends FavoriteMoviesBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // The root at slot 0 includes layout_toolbar, bound into slot 2. The RecyclerView is slot 1
    // and adContainer, found by id, slot 3, so four slots are allocated.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0,
      new String[] {"layout_toolbar"},
      new int[] {2},
      new int[] {R.layout.layout_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.adContainer, 3);
  }

  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  private final RecyclerView recyclerView;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityFavoriteMoviesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root_) {
    this(bindingComponent, root_, ViewDataBinding.mapBindings(bindingComponent, root_, 4, sIncludes, sViewsWithIds));
  }

  private ActivityFavoriteMoviesBinding(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
    // One local field is declared; it is the toolbar binding, delivered to onFieldChange as local
    // field 0.
    super(bindingComponent, root_, 1
        , (LinearLayout) bindings[3]
        , (ToolbarBinding) bindings[2]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.recyclerView = (RecyclerView) bindings[1];
    this.recyclerView.setTag(null);

    setRootTag(root_);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any pending bits are dropped in favour of 0x4, which the 0x6 mask in executeBindings
        // still includes.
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
    // Falls back to the toolbar only when no bit of this binding is set.
    return toolbarLayout.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (18 == variableId) {
      setMovies((List<Movie>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMovies(@Nullable List<Movie> movies) {
    this.mMovies = movies;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(18);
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
    // A change with field id 0 sets 0x1 and is reported; every other id is ignored.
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
    List<Movie> movies = mMovies;
    // The toolbar bit is outside mask 0x6: flags 0x1 give 0x1 & 0x6 = 0, so the movie list is left
    // as it is.
    if ((dirtyFlags & 0x6L) != 0) {
      ListBindings.bindFavoriteMovieList(this.recyclerView, movies);
    }
    executeBindingsOn(toolbarLayout);
  }
  /* flag mapping
      flag 0 (0x1L): toolbarLayout
      flag 1 (0x2L): movieList
      flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
