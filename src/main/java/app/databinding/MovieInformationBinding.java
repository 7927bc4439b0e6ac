/*
 * Base binding for a movie details layout. It holds final references to the layout's views and to
 * the binding of the included toolbar. The bound Movie is kept in mMovie, which concrete
 * subclasses fill through setMovie.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.Movie;

public abstract class MovieInformationBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final TextView ageRateText;

  @NonNull
  public final Button moreButton;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView storyText;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  /**
   * Read by the layout's generated bindings; it stays null until setMovie is called.
   */
  @Bindable
  protected Movie mMovie;

  protected MovieInformationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adContainer, TextView ageRateText, Button moreButton,
      LinearLayout progressLayout, TextView statusText, TextView storyText,
      ToolbarBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.ageRateText = ageRateText;
    this.moreButton = moreButton;
    this.progressLayout = progressLayout;
    this.statusText = statusText;
    this.storyText = storyText;
    this.toolbarLayout = toolbarLayout;
    // Registers the included toolbar binding as a child, so executing this binding's pending
    // bindings also runs the toolbar's.
    setContainedBinding(this.toolbarLayout);
  }

  public abstract void setMovie(@Nullable Movie movie);
}
