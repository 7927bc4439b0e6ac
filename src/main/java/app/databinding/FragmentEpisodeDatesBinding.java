/*
 * Binds seven lists of DaySchedule values to the seven RecyclerViews inherited from
 * CategoryBinding, one list per recycler. Each group setter stores its list, sets its own bit in
 * mDirtyFlags and schedules a rebind. executeBindings later takes and clears those bits under the
 * same lock, then rebinds only the recyclers whose bit, or the invalidate-all bit, is set. The
 * loading spinner is located at construction but is never bound to data here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.anime.room.animeroom.R;
import com.github.ybq.android.spinkit.SpinKitView;

import app.binding2.ListBindings;
import app.model.DaySchedule;

import java.util.List;

public class FragmentEpisodeDatesBinding extends CategoryBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps ids of views that have no binding expression to their slot in the bindings array; only
   * the loading view is listed, at slot 8, while slots 1 to 7 are found through their binding
   * tags.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.loadingView, 8);
  }

  /**
   * Pending-change bits: bits 0 to 6 mark the seven groups and bit 7 (0x80) forces a full pass;
   * the all-ones start value is replaced by 0x80 when the constructor calls invalidateAll.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentEpisodeDatesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root_) {
    // mapBindings walks the inflated tree into an array of 9 slots; slot 0 is not cast here, so
    // the recycler casts start at index 1.
    this(bindingComponent, root_, ViewDataBinding.mapBindings(bindingComponent, root_, 9, sIncludes, sViewsWithIds));
  }

  private FragmentEpisodeDatesBinding(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
    super(bindingComponent, root_, 0
        , (RecyclerView) bindings[1]
        , (RecyclerView) bindings[2]
        , (RecyclerView) bindings[3]
        , (RecyclerView) bindings[4]
        , (RecyclerView) bindings[5]
        , (RecyclerView) bindings[6]
        , (RecyclerView) bindings[7]
        , (SpinKitView) bindings[8]
        );
    // Clears the binding tags that mapBindings used to find these views, then setRootTag attaches
    // this binding object to the root view.
    root_.setTag(null);
    this.firstGroupRecycler.setTag(null);
    this.secondGroupRecycler.setTag(null);
    this.thirdGroupRecycler.setTag(null);
    this.fourthGroupRecycler.setTag(null);
    this.fifthGroupRecycler.setTag(null);
    this.sixthGroupRecycler.setTag(null);
    this.seventhGroupRecycler.setTag(null);
    setRootTag(root_);
    // Forces a first full pass, so each recycler is bound even if no setter is ever called, in
    // which case it receives a null list.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Plain assignment rather than OR: earlier per-group bits are dropped, which loses nothing
      // because 0x80 alone matches every mask in executeBindings.
      mDirtyFlags = 0x80L;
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
  @SuppressWarnings("unchecked")
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Unknown ids return false. A non-List value throws ClassCastException at the cast, but
    // element types are not checked because of erasure.
    switch (variableId) {
      case 10:
        setFirstGroup((List<DaySchedule>) variable);
        return true;
      case 11:
        setSecondGroup((List<DaySchedule>) variable);
        return true;
      case 12:
        setThirdGroup((List<DaySchedule>) variable);
        return true;
      case 13:
        setFourthGroup((List<DaySchedule>) variable);
        return true;
      case 14:
        setFifthGroup((List<DaySchedule>) variable);
        return true;
      case 15:
        setSixthGroup((List<DaySchedule>) variable);
        return true;
      case 16:
        setSeventhGroup((List<DaySchedule>) variable);
        return true;
    }
    return false;
  }

  @Override
  public void setFirstGroup(@Nullable List<DaySchedule> firstGroup) {
    this.mFirstGroup = firstGroup;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers are told variable 10 changed; requestRebind only schedules executeBindings, so
    // setting several groups in a row leads to a single pass.
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  public void setSecondGroup(@Nullable List<DaySchedule> secondGroup) {
    this.mSecondGroup = secondGroup;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  public void setThirdGroup(@Nullable List<DaySchedule> thirdGroup) {
    this.mThirdGroup = thirdGroup;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  public void setFourthGroup(@Nullable List<DaySchedule> fourthGroup) {
    this.mFourthGroup = fourthGroup;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  @Override
  public void setFifthGroup(@Nullable List<DaySchedule> fifthGroup) {
    this.mFifthGroup = fifthGroup;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  public void setSixthGroup(@Nullable List<DaySchedule> sixthGroup) {
    this.mSixthGroup = sixthGroup;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  @Override
  public void setSeventhGroup(@Nullable List<DaySchedule> seventhGroup) {
    this.mSeventhGroup = seventhGroup;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Snapshot and clear happen in one locked step; a setter running after this block sets its bit
    // again and schedules another pass, so its change is still applied.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // A group is rebound when its own bit or the 0x80 bit is set. For example, after only
    // setThirdGroup dirtyFlags is 0x4, which matches 0x84 and no other mask, so only the third
    // recycler is rebound.
    if ((dirtyFlags & 0x81L) != 0) {
      ListBindings.bindEpisodeDateList(this.firstGroupRecycler, mFirstGroup);
    }
    if ((dirtyFlags & 0x82L) != 0) {
      ListBindings.bindEpisodeDateList(this.secondGroupRecycler, mSecondGroup);
    }
    if ((dirtyFlags & 0x84L) != 0) {
      ListBindings.bindEpisodeDateList(this.thirdGroupRecycler, mThirdGroup);
    }
    if ((dirtyFlags & 0x88L) != 0) {
      ListBindings.bindEpisodeDateList(this.fourthGroupRecycler, mFourthGroup);
    }
    if ((dirtyFlags & 0x90L) != 0) {
      ListBindings.bindEpisodeDateList(this.fifthGroupRecycler, mFifthGroup);
    }
    if ((dirtyFlags & 0xa0L) != 0) {
      ListBindings.bindEpisodeDateList(this.sixthGroupRecycler, mSixthGroup);
    }
    if ((dirtyFlags & 0xc0L) != 0) {
      ListBindings.bindEpisodeDateList(this.seventhGroupRecycler, mSeventhGroup);
    }
  }
  /* flag mapping
      flag 0..6 (0x1L..0x40L): firstGroup..seventhGroup
      flag 7 (0x80L): invalidateAll
    flag mapping end*/
}
