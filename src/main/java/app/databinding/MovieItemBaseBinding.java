/*
 * Abstract base binding for a movie row. It exposes the row's image view and holds the bound Movie
 * in mMovie, which subclasses set through setMovie and read when binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.Movie;

public abstract class MovieItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @Bindable
  protected Movie mMovie;

  protected MovieItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image) {
    super( _bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  /**
   * Implementations store the movie in mMovie and schedule a rebind.
   */
  public abstract void setMovie(@Nullable Movie movie);
}
