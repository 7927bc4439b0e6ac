/*
 * Declares a schedule item with an image view and a name view, plus the DaySchedule entry they
 * show. setDaySchedule is left to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.DaySchedule;

public abstract class EpisodeDateItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  @Bindable
  protected DaySchedule mDaySchedule;

  protected EpisodeDateItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.name = name;
  }

  public abstract void setDaySchedule(@Nullable DaySchedule daySchedule);
}
