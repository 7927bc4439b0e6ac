package app.ui.cartoons;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.SearchView;

import androidx.fragment.app.Fragment;

import com.app.anime.room.animeroom.R;

import app.databinding.CartoonSearchBinding;
import app.model.Movie;
import app.viewmodel.CartoonViewModel;
import app.viewmodel.CartoonViewModelProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a paged list of movies with pull-to-refresh and a search box; while a search is active,
 * paging is suspended and the list holds only search results.
 */
public class CartoonSearchFragment extends Fragment
{
    private CartoonSearchBinding binding;
    private CartoonViewModel viewModel;
    /**
     * Static, so one flag is shared by every instance of this fragment. It is set by any non-empty
     * query and cleared only by reload().
     */
    public static boolean searchActive = false;
    /**
     * Next page to request, starting at 1. It advances only after a page arrives: after pages 1
     * and 2 load it is 3, and a failed request leaves it at 3.
     */
    private int page = 1;
    /**
     * The binding keeps this exact list, which is only changed in place. Assigning a new list here
     * would leave the binding showing the old one.
     */
    private List<Movie> items = new ArrayList<>();
    private g.b.m.a disposables = new g.b.m.a();
    private SearchView searchView;
    /**
     * Set by pull-to-refresh so the next page to arrive replaces the list instead of extending it.
     * Old items stay visible until then.
     */
    private boolean reloadPending = false;

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // viewModel must be set before loadNextPage(), which uses it, and items must be bound
        // before any result can arrive.
        binding = CartoonSearchBinding.inflate(inflater);
        bindItems();
        setupRefresh();
        initViewModel();
        loadNextPage();
        return binding.getRoot();
    }

    @Override
    public void a(Menu menu, MenuInflater inflater)
    {
        inflater.inflate(R.menu.cartoons_menu, menu);
        super.a(menu, inflater);
        searchView = (SearchView) menu.findItem(R.id.menusearch).getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener()
        {
            @Override
            public boolean onQueryTextSubmit(String query)
            {
                // TextUtils.isEmpty treats null and "" alike, so an empty submit neither searches
                // nor hides the keyboard.
                if (!TextUtils.isEmpty(query))
                {
                    searchActive = true;
                    search(query);
                    hideKeyboard();
                }
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText)
            {
                // Clearing the box does not end the search: searchActive stays true and the last
                // results remain until a refresh. Each non-empty change starts its own search.
                if (!TextUtils.isEmpty(newText))
                {
                    searchActive = true;
                    search(newText);
                }
                return true;
            }
        });
    }

    /**
     * Replaces the whole list with the results. page is left alone, so paging resumes from where
     * it stopped.
     */
    public void search(String newText)
    {
        binding.swipeRefresh.setRefreshing(true);
        g.b.q.a<List<Movie>> observer = new g.b.q.a<List<Movie>>() {
                    @Override
                    public void a(List<Movie> cartoons)
                    {
                        items.clear();
                        items.addAll(cartoons);
                        binding.recyclerView.getAdapter().c();
                        binding.swipeRefresh.setRefreshing(false);
                    }

                    @Override
                    public void a(Throwable e)
                    {
                        // On failure the current list is kept unchanged.
                        binding.loadingView.setVisibility(View.GONE);
                        binding.swipeRefresh.setRefreshing(false);
                    }
                };
        viewModel.searchMovies(newText)
                .b(g.b.s.a.a())
                .a(g.b.l.b.a.a())
                .c(observer);
        disposables.b(observer);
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

    @Override
    public void c(Bundle savedInstanceState)
    {
        super.c(savedInstanceState);
        g(true);
    }

    private void setupRefresh()
    {
        binding.swipeRefresh.setRefreshing(true);
        binding.swipeRefresh.setOnRefreshListener(() -> {
            if (items != null)
            {
                // reload() clears searchActive first, otherwise the guard in loadNextPage() would
                // skip the page-1 request below.
                reload();
                reloadPending = true;
                page = 1;
                loadNextPage();
            }
        });
    }

    public void reload()
    {
        // The only place the search flag is cleared.
        searchActive = false;
        hideKeyboard();
        loadNextPage();
    }

    public void loadNextPage()
    {
        // Paging is suspended while search results are shown
        if (!searchActive)
        {
            binding.swipeRefresh.setRefreshing(true);
            g.b.q.a<List<Movie>> observer = new g.b.q.a<List<Movie>>() {
                        @Override
                        public void a(List<Movie> cartoons)
                        {
                            // Cleared only when data arrives, so a failed refresh keeps the old
                            // list and leaves the flag set for the next success.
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
                                binding.recyclerView.getAdapter().d(items.size());
                            }
                            // Advances only on success, so the page after the one just received is
                            // requested next.
                            page++;
                            binding.swipeRefresh.setRefreshing(false);
                        }

                        @Override
                        public void a(Throwable e)
                        {
                            // page is not advanced here, so the next call asks for the same page
                            // again.
                            binding.loadingView.setVisibility(View.GONE);
                            binding.swipeRefresh.setRefreshing(false);
                        }
                    };
            viewModel.getMoviePage(page)
                    .b(g.b.s.a.a())
                    .a(g.b.l.b.a.a())
                    .c(observer);
            disposables.b(observer);
        }
    }

    private void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) e().getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = e().getCurrentFocus();
        // If nothing has focus there is no window token to pass, and nothing is hidden.
        if (view != null) {
            try {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
            } catch (AssertionError e){
                e.printStackTrace();
            }
        }
    }
}
