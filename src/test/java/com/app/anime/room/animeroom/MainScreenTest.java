/*
 * Robolectric tests of MainActivity's tabs, search, menu and layouts against TestServer. Every
 * test opens the screen through open and reaches a tab's views through the data binding of the
 * fragment of the wanted type. Some tests swap RxJava's IO scheduler through queueRequests, so
 * network calls pile up in a list and run only when answer drains it, letting the test choose
 * their order. Other tests poll with TestServer.waitFor until a list reaches an exact size, and
 * @After resets the scheduler swap.
 */
package com.app.anime.room.animeroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.anime.room.animeroom.activities.DownloadsActivity;
import com.app.anime.room.animeroom.activities.EpisodesActivity;
import com.app.anime.room.animeroom.activities.FavoriteCartoonsActivity;
import com.app.anime.room.animeroom.activities.FavoriteEpisodeActivity;
import com.app.anime.room.animeroom.activities.FavoriteMoviesActivity;
import com.app.anime.room.animeroom.activities.MainActivity;
import com.app.anime.room.animeroom.database.AppDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.databinding.ActivityMainBinding;
import app.databinding.ActivityMainBinding2;
import app.databinding.ActivityMainLandBinding;
import app.databinding.CartoonListBinding;
import app.databinding.CartoonSearchBinding;
import app.databinding.CategoryBinding;
import app.databinding.FeedBinding;
import app.databinding.PagedCartoonBinding;
import app.model.Cartoon;
import app.model.Playlist;
import app.ui.cartoons.CartoonListFragment;
import app.ui.cartoons.CartoonSearchFragment;
import app.ui.cartoons.CategoryFragment;
import app.ui.cartoons.FeedFragment;
import app.ui.cartoons.PagedCartoonFragment;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    public void startServer() throws Exception {
        // Started before each test; the server-down test stops it and starts it again.
        TestServer.start();
    }

    @After
    public void answerRequestsAgain() {
        // Undoes the IO scheduler handler set by queueRequests; without this, later tests'
        // requests would wait in a list nothing drains.
        RxJavaPlugins.reset();
    }

    @Test
    public void cartoonsLoadPageByPageAndStopAfterTheLast() throws Exception {
        CartoonListBinding cartoons = tab(open(), CartoonListFragment.class);
        waitCount(cartoons.recyclerView, 10);
        assertEquals("Sky Lantern Knights", texts(cartoons.recyclerView, R.id.title).get(0));
        // Registered after the first page, so it records only what later loads insert.
        List<Integer> inserted = insertions(cartoons.recyclerView);
        loadMore(cartoons.recyclerView);
        waitCount(cartoons.recyclerView, 16);
        // [10, 6] means six rows inserted at position 10: the second page is appended, not the
        // whole list redrawn.
        assertEquals(Arrays.asList(10, 6), inserted.subList(0, 2));
        loadMore(cartoons.recyclerView); // page 3 is empty
        // An empty third page must still end the refresh indicator and add no rows.
        TestServer.waitFor(() -> !cartoons.swipeRefresh.isRefreshing());
        assertEquals(16, count(cartoons.recyclerView));
    }

    @Test
    public void cartoonSearchShowsOnlyMatches() throws Exception {
        MainActivity main = open();
        CartoonListBinding cartoons = tab(main, CartoonListFragment.class);
        waitCount(cartoons.recyclerView, 10);
        SearchView search = searchView(main);
        // Submitting "star" narrows the list to three matching titles, in this order.
        search.setQuery("star", true);
        waitCount(cartoons.recyclerView, 3);
        assertEquals(Arrays.asList("Starfall Academy", "Starlight Bakery", "Little Star Pilots"),
                texts(cartoons.recyclerView, R.id.title));
        search.setQuery("", true);
        // Clearing the query starts no reload: the indicator stays off and the three matches
        // remain after idling.
        assertFalse(cartoons.swipeRefresh.isRefreshing());
        idle();
        assertEquals(3, count(cartoons.recyclerView));
        // A new screen's list is not held back by the old screen's search.
        waitCount(MainScreenTest.<CartoonListBinding>tab(open(), CartoonListFragment.class).recyclerView, 10);
    }

    @Test
    public void onlyTheLastTypedSearchIsShown() throws Exception {
        List<Runnable> requests = queueRequests();
        MainActivity main = open();
        CartoonListBinding cartoons = tab(main, CartoonListFragment.class);
        answer(requests);
        for (String typed : Arrays.asList("s", "st", "sta", "star")) {
            // false changes the query text without submitting; the test expects each change to
            // queue its own request.
            searchView(main).setQuery(typed, false);
        }
        Collections.reverse(requests); // the newest search answers first
        answer(requests);
        // Older searches answering after the newest must not replace its three results.
        assertEquals(3, count(cartoons.recyclerView));
    }

    @Test
    public void pullToRefreshStartsAgainFromTheFirstPage() throws Exception {
        List<Runnable> requests = queueRequests();
        CartoonListBinding cartoons = tab(open(), CartoonListFragment.class);
        answer(requests);
        // Scrolling to the end queues the second page, answered next to reach 16 rows.
        loadMore(cartoons.recyclerView);
        answer(requests);
        assertEquals(16, count(cartoons.recyclerView));
        // SwipeRefreshLayout keeps its listener in the private field mListener; calling it
        // directly acts like a user's pull, which setRefreshing would not trigger.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(cartoons.swipeRefresh)).onRefresh();
        answer(requests); // page 1 again, then its last row asks for page 2
        // Still 16, not 32: a refresh replaces the rows instead of adding to them.
        assertEquals(16, count(cartoons.recyclerView));
    }

    @Test
    public void moviesLoadPageByPageAndSearchShowsOnlyMatches() throws Exception {
        MainActivity main = open();
        // CartoonSearchFragment is the movie list here, loading 10 rows and then 3 more from its
        // second page.
        CartoonSearchBinding movies = tab(main, CartoonSearchFragment.class);
        waitCount(movies.recyclerView, 10);
        loadMore(movies.recyclerView);
        waitCount(movies.recyclerView, 13);
        // With the tab at index 1 selected, the search box filters the movies, and "clo" leaves
        // two.
        mainBinding(main).tabLayout.getTabAt(1).select();
        idle();
        searchView(main).setQuery("clo", true);
        waitCount(movies.recyclerView, 2);
    }

    @Test
    public void scheduleSortsEntriesByDay() throws Exception {
        CategoryBinding schedule = tab(open(), CategoryFragment.class);
        TestServer.waitFor(() -> schedule.loadingView.getVisibility() == View.GONE);
        // Read in order, each group's names joined with ", ", so a group with two entries, like
        // the third, gives "Moonlit Harbor, Starfall Academy".
        RecyclerView[] days = {schedule.firstGroupRecycler, schedule.secondGroupRecycler, schedule.thirdGroupRecycler,
                schedule.fourthGroupRecycler, schedule.fifthGroupRecycler, schedule.sixthGroupRecycler, schedule.seventhGroupRecycler};
        List<String> shown = new ArrayList<>();
        for (RecyclerView day : days) {
            shown.add(String.join(", ", texts(day, R.id.name)));
        }
        assertEquals(Arrays.asList("Sky Lantern Knights", "The Paper Fox", "Moonlit Harbor, Starfall Academy",
                "Clockwork Garden", "Nimbus Couriers", "حكايات الواحة الخضراء", "Little Star Pilots, Starlight Bakery"), shown);
    }

    @Test
    public void reopenedTabsListEachEntryOnce() throws Exception {
        MainActivity main = open();
        for (int pass = 0; pass < 2; pass++) {
            // Bindings are fetched again on each pass, because detaching and attaching a fragment
            // rebuilds its view.
            FeedBinding feed = tab(main, FeedFragment.class);
            CategoryBinding schedule = tab(main, CategoryFragment.class);
            TestServer.waitFor(() -> feed.loadingView.getVisibility() == View.GONE && schedule.loadingView.getVisibility() == View.GONE);
            assertEquals(10, count(feed.recyclerView));
            // The feed keeps ten rows and the third group two, so reloading does not add the old
            // items a second time.
            assertEquals(2, count(schedule.thirdGroupRecycler));
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof FeedFragment || fragment instanceof CategoryFragment) {
                    // commitNow applies each transaction at once, so the next pass sees the
                    // recreated views.
                    main.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
                    main.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
                }
            }
        }
    }

    @Test
    public void latestEpisodeShowsSeenAndOpensItsPlaylist() throws Exception {
        // Marked before the screen opens, so the first feed row, expected to be episode 24, draws
        // the seen icon on its first bind.
        new AppDatabase(RuntimeEnvironment.getApplication()).markSeen(24);
        MainActivity main = open();
        FeedBinding feed = tab(main, FeedFragment.class);
        waitCount(feed.recyclerView, 10);
        View first = feed.recyclerView.getChildAt(0);
        assertEquals(R.drawable.ic_seen_icon, icon(first));
        assertEquals(R.drawable.ic_not_seen, icon(feed.recyclerView.getChildAt(1)));
        first.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(EpisodesActivity.class.getName(), next.getComponent().getClassName());
        // A feed row opens the episodes screen directly, carrying cartoon 13 and playlist 5.
        assertEquals(13, (int) ((Cartoon) next.getSerializableExtra("cartoon")).getId());
        assertEquals(5, ((Playlist) next.getSerializableExtra("playlist")).getId());
    }

    @Test
    public void latestCartoonsAreOnlyTypeEight() throws Exception {
        PagedCartoonBinding latest = tab(open(), PagedCartoonFragment.class);
        waitCount(latest.recyclerView, 10);
        loadMore(latest.recyclerView);
        waitCount(latest.recyclerView, 12);
        idle();
        List<String> tail = texts(latest.recyclerView, R.id.title);
        // texts reads only laid-out rows, so the tail is the last two visible titles after the
        // second page loads.
        assertEquals(Arrays.asList("Hollow Pine Tales", "Desert Wind Caravan"), tail.subList(tail.size() - 2, tail.size()));
        // Setting items through the binding replaces the list, leaving one row.
        latest.setItems(Arrays.asList(new Cartoon(1, "Sky Lantern Knights", "", 8)));
        latest.executePendingBindings();
        assertEquals(1, count(latest.recyclerView));
    }

    @Test
    public void menuOpensFavouritesAndDownloads() throws Exception {
        MainActivity main = open();
        Menu menu = mainBinding(main).toolbarLayout.toolbar.getMenu();
        List<Class<?>> opened = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            // The search item opens no screen and is skipped; every other item must start one.
            if (menu.getItem(i).getItemId() != R.id.menusearch) {
                shadowOf(main).clickMenuItem(menu.getItem(i).getItemId());
                Intent next = shadowOf(main).getNextStartedActivity();
                Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                // Each started intent is built into its activity, so a screen that fails to open
                // fails the test.
                opened.add(Robolectric.buildActivity(screen, next).setup().get().getClass());
            }
        }
        // The menu's items must open these screens in exactly this order.
        assertEquals(Arrays.asList(FavoriteCartoonsActivity.class, FavoriteEpisodeActivity.class,
                FavoriteMoviesActivity.class, DownloadsActivity.class), opened);
    }

    @Test
    public void mainBindsItsLayoutInPortraitAndLandscape() {
        // Portrait binds ActivityMainBinding2, one class of the ActivityMainBinding type.
        assertTrue(mainBinding(open()) instanceof ActivityMainBinding2);
        // Later open calls use the landscape configuration, which inflates a different layout with
        // five tabs.
        RuntimeEnvironment.setQualifiers("land");
        ActivityMainBinding land = mainBinding(open());
        assertTrue(land instanceof ActivityMainLandBinding);
        assertEquals(5, land.tabLayout.getTabCount());
    }

    @Test
    public void withServerDownListsKeepTheirItemsAndStopLoading() throws Exception {
        CartoonListBinding cartoons = tab(open(), CartoonListFragment.class);
        waitCount(cartoons.recyclerView, 10);
        // With the server stopped, loading another page must fail quietly: refreshing ends and the
        // ten rows stay.
        TestServer.stop();
        try {
            loadMore(cartoons.recyclerView);
            TestServer.waitFor(() -> !cartoons.swipeRefresh.isRefreshing());
            assertEquals(10, count(cartoons.recyclerView));
            // A fresh feed with no server still hides its loading view and shows no rows.
            FeedBinding feed = tab(open(), FeedFragment.class);
            TestServer.waitFor(() -> feed.loadingView.getVisibility() == View.GONE);
            assertEquals(0, count(feed.recyclerView));
        } finally {
            // Started again whether or not the checks pass.
            TestServer.start();
        }
    }

    private static MainActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        // setup runs create, start and resume, so the tabs' views exist when the test looks them
        // up.
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static ActivityMainBinding mainBinding(MainActivity main) {
        // The first child of the content frame is the root of the inflated main layout, whose
        // binding DataBindingUtil returns.
        return DataBindingUtil.getBinding(((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0));
    }

    /**
     * The generic return type lets callers pick the binding class; a wrong pick fails with
     * ClassCastException at the caller.
     */
    private static <T extends ViewDataBinding> T tab(MainActivity main, Class<? extends Fragment> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                // requireView throws if the fragment has no view yet.
                return DataBindingUtil.getBinding(fragment.requireView());
            }
        }
        // No fragment of that type means the tab is missing, which fails the test.
        throw new AssertionError("no tab " + type);
    }

    private static SearchView searchView(MainActivity main) {
        return (SearchView) mainBinding(main).toolbarLayout.toolbar.getMenu().findItem(R.id.menusearch).getActionView();
    }

    /** Scrolls to the last row, whose binding asks for the next page. */
    private static void loadMore(RecyclerView list) {
        list.scrollToPosition(count(list) - 1);
        // Idling lets layout bind that last row on the main thread.
        idle();
    }

    /** Holds the app's network calls until answer() runs them, in the list's order. */
    private static List<Runnable> queueRequests() {
        List<Runnable> requests = new ArrayList<>();
        // Schedulers.from wraps an Executor; with requests::add as the executor, each task is
        // stored instead of run. The handler applies to Schedulers.io() calls made afterwards, so
        // it must be set before the screen opens.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.from(requests::add));
        return requests;
    }

    private static void answer(List<Runnable> requests) {
        // Up to 20 rounds: running requests and idling the main looper can queue new ones, such as
        // the next page when the last row binds, so draining repeats until the list stays empty or
        // the cap is reached.
        for (int i = 0; i < 20 && !requests.isEmpty(); i++) {
            while (!requests.isEmpty()) {
                // Taking from the front runs requests oldest first; reversing the list beforehand
                // makes the newest run first.
                requests.remove(0).run();
            }
            idle();
        }
    }

    /** Each range that the list's adapter reports inserted, as start and count. */
    private static List<Integer> insertions(RecyclerView list) {
        List<Integer> inserted = new ArrayList<>();
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                inserted.addAll(Arrays.asList(start, count));
            }
        });
        return inserted;
    }

    private static int count(RecyclerView list) {
        // A list not yet bound has no adapter, which counts as 0 instead of failing.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static void waitCount(RecyclerView list, int expected) throws InterruptedException {
        TestServer.waitFor(() -> count(list) == expected);
    }

    private static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        // Only the children currently laid out are read, not every adapter item.
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    private static int icon(View row) {
        // Reads the watch icon's source resource id from the drawable's shadow.
        return shadowOf(((ImageView) row.findViewById(R.id.watchIcon)).getDrawable()).getCreatedFromResId();
    }

    private static void idle() {
        // Runs every task already queued on the main looper before returning.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
