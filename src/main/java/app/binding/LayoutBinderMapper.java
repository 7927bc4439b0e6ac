/*
 * Picks the generated binding class for an inflated Android layout, and maps layout tags and
 * numeric binding variable ids to layout resource ids and variable names. getDataBinder turns a
 * layout resource id into a local index from 1 to 29 through INTERNAL_LAYOUT_ID_LOOKUP, then
 * checks the root view's tag string to choose and build the binding. getLayoutId goes the other
 * way, from a tag string to a resource id, through InnerLayoutIdLookup, and convertBrIdToString
 * turns a variable id into its name through InnerBrLookup. The three tables are filled once in
 * static initializers, and the methods shown only read them afterwards.
 */
package app.binding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.app.anime.room.animeroom.R;

import app.databinding.ActivityDownloadsBinding;
import app.databinding.ActivityEpisodesBinding;
import app.databinding.ActivityExoplayerBinding;
import app.databinding.ActivityExoplayerMoviesBinding;
import app.databinding.ActivityFavoriteCartoonsBinding;
import app.databinding.ActivityFavoriteEpisodesBinding;
import app.databinding.ActivityFavoriteMoviesBinding;
import app.databinding.ActivityInformationBinding;
import app.databinding.ActivityMainBinding2;
import app.databinding.ActivityMainLandBinding;
import app.databinding.ActivityMovieInformationBinding;
import app.databinding.ActivityOfflineExoplayerBinding;
import app.databinding.ActivityPlayListsBinding;
import app.databinding.ActivityRedirectBinding;
import app.databinding.ActivitySplashScreenBinding;
import app.databinding.ActivityWatchedCartoonsBinding;
import app.databinding.FragmentCartoonBinding;
import app.databinding.FragmentEpisodeDatesBinding;
import app.databinding.FragmentLatestCartoonBinding;
import app.databinding.FragmentLatestEpisodesBinding;
import app.databinding.FragmentMovieBinding;
import app.databinding.LayoutLatestEpisodeItemBinding;
import app.databinding.LayoutRecyclerCartoonItemBinding;
import app.databinding.LayoutRecyclerDownloadItemBinding;
import app.databinding.LayoutRecyclerEpisodeItemBinding;
import app.databinding.LayoutRecyclerEpisodeDateItemBinding;
import app.databinding.LayoutRecyclerFavoriteItemBinding;
import app.databinding.LayoutRecyclerMovieItemBinding;
import app.databinding.LayoutRecyclerPlaylistItemBinding;
import app.databinding.LayoutToolbarBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Returning null from getDataBinder or 0 from getLayoutId means this mapper has no entry for the
 * given id or tag. A missing or mismatched view tag for a known layout throws instead.
 */
