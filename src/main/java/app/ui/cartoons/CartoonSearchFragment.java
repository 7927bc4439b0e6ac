/*
 * Shows a list of Movie items from the activity-scoped CartoonViewModel, either page by page
 * through getMoviePage or replaced by searchMovies results from the options-menu SearchView. The
 * one items list is bound to the layout once; paging, search and refresh all change it in place
 * and then notify the RecyclerView adapter. Each fetch runs on the io scheduler, delivers on the
 * main thread, and its observer goes into disposables, which onDestroy disposes. While
 * searchActive is set, loadNextPage does nothing; swipe-to-refresh clears the flag through reload,
 * then restarts paging at page 1.
 */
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
import androidx.lifecycle.ViewModelProviders;

import com.app.anime.room.animeroom.R;

import app.databinding.CartoonSearchBinding;
import app.model.Movie;
import app.viewmodel.CartoonViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.SerialDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CartoonSearchFragment extends Fragment
{
    private CartoonSearchBinding binding;
    private CartoonViewModel viewModel;
    /**
     * Held by each instance of this fragment. It is set by any non-empty query and cleared only by
     * reload().
     */
    public boolean searchActive = false;
    private int page = 1;
    private List<Movie> items = new ArrayList<>();
    private CompositeDisposable disposables = new CompositeDisposable();
    private SearchView searchView;
    /**
     * The search in flight; a newer query disposes it, so only the last query's results land.
     */
    private SerialDisposable searchRequest = new SerialDisposable();
    private boolean reloadPending = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding = CartoonSearchBinding.inflate(inflater);
        // The observers change this list in place and only notify the adapter, so the layout must
        // be given this same instance before any fetch.
        bindItems();
        setupRefresh();
        // Must precede loadNextPage, which calls viewModel.getMoviePage.
        initViewModel();
        loadNextPage();
        return binding.getRoot();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        inflater.inflate(R.menu.cartoons_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
        // Available only after the menu is inflated; onCreate's setHasOptionsMenu(true) makes this
        // callback run.
        searchView = (SearchView) menu.findItem(R.id.menusearch).getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener()
        {
            @Override
            public boolean onQueryTextSubmit(String query)
            {
                // Empty text is ignored, so clearing the box keeps the current results and
                // searchActive stays set.
                if (!TextUtils.isEmpty(query))
                {
                    searchActive = true;
                    search(query);
                    hideKeyboard();
                }
                // Returning true marks the submit as handled, so the SearchView takes no default
                // action.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText)
            {
                // Each non-empty keystroke starts its own search; searchRequest drops all but the
                // newest.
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
     * Fetches movies matching the text and replaces the whole list with them, with the refresh
     * spinner on until a reply or error.
     */
    public void search(String newText)
    {
        binding.swipeRefresh.setRefreshing(true);
        DisposableSingleObserver<List<Movie>> observer = new DisposableSingleObserver<List<Movie>>() {
                    @Override
                    public void onSuccess(List<Movie> movies)
                    {
                        // Results replace the page contents instead of appending, hence the full
                        // notifyDataSetChanged.
                        items.clear();
                        items.addAll(movies);
                        binding.recyclerView.getAdapter().notifyDataSetChanged();
                        binding.swipeRefresh.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        // The list keeps its previous contents on error; only the loading view and
                        // spinner are turned off.
                        binding.loadingView.setVisibility(View.GONE);
                        binding.swipeRefresh.setRefreshing(false);
                    }
                };
        viewModel.searchMovies(newText)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);
        searchRequest.set(observer);
        // Also kept in disposables, so a search still in flight is cancelled by onDestroy.
        disposables.add(observer);
    }

    @Override
    public void onDestroy()
    {
        // Cancels every fetch still running, so no callback calls into binding once the fragment
        // is destroyed.
        disposables.dispose();
        super.onDestroy();
    }

    private void bindItems()
    {
        binding.setItems(items);
    }

    private void initViewModel()
    {
        // Scoped to the activity, so these fragments in that activity share one CartoonViewModel
        // instance.
        viewModel = ViewModelProviders.of(getActivity()).get(CartoonViewModel.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    private void setupRefresh()
    {
        binding.swipeRefresh.setRefreshing(true);
        binding.swipeRefresh.setOnRefreshListener(() -> {
            if (items != null)
            {
                // reload must come first: with searchActive still set, loadNextPage would skip the
                // fetch and the swipe's spinner would keep turning.
                reload();
                // The list is cleared only when page 1 arrives, so old rows stay visible until
                // then.
                reloadPending = true;
                page = 1;
                loadNextPage();
            }
        });
    }

    /**
     * Leaves search mode and hides the keyboard without fetching; callers follow it with
     * loadNextPage.
     */
    public void reload()
    {
        searchActive = false;
        hideKeyboard();
    }

    /**
     * Requests the current page and adds it to the list; page increases only on success, so a
     * failed page is requested again by the next call.
     */
    public void loadNextPage()
    {
        // Paging is suspended while search results are shown
        if (!searchActive)
        {
            binding.swipeRefresh.setRefreshing(true);
            DisposableSingleObserver<List<Movie>> observer = new DisposableSingleObserver<List<Movie>>() {
                        @Override
                        public void onSuccess(List<Movie> movies)
                        {
                            if (reloadPending)
                            {
                                items.clear();
                                reloadPending = false;
                            }
                            // With 20 movies shown and 10 arriving, size becomes 30 and the
                            // inserted range starts at 30 - 10 = 20; an empty list gets a full
                            // refresh instead.
                            if (items.isEmpty())
                            {
                                items.addAll(movies);
                                binding.recyclerView.getAdapter().notifyDataSetChanged();
                            }
                            else
                            {
                                items.addAll(movies);
                                binding.recyclerView.getAdapter().notifyItemRangeInserted(items.size() - movies.size(), movies.size());
                            }
                            page++;
                            binding.swipeRefresh.setRefreshing(false);
                        }

                        @Override
                        public void onError(Throwable e)
                        {
                            binding.loadingView.setVisibility(View.GONE);
                            binding.swipeRefresh.setRefreshing(false);
                        }
                    };
            viewModel.getMoviePage(page)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(observer);
            disposables.add(observer);
        }
    }

    private void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Hiding needs the window token of the focused view; with no focused view nothing is done.
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            try {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
            } catch (AssertionError e){
                // The error is only printed, so callers continue even if hiding the keyboard
                // fails.
                e.printStackTrace();
            }
        }
    }
}
