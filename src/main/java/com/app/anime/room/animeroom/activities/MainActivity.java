/*
 * Sets up the main screen: a toolbar, a ViewPager with five tab fragments, and an options menu
 * that opens four list screens. The activity keeps a field for each tab fragment. setupTabs
 * creates them, and TabsAdapter hands them to the pager and, in instantiateItem, replaces them
 * with the instances the pager really holds. The public refresh methods forward page requests to
 * these fields, so the fields must point at live fragments.
 */
package com.app.anime.room.animeroom.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.app.anime.room.animeroom.R;

import app.databinding.ActivityMainBinding;
import app.ui.cartoons.CartoonListFragment;
import app.ui.cartoons.CartoonSearchFragment;
import app.ui.cartoons.CategoryFragment;
import app.ui.cartoons.FeedFragment;
import app.ui.cartoons.PagedCartoonFragment;

/**
 * The five content lists as tabs. Their adapters call back here for the next page.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Item ids for the menu built in onCreateOptionsMenu; onOptionsItemSelected switches on the
     * same values, so each must stay distinct.
     */
    private static final int MENU_FAVORITE_CARTOONS = 1;
    private static final int MENU_FAVORITE_EPISODES = 2;
    private static final int MENU_FAVORITE_MOVIES = 3;
    private static final int MENU_DOWNLOADS = 4;

    public static boolean sNightModeActive = false;

    ActivityMainBinding binding;
    CartoonListFragment cartoonListFragment;
    CartoonSearchFragment cartoonSearchFragment;
    CategoryFragment categoryFragment;
    FeedFragment feedFragment;
    PagedCartoonFragment pagedCartoonFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        setupToolbar();
        setupTabs();
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbarLayout.toolbar);
        getSupportActionBar().setTitle("انمي روم");
    }

    private void setupTabs() {
        cartoonListFragment = new CartoonListFragment();
        cartoonSearchFragment = new CartoonSearchFragment();
        categoryFragment = new CategoryFragment();
        feedFragment = new FeedFragment();
        pagedCartoonFragment = new PagedCartoonFragment();

        // With five tabs, a limit of 4 keeps the fragment of every tab other than the shown one
        // alive, so all five stay created for the refresh methods.
        binding.viewPager.setOffscreenPageLimit(4);
        binding.viewPager.setAdapter(new TabsAdapter(getSupportFragmentManager()));
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    public void refreshCartoonsFragment() {
        cartoonListFragment.loadNextPage();
    }

    /**
     * Forwards to the fragment of the second tab.
     */
    public void refreshMoviesFragment() {
        cartoonSearchFragment.loadNextPage();
    }

    /**
     * Forwards to the fragment of the fifth tab, which uses loadPage rather than loadNextPage.
     */
    public void refreshLatestCartoonsFragment() {
        pagedCartoonFragment.loadPage();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, MENU_FAVORITE_CARTOONS, 1, "الانيميات المفضلة");
        menu.add(Menu.NONE, MENU_FAVORITE_EPISODES, 2, "الحلقات المفضلة");
        menu.add(Menu.NONE, MENU_FAVORITE_MOVIES, 3, "الافلام المفضلة");
        menu.add(Menu.NONE, MENU_DOWNLOADS, 4, "التنزيلات");
        // Each item uses its id as its order, so the items appear in the order they are added.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case MENU_FAVORITE_CARTOONS:
                startActivity(new Intent(this, FavoriteCartoonsActivity.class));
                return true;
            case MENU_FAVORITE_EPISODES:
                startActivity(new Intent(this, FavoriteEpisodeActivity.class));
                return true;
            case MENU_FAVORITE_MOVIES:
                startActivity(new Intent(this, FavoriteMoviesActivity.class));
                return true;
            case MENU_DOWNLOADS:
                startActivity(new Intent(this, DownloadsActivity.class));
                return true;
        }
        // Ids not matched above fall through to super.
        return super.onOptionsItemSelected(item);
    }

    /**
     * After a recreation the fragment manager hands back the restored fragments instead of
     * calling getItem, so the fields are pointed at whatever instance each tab really shows.
     */
    private class TabsAdapter extends FragmentPagerAdapter {

        private final String[] titles = {"كرتون", "افلام", "جدول الحلقات", "احدث الحلقات", "احدث الكرتون"};

        TabsAdapter(FragmentManager fragmentManager) {
            // Only the tab being shown is resumed; the other tabs' fragments are held in the
            // started state.
            super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Positions follow the titles array: 0 to 3 map one to one, and 4, the last title,
            // falls to default.
            switch (position) {
                case 0:
                    return cartoonListFragment;
                case 1:
                    return cartoonSearchFragment;
                case 2:
                    return categoryFragment;
                case 3:
                    return feedFragment;
                default:
                    return pagedCartoonFragment;
            }
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // super returns the fragment the manager already holds for this position, if there is
            // one, and otherwise calls getItem.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            switch (position) {
                case 0:
                    cartoonListFragment = (CartoonListFragment) fragment;
                    break;
                case 1:
                    cartoonSearchFragment = (CartoonSearchFragment) fragment;
                    break;
                case 2:
                    categoryFragment = (CategoryFragment) fragment;
                    break;
                case 3:
                    feedFragment = (FeedFragment) fragment;
                    break;
                default:
                    pagedCartoonFragment = (PagedCartoonFragment) fragment;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // The count comes from titles, so a new tab needs a title here plus a case in getItem
            // and in instantiateItem.
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
