/*
 * Loads the DaySchedule entries once when the view is created and splits them by getDay into seven
 * lists, each bound to its own RecyclerView. The lists are bound before the fetch starts;
 * onSuccess refills them in place and notifies every adapter. The loading view is hidden after
 * either success or error, and the pending request is cancelled in onDestroy through disposables.
 * Entries whose day is not 1 to 7 are kept only in allEntries, which is never bound.
 */
package app.ui.cartoons;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import app.databinding.CategoryBinding;
import app.model.DaySchedule;
import app.viewmodel.CartoonViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CategoryFragment extends Fragment
{
    private CategoryBinding binding;
    private CartoonViewModel viewModel;
    private CompositeDisposable disposables = new CompositeDisposable();
    private List<DaySchedule> allEntries = new ArrayList<>();
    private List<DaySchedule> firstGroup = new ArrayList<>();
    private List<DaySchedule> secondGroup = new ArrayList<>();
    private List<DaySchedule> thirdGroup = new ArrayList<>();
    private List<DaySchedule> fourthGroup = new ArrayList<>();
    private List<DaySchedule> fifthGroup = new ArrayList<>();
    private List<DaySchedule> sixthGroup = new ArrayList<>();
    private List<DaySchedule> seventhGroup = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding = CategoryBinding.inflate(inflater);
        // Binding the seven list instances first lets onSuccess fill them in place and just notify
        // each adapter.
        bindSections();
        // Must precede loadCategories, which calls viewModel.getSchedule.
        initViewModel();
        loadCategories();
        return binding.getRoot();
    }

    @Override
    public void onDestroy()
    {
        // Cancels the schedule request if it is still running, so onSuccess never touches a
        // destroyed view.
        disposables.dispose();
        super.onDestroy();
    }

    private void bindSections()
    {
        binding.setFirstGroup(firstGroup);
        binding.setSecondGroup(secondGroup);
        binding.setThirdGroup(thirdGroup);
        binding.setFourthGroup(fourthGroup);
        binding.setFifthGroup(fifthGroup);
        binding.setSixthGroup(sixthGroup);
        binding.setSeventhGroup(seventhGroup);
    }

    private void initViewModel()
    {
        // Activity scope, so this shares the CartoonViewModel instance with the other fragments of
        // the same activity.
        viewModel = ViewModelProviders.of(getActivity()).get(CartoonViewModel.class);
    }

    private void loadCategories()
    {
        // A single request fills all seven groups at once; the groups are never fetched
        // separately.
        DisposableSingleObserver<List<DaySchedule>> observer = new DisposableSingleObserver<List<DaySchedule>>() {
                    @Override
                    public void onSuccess(List<DaySchedule> daySchedules)
                    {
                        // Lists are cleared first, so a delivery after the view is recreated
                        // replaces what is already held.
                        allEntries.clear();
                        firstGroup.clear();
                        secondGroup.clear();
                        thirdGroup.clear();
                        fourthGroup.clear();
                        fifthGroup.clear();
                        sixthGroup.clear();
                        seventhGroup.clear();
                        allEntries.addAll(daySchedules);
                        // Sort each entry into the list for its day (1..7)
                        for (int i = 0; i < daySchedules.size(); i++)
                        {
                            // There is no default branch, so an entry with any other day joins no
                            // group. With days 1, 3, 3 and 9, firstGroup gets one entry,
                            // thirdGroup two, and the day-9 entry stays only in allEntries.
                            switch (daySchedules.get(i).getDay())
                            {
                                case 1:
                                    firstGroup.add(daySchedules.get(i));
                                    break;
                                case 2:
                                    secondGroup.add(daySchedules.get(i));
                                    break;
                                case 3:
                                    thirdGroup.add(daySchedules.get(i));
                                    break;
                                case 4:
                                    fourthGroup.add(daySchedules.get(i));
                                    break;
                                case 5:
                                    fifthGroup.add(daySchedules.get(i));
                                    break;
                                case 6:
                                    sixthGroup.add(daySchedules.get(i));
                                    break;
                                case 7:
                                    seventhGroup.add(daySchedules.get(i));
                                    break;
                            }
                        }
                        // All seven adapters are notified, even for groups left empty, because
                        // each was cleared above and may have held rows before.
                        binding.firstGroupRecycler.getAdapter().notifyDataSetChanged();
                        binding.secondGroupRecycler.getAdapter().notifyDataSetChanged();
                        binding.thirdGroupRecycler.getAdapter().notifyDataSetChanged();
                        binding.fourthGroupRecycler.getAdapter().notifyDataSetChanged();
                        binding.fifthGroupRecycler.getAdapter().notifyDataSetChanged();
                        binding.sixthGroupRecycler.getAdapter().notifyDataSetChanged();
                        binding.seventhGroupRecycler.getAdapter().notifyDataSetChanged();
                        // Hidden only after all groups are filled and notified, so the lists show
                        // up together.
                        binding.loadingView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        // On error the groups keep whatever they held before and only the loading
                        // view is hidden.
                        binding.loadingView.setVisibility(View.GONE);
                    }
                };
        viewModel.getSchedule()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);
        disposables.add(observer);
    }
}