public class LayoutBinderMapper extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so the check
   * in getDataBinder can treat 0 as "layout not handled here". A new layout needs a fresh positive
   * index, an entry in the static block below and a matching case in the switch.
   */
  final static int LAYOUT_ACTIVITYDOWNLOADS = 1;

  final static int LAYOUT_ACTIVITYEPISODES = 2;

  final static int LAYOUT_ACTIVITYEXOPLAYER = 3;

  final static int LAYOUT_ACTIVITYEXOPLAYERMOVIES = 4;

  final static int LAYOUT_ACTIVITYFAVORITECARTOONS = 5;

  final static int LAYOUT_ACTIVITYFAVORITEEPISODES = 6;

  final static int LAYOUT_ACTIVITYFAVORITEMOVIES = 7;

  final static int LAYOUT_ACTIVITYINFORMATION = 8;

  final static int LAYOUT_ACTIVITYMAIN = 9;

  final static int LAYOUT_ACTIVITYMOVIEINFORMATION = 10;

  final static int LAYOUT_ACTIVITYOFFLINEEXOPLAYER = 11;

  final static int LAYOUT_ACTIVITYPLAYLISTS = 12;

  final static int LAYOUT_ACTIVITYREDIRECT = 13;

  final static int LAYOUT_ACTIVITYSPLASHSCREEN = 14;

  final static int LAYOUT_ACTIVITYWATCHEDCARTOONS = 15;

  final static int LAYOUT_FRAGMENTCARTOON = 16;

  final static int LAYOUT_FRAGMENTEPISODEDATES = 17;

  final static int LAYOUT_FRAGMENTLATESTCARTOON = 18;

  final static int LAYOUT_FRAGMENTLATESTEPISODES = 19;

  final static int LAYOUT_FRAGMENTMOVIE = 20;

  final static int LAYOUT_LAYOUTLATESTEPISODEITEM = 21;

  final static int LAYOUT_LAYOUTRECYCLERCARTOONITEM = 22;

  final static int LAYOUT_LAYOUTRECYCLERDOWNLOADITEM = 23;

  final static int LAYOUT_LAYOUTRECYCLEREPISODEITEM = 24;

  final static int LAYOUT_LAYOUTRECYCLEREPISODEDATEITEM = 25;

  final static int LAYOUT_LAYOUTRECYCLERFAVORITEITEM = 26;

  final static int LAYOUT_LAYOUTRECYCLERMOVIEITEM = 27;

  final static int LAYOUT_LAYOUTRECYCLERPLAYLISTITEM = 28;

  final static int LAYOUT_LAYOUTTOOLBAR = 29;

  /**
   * The capacity of 29 equals the number of entries put in the static block; it is only an initial
   * size, so adding layouts still works, the array just grows.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(29);

  static {
    // Each resource id maps to one local index. activity_main gets a single index even though two
    // tag variants exist, and the tag decides between them later in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_downloads, LAYOUT_ACTIVITYDOWNLOADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_episodes, LAYOUT_ACTIVITYEPISODES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exoplayer, LAYOUT_ACTIVITYEXOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exoplayer_movies, LAYOUT_ACTIVITYEXOPLAYERMOVIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_favorite_cartoons, LAYOUT_ACTIVITYFAVORITECARTOONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_favorite_episodes, LAYOUT_ACTIVITYFAVORITEEPISODES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_favorite_movies, LAYOUT_ACTIVITYFAVORITEMOVIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_information, LAYOUT_ACTIVITYINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_movie_information, LAYOUT_ACTIVITYMOVIEINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_offline_exoplayer, LAYOUT_ACTIVITYOFFLINEEXOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_play_lists, LAYOUT_ACTIVITYPLAYLISTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_redirect, LAYOUT_ACTIVITYREDIRECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash_screen, LAYOUT_ACTIVITYSPLASHSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_watched_cartoons, LAYOUT_ACTIVITYWATCHEDCARTOONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cartoon, LAYOUT_FRAGMENTCARTOON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_episode_dates, LAYOUT_FRAGMENTEPISODEDATES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_latest_cartoon, LAYOUT_FRAGMENTLATESTCARTOON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_latest_episodes, LAYOUT_FRAGMENTLATESTEPISODES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_movie, LAYOUT_FRAGMENTMOVIE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_latest_episode_item, LAYOUT_LAYOUTLATESTEPISODEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_recyclercartoon_item, LAYOUT_LAYOUTRECYCLERCARTOONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_recyclerdownload_item, LAYOUT_LAYOUTRECYCLERDOWNLOADITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_recyclerepisode_item, LAYOUT_LAYOUTRECYCLEREPISODEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_recyclerepisodedate_item, LAYOUT_LAYOUTRECYCLEREPISODEDATEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_recyclerfavorite_item, LAYOUT_LAYOUTRECYCLERFAVORITEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_recyclermovie_item, LAYOUT_LAYOUTRECYCLERMOVIEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_recyclerplaylist_item, LAYOUT_LAYOUTRECYCLERPLAYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toolbar, LAYOUT_LAYOUTTOOLBAR);
  }

  /**
   * Builds a binding for a single-root layout in two steps: first the resource id selects a switch
   * case, then the root view's tag must equal that layout's expected string before the binding
   * constructor runs.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_main yields 9 and R.layout.layout_toolbar yields 29. Any id
    // never put into the table yields 0, skips the whole block and reaches the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Untagged views are rejected only after the layout id is known to belong to this mapper, so
      // unknown ids still return null quietly while known ids with no tag throw a
      // RuntimeException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case compares a string literal against the tag with equals, so a tag that is not a
      // String, or a String for another layout, fails the comparison and reaches that case's
      // IllegalArgumentException, which reports the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDOWNLOADS: {
          // Example: layout id R.layout.activity_downloads with tag "layout/activity_downloads_0"
          // returns an ActivityDownloadsBinding, while the same id with tag
          // "layout/activity_episodes_0" throws, because the tag must match the layout asked for.
          if ("layout/activity_downloads_0".equals(tag)) {
            return new ActivityDownloadsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_downloads is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEPISODES: {
          if ("layout/activity_episodes_0".equals(tag)) {
            return new ActivityEpisodesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_episodes is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXOPLAYER: {
          if ("layout/activity_exoplayer_0".equals(tag)) {
            return new ActivityExoplayerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exoplayer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXOPLAYERMOVIES: {
          if ("layout/activity_exoplayer_movies_0".equals(tag)) {
            return new ActivityExoplayerMoviesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exoplayer_movies is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFAVORITECARTOONS: {
          if ("layout/activity_favorite_cartoons_0".equals(tag)) {
            return new ActivityFavoriteCartoonsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_favorite_cartoons is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFAVORITEEPISODES: {
          if ("layout/activity_favorite_episodes_0".equals(tag)) {
            return new ActivityFavoriteEpisodesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_favorite_episodes is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFAVORITEMOVIES: {
          if ("layout/activity_favorite_movies_0".equals(tag)) {
            return new ActivityFavoriteMoviesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_favorite_movies is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINFORMATION: {
          if ("layout/activity_information_0".equals(tag)) {
            return new ActivityInformationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_information is invalid. Received: " + tag);
        }
        // activity_main is the only layout with two accepted tags: the default folder gives
        // ActivityMainBinding2 and the layout-land folder gives ActivityMainLandBinding. Callers
        // get one of two concrete classes for this id and should rely only on the ViewDataBinding
        // return type.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBinding2(component, view);
          }
          if ("layout-land/activity_main_0".equals(tag)) {
            return new ActivityMainLandBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOVIEINFORMATION: {
          if ("layout/activity_movie_information_0".equals(tag)) {
            return new ActivityMovieInformationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_movie_information is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOFFLINEEXOPLAYER: {
          if ("layout/activity_offline_exoplayer_0".equals(tag)) {
            return new ActivityOfflineExoplayerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_offline_exoplayer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLAYLISTS: {
          if ("layout/activity_play_lists_0".equals(tag)) {
            return new ActivityPlayListsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_play_lists is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREDIRECT: {
          if ("layout/activity_redirect_0".equals(tag)) {
            return new ActivityRedirectBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_redirect is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASHSCREEN: {
          if ("layout/activity_splash_screen_0".equals(tag)) {
            return new ActivitySplashScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWATCHEDCARTOONS: {
          if ("layout/activity_watched_cartoons_0".equals(tag)) {
            return new ActivityWatchedCartoonsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_watched_cartoons is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCARTOON: {
          if ("layout/fragment_cartoon_0".equals(tag)) {
            return new FragmentCartoonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cartoon is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEPISODEDATES: {
          if ("layout/fragment_episode_dates_0".equals(tag)) {
            return new FragmentEpisodeDatesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_episode_dates is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLATESTCARTOON: {
          if ("layout/fragment_latest_cartoon_0".equals(tag)) {
            return new FragmentLatestCartoonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_latest_cartoon is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLATESTEPISODES: {
          if ("layout/fragment_latest_episodes_0".equals(tag)) {
            return new FragmentLatestEpisodesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_latest_episodes is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOVIE: {
          if ("layout/fragment_movie_0".equals(tag)) {
            return new FragmentMovieBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_movie is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLATESTEPISODEITEM: {
          if ("layout/layout_latest_episode_item_0".equals(tag)) {
            return new LayoutLatestEpisodeItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_latest_episode_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRECYCLERCARTOONITEM: {
          if ("layout/layout_recyclercartoon_item_0".equals(tag)) {
            return new LayoutRecyclerCartoonItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_recyclercartoon_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRECYCLERDOWNLOADITEM: {
          if ("layout/layout_recyclerdownload_item_0".equals(tag)) {
            return new LayoutRecyclerDownloadItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_recyclerdownload_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRECYCLEREPISODEITEM: {
          if ("layout/layout_recyclerepisode_item_0".equals(tag)) {
            return new LayoutRecyclerEpisodeItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_recyclerepisode_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRECYCLEREPISODEDATEITEM: {
          if ("layout/layout_recyclerepisodedate_item_0".equals(tag)) {
            return new LayoutRecyclerEpisodeDateItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_recyclerepisodedate_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRECYCLERFAVORITEITEM: {
          if ("layout/layout_recyclerfavorite_item_0".equals(tag)) {
            return new LayoutRecyclerFavoriteItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_recyclerfavorite_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRECYCLERMOVIEITEM: {
          if ("layout/layout_recyclermovie_item_0".equals(tag)) {
            return new LayoutRecyclerMovieItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_recyclermovie_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRECYCLERPLAYLISTITEM: {
          if ("layout/layout_recyclerplaylist_item_0".equals(tag)) {
            return new LayoutRecyclerPlaylistItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_recyclerplaylist_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOOLBAR: {
          if ("layout/layout_toolbar_0".equals(tag)) {
            return new LayoutToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, since every case from 1
    // to 29 either returns a binding or throws.
    return null;
  }

  /**
   * Variant for layouts with several root views. Here, once the input is non-empty, it looks up
   * the layout id and checks only the first view's tag, and has no switch to build a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read from
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected. For a known layout an untagged first view throws a
      // RuntimeException, and a tagged one falls through to return null just like an unknown
      // layout id.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of INTERNAL_LAYOUT_ID_LOOKUP keyed by tag text rather than resource id, used to
   * recover which layout produced a tagged view.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, so a caller cannot tell the two apart from the
    // result.
    if (tag == null) {
      return 0;
    }
    // Example: both "layout/activity_main_0" and "layout-land/activity_main_0" return
    // R.layout.activity_main. Passing that id with the same view back into getDataBinder then
    // picks the portrait or landscape binding by the tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, because HashMap.get returns null for absent keys and
    // unboxing null would throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Reads InnerBrLookup, whose keys run from 0 to 22. SparseArray.get returns null for any other
   * id, for example 23 or -1.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Gives the runtime one further mapper. The list has room for exactly that one entry, and each
   * call builds a new DataBinderMapperImpl instance and a new list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested holder class, it is initialized by the JVM only on the first access to sKeys, so
   * this table is built on the first call to convertBrIdToString, not when LayoutBinderMapper
   * loads.
   */
  private static class InnerBrLookup {
    /**
     * Keys 0 through 22 are contiguous, so the initial capacity of 23 holds all entries without
     * growing. Every name added here takes the next unused integer.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(23);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "cartoon");
      sKeys.put(2, "cartoonList");
      sKeys.put(3, "download");
      sKeys.put(4, "downloadList");
      sKeys.put(5, "episodeDate");
      sKeys.put(6, "episodeList");
      sKeys.put(7, "favorite");
      sKeys.put(8, "favoriteList");
      sKeys.put(9, "information");
      sKeys.put(10, "list1");
      sKeys.put(11, "list2");
      sKeys.put(12, "list3");
      sKeys.put(13, "list4");
      sKeys.put(14, "list5");
      sKeys.put(15, "list6");
      sKeys.put(16, "list7");
      sKeys.put(17, "movie");
      sKeys.put(18, "movieList");
      sKeys.put(19, "playlist");
      sKeys.put(20, "playlistList");
      sKeys.put(21, "thumb");
      sKeys.put(22, "title");
    }
  }

  /**
   * Also a lazily initialized holder, filled on the first getLayoutId call. Its keys are the exact
   * tag strings that getDataBinder compares against, so the two must be edited together.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds 30 entries, one more than the 29 layouts, because activity_main appears under two
     * tags. With the default load factor of 0.75, a requested capacity of 30 becomes a 32-slot
     * table with a threshold of 24, so filling it resizes the table once during static
     * initialization.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(30);

    static {
      // A tag added here without a matching comparison in getDataBinder would resolve to a layout
      // id through getLayoutId, yet getDataBinder would then throw IllegalArgumentException for
      // that same tag.
      sKeys.put("layout/activity_downloads_0", R.layout.activity_downloads);
      sKeys.put("layout/activity_episodes_0", R.layout.activity_episodes);
      sKeys.put("layout/activity_exoplayer_0", R.layout.activity_exoplayer);
      sKeys.put("layout/activity_exoplayer_movies_0", R.layout.activity_exoplayer_movies);
      sKeys.put("layout/activity_favorite_cartoons_0", R.layout.activity_favorite_cartoons);
      sKeys.put("layout/activity_favorite_episodes_0", R.layout.activity_favorite_episodes);
      sKeys.put("layout/activity_favorite_movies_0", R.layout.activity_favorite_movies);
      sKeys.put("layout/activity_information_0", R.layout.activity_information);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      // Maps the landscape tag to the same resource id as the default tag above, the inverse of
      // the two-branch activity_main case in getDataBinder. Removing it would make getLayoutId
      // return 0 for views inflated from the landscape variant.
      sKeys.put("layout-land/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_movie_information_0", R.layout.activity_movie_information);
      sKeys.put("layout/activity_offline_exoplayer_0", R.layout.activity_offline_exoplayer);
      sKeys.put("layout/activity_play_lists_0", R.layout.activity_play_lists);
      sKeys.put("layout/activity_redirect_0", R.layout.activity_redirect);
      sKeys.put("layout/activity_splash_screen_0", R.layout.activity_splash_screen);
      sKeys.put("layout/activity_watched_cartoons_0", R.layout.activity_watched_cartoons);
      sKeys.put("layout/fragment_cartoon_0", R.layout.fragment_cartoon);
      sKeys.put("layout/fragment_episode_dates_0", R.layout.fragment_episode_dates);
      sKeys.put("layout/fragment_latest_cartoon_0", R.layout.fragment_latest_cartoon);
      sKeys.put("layout/fragment_latest_episodes_0", R.layout.fragment_latest_episodes);
      sKeys.put("layout/fragment_movie_0", R.layout.fragment_movie);
      sKeys.put("layout/layout_latest_episode_item_0", R.layout.layout_latest_episode_item);
      sKeys.put("layout/layout_recyclercartoon_item_0", R.layout.layout_recyclercartoon_item);
      sKeys.put("layout/layout_recyclerdownload_item_0", R.layout.layout_recyclerdownload_item);
      sKeys.put("layout/layout_recyclerepisode_item_0", R.layout.layout_recyclerepisode_item);
      sKeys.put("layout/layout_recyclerepisodedate_item_0", R.layout.layout_recyclerepisodedate_item);
      sKeys.put("layout/layout_recyclerfavorite_item_0", R.layout.layout_recyclerfavorite_item);
      sKeys.put("layout/layout_recyclermovie_item_0", R.layout.layout_recyclermovie_item);
      sKeys.put("layout/layout_recyclerplaylist_item_0", R.layout.layout_recyclerplaylist_item);
      sKeys.put("layout/layout_toolbar_0", R.layout.layout_toolbar);
    }
  }
}
