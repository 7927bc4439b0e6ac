package app.ui.cartoons;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.databinding.PagedCartoonBinding;
import app.model.Cartoon;
import app.viewmodel.CartoonViewModel;
import app.viewmodel.CartoonViewModelProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through a filtered cartoon list, with pull-to-refresh starting again from page 1.
 */
public class PagedCartoonFragment extends Fragment
{
    private PagedCartoonBinding binding;
    private CartoonViewModel viewModel;
    /**
     * Next page to request. It advances only after a page arrives, so a failed request is retried
     * at the same page.
     */
    private int page = 1;
    private List<Cartoon> items = new ArrayList<>();
    private g.b.m.a disposables = new g.b.m.a();
    /**
     * Makes the next page to arrive replace the list. The old items stay on screen until then.
     */
    private boolean reloadPending = false;

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // viewModel must be set before loadPage() uses it, and items must be bound before a result
        // can arrive.
        binding = PagedCartoonBinding.inflate(inflater);
        bindItems();
        setupRefresh();
        initViewModel();
        loadPage();
        return binding.getRoot();
    }

    @Override
    public void Q()
    {
        disposables.f();
        super.Q();
    }

    private void bindItems()
    {
        binding.setItems(items);
    }

    private void initViewModel()
    {
        viewModel = CartoonViewModelProvider.of(e()).a(CartoonViewModel.class);
    }

    private void setupRefresh()
    {
        binding.swipeRefresh.setRefreshing(true);
        binding.swipeRefresh.setOnRefreshListener(() -> {
            if (items != null)
            {
                reloadPending = true;
                page = 1;
                loadPage();
            }
        });
    }

    public void loadPage()
    {
        binding.swipeRefresh.setRefreshing(true);
        g.b.q.a<List<Cartoon>> observer = new g.b.q.a<List<Cartoon>>() {
                    @Override
                    public void a(List<Cartoon> cartoons)
                    {
                        // Cleared only on success, so after a failed refresh the next page to
                        // arrive still replaces the list.
                        if (reloadPending)
                        {
                            items.clear();
                            reloadPending = false;
                        }
                        if (items.isEmpty())
                        {
                            items.addAll(cartoons);
                            binding.recyclerView.getAdapter().c();
                        }
                        else
                        {
                            items.addAll(cartoons);
                            binding.recyclerView.getAdapter().d(cartoons.size());
                        }
                        // After pages 1 and 2 have loaded, page is 3.
                        page++;
                        binding.swipeRefresh.setRefreshing(false);
                    }

                    @Override
                    public void a(Throwable e)
                    {
                        // The list and page are left unchanged on failure.
                        binding.loadingView.setVisibility(View.GONE);
                        binding.swipeRefresh.setRefreshing(false);
                    }
                };
        viewModel.getFilteredCartoonPage(page, 8)
                .b(g.b.s.a.a())
                .a(g.b.l.b.a.a())
                .c(observer);
        disposables.b(observer);
    }
}
