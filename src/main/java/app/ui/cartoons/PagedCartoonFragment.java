/*
 * Shows cartoons page by page from the activity-scoped CartoonViewModel's getFilteredCartoonPage,
 * adding each page to one bound list. Swipe-to-refresh sets reloadPending and resets page to 1, so
 * the next reply replaces the list rather than extending it. Fetches run on the io scheduler and
 * deliver on the main thread, and their observers are disposed in onDestroy. There is no search
 * state here: each loadPage call fetches.
 */
package app.ui.cartoons;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import app.databinding.PagedCartoonBinding;
import app.model.Cartoon;
import app.viewmodel.CartoonViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PagedCartoonFragment extends Fragment
{
    private PagedCartoonBinding binding;
    private CartoonViewModel viewModel;
    private int page = 1;
    private List<Cartoon> items = new ArrayList<>();
    private CompositeDisposable disposables = new CompositeDisposable();
    private boolean reloadPending = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding = PagedCartoonBinding.inflate(inflater);
        // The observer changes this list in place and only notifies the adapter, so the layout
        // must hold this same instance before the first fetch.
        bindItems();
        setupRefresh();
        // Must precede loadPage, which calls viewModel.getFilteredCartoonPage.
        initViewModel();
        loadPage();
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

    private void setupRefresh()
    {
        // The spinner shows from the start and is turned off by the first fetch's callback.
        binding.swipeRefresh.setRefreshing(true);
        binding.swipeRefresh.setOnRefreshListener(() -> {
            if (items != null)
            {
                // The old rows stay on screen until page 1 arrives; only then is the list cleared
                // and refilled.
                reloadPending = true;
                page = 1;
                loadPage();
            }
        });
    }

    /**
     * Requests the current page with a fixed second argument of 8 and adds the result to the list;
     * page advances only on success, so after an error the same page is requested again.
     */
    public void loadPage()
    {
        binding.swipeRefresh.setRefreshing(true);
        DisposableSingleObserver<List<Cartoon>> observer = new DisposableSingleObserver<List<Cartoon>>() {
                    @Override
                    public void onSuccess(List<Cartoon> cartoons)
                    {
                        if (reloadPending)
                        {
                            items.clear();
                            reloadPending = false;
                        }
                        // After a reload, the list is empty again and gets a full refresh. With 16
                        // rows and 8 new, size becomes 24 and the inserted range starts at 24 - 8
                        // = 16.
                        if (items.isEmpty())
                        {
                            items.addAll(cartoons);
                            binding.recyclerView.getAdapter().notifyDataSetChanged();
                        }
                        else
                        {
                            items.addAll(cartoons);
                            binding.recyclerView.getAdapter().notifyItemRangeInserted(items.size() - cartoons.size(), cartoons.size());
                        }
                        page++;
                        binding.swipeRefresh.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        // On error the list and page number stay as they were; only the loading
                        // view and spinner are turned off.
                        binding.loadingView.setVisibility(View.GONE);
                        binding.swipeRefresh.setRefreshing(false);
                    }
                };
        viewModel.getFilteredCartoonPage(page, 8)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);
        disposables.add(observer);
    }
}
