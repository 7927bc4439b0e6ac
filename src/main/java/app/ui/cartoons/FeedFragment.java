/*
 * Loads a list of Episode items from the activity-scoped CartoonViewModel into a RecyclerView when
 * the view is created, hiding the loading view after success or error. The list is bound before
 * the fetch, filled in place on success, and the request is cancelled in onDestroy.
 */
package app.ui.cartoons;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import app.databinding.FeedBinding;
import app.model.Episode;
import app.viewmodel.CartoonViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class FeedFragment extends Fragment
{
    private FeedBinding binding;
    private CartoonViewModel viewModel;
    private List<Episode> items = new ArrayList<>();
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding = FeedBinding.inflate(inflater);
        // The observer fills this same list instance in place, so it is bound before the fetch.
        bindItems();
        // Must precede loadItems, which calls viewModel.getEpisodes.
        initViewModel();
        loadItems();
        return binding.getRoot();
    }

    @Override
    public void onDestroy()
    {
        disposables.dispose();
        super.onDestroy();
    }

    private void bindItems()
    {
        binding.setItems(items);
    }

    private void initViewModel()
    {
        viewModel = ViewModelProviders.of(getActivity()).get(CartoonViewModel.class);
    }

    private void loadItems()
    {
        DisposableSingleObserver<List<Episode>> observer = new DisposableSingleObserver<List<Episode>>() {
                    @Override
                    public void onSuccess(List<Episode> episodes)
                    {
                        // Cleared first, so a delivery after the view is recreated replaces the
                        // list instead of adding to it.
                        items.clear();
                        items.addAll(episodes);
                        // The list was replaced as a whole, so the adapter gets a full refresh.
                        binding.recyclerView.getAdapter().notifyDataSetChanged();
                        binding.loadingView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        // On error the list keeps its previous contents; only the loading view is
                        // hidden.
                        binding.loadingView.setVisibility(View.GONE);
                    }
                };
        viewModel.getEpisodes()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);
        // Kept so that onDestroy can cancel the request while it is still running.
        disposables.add(observer);
    }
}
