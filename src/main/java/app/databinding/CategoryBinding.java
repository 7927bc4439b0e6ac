/*
 * Declares seven RecyclerViews and one loading spinner for the fragment_episode_dates layout,
 * along with seven separate lists of DaySchedule entries. Each list has its own bindable field and
 * abstract setter, so the groups are supplied independently of one another. Callers obtain an
 * instance through inflate and then pass each group's list through its setter.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.anime.room.animeroom.R;
import com.github.ybq.android.spinkit.SpinKitView;

import app.model.DaySchedule;

import java.util.List;

public abstract class CategoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView firstGroupRecycler;

  @NonNull
  public final RecyclerView secondGroupRecycler;

  @NonNull
  public final RecyclerView thirdGroupRecycler;

  @NonNull
  public final RecyclerView fourthGroupRecycler;

  @NonNull
  public final RecyclerView fifthGroupRecycler;

  @NonNull
  public final RecyclerView sixthGroupRecycler;

  @NonNull
  public final RecyclerView seventhGroupRecycler;

  @NonNull
  public final SpinKitView loadingView;

  @Bindable
  protected List<DaySchedule> mFirstGroup;

  @Bindable
  protected List<DaySchedule> mSecondGroup;

  @Bindable
  protected List<DaySchedule> mThirdGroup;

  @Bindable
  protected List<DaySchedule> mFourthGroup;

  @Bindable
  protected List<DaySchedule> mFifthGroup;

  @Bindable
  protected List<DaySchedule> mSixthGroup;

  @Bindable
  protected List<DaySchedule> mSeventhGroup;

  /**
   * The seven recyclers arrive in first-to-seventh order, followed by the spinner, and are stored
   * as given.
   */
  protected CategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView firstGroupRecycler, RecyclerView secondGroupRecycler,
      RecyclerView thirdGroupRecycler, RecyclerView fourthGroupRecycler,
      RecyclerView fifthGroupRecycler, RecyclerView sixthGroupRecycler,
      RecyclerView seventhGroupRecycler, SpinKitView loadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstGroupRecycler = firstGroupRecycler;
    this.secondGroupRecycler = secondGroupRecycler;
    this.thirdGroupRecycler = thirdGroupRecycler;
    this.fourthGroupRecycler = fourthGroupRecycler;
    this.fifthGroupRecycler = fifthGroupRecycler;
    this.sixthGroupRecycler = sixthGroupRecycler;
    this.seventhGroupRecycler = seventhGroupRecycler;
    this.loadingView = loadingView;
  }

  /**
   * Each setter receives a nullable list; the abstract methods leave the binding of that list to a
   * subclass.
   */
  public abstract void setFirstGroup(@Nullable List<DaySchedule> firstGroup);

  public abstract void setSecondGroup(@Nullable List<DaySchedule> secondGroup);

  public abstract void setThirdGroup(@Nullable List<DaySchedule> thirdGroup);

  public abstract void setFourthGroup(@Nullable List<DaySchedule> fourthGroup);

  public abstract void setFifthGroup(@Nullable List<DaySchedule> fifthGroup);

  public abstract void setSixthGroup(@Nullable List<DaySchedule> sixthGroup);

  public abstract void setSeventhGroup(@Nullable List<DaySchedule> seventhGroup);

  @NonNull
  public static CategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates fragment_episode_dates with no parent and unattached; the caller adds the returned
    // root to its container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_episode_dates, null, false, null);
  }
}
