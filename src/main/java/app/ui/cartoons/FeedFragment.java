package app.ui.cartoons;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.databinding.FeedBinding;
import app.model.Episode;
import app.viewmodel.CartoonViewModel;
import app.viewmodel.CartoonViewModelProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the episode list, loaded once when the view is created, with no paging or refresh.
 */
public class FeedFragment extends Fragment
{
    private FeedBinding binding;
    private CartoonViewModel viewModel;
    /**
     * The binding keeps this list, which is changed in place and must not be reassigned.
     */
    private List<Episode> items = new ArrayList<>();
    private g.b.m.a disposables = new g.b.m.a();

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding = FeedBinding.inflate(inflater);
        bindItems();
        initViewModel();
        loadItems();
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

    private void loadItems()
    {
        g.b.q.a<List<Episode>> observer = new g.b.q.a<List<Episode>>() {
                    @Override
                    public void a(List<Episode> episodes)
                    {
                        // Only appended to and never cleared, so every delivery adds its full
                        // result to what is already listed.
                        items.addAll(episodes);
                        binding.recyclerView.getAdapter().c();
                        binding.loadingView.setVisibility(View.GONE);
                    }

                    @Override
                    public void a(Throwable e)
                    {
                        // On failure the list stays as it was, empty if nothing had arrived.
                        binding.loadingView.setVisibility(View.GONE);
                    }
                };
        viewModel.getEpisodes()
                .b(g.b.s.a.a())
                .a(g.b.l.b.a.a())
                .c(observer);
        disposables.b(observer);
    }
}
