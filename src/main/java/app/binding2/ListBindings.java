/*
 * Eleven data-binding adapters, each keyed by its own layout attribute, turn a model list into a
 * RecyclerView display. Every method follows the same sequence: ignore a null list, give a view
 * with no layout manager a three-column grid or a vertical list, then install an adapter of one
 * fixed class or swap a fresh one in. The cast on getAdapter ties each view to a single attribute.
 * If a different adapter class is already on the view, the cast throws ClassCastException.
 */
package app.binding2;

import android.content.Context;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CartoonAdapter;
import app.adapter.PlaylistAdapter;
import app.adapter.DownloadAdapter;
import app.adapter.EpisodeDateAdapter;
import app.adapter.EpisodeAdapter;
import app.adapter.MovieAdapter;
import app.adapter.FavoriteAdapter;
import app.adapter.CartoonAdapter2;
import app.adapter.EpisodeAdapter2;
import app.adapter.MovieAdapter2;
import app.adapter.PlaylistAdapter2;
import app.model.Cartoon;
import app.model.Download;
import app.model.DaySchedule;
import app.model.Episode;
import app.model.FavoriteItem;
import app.model.Movie;
import app.model.Playlist;

import java.util.List;

/**
 * Data-binding adapters that attach a RecyclerView to a model list. Each one builds its adapter
 * on the first non-null list and swaps in a new one for each later list, so the view shows it. The
 * layout manager is set only when the view has none, so one declared in XML takes precedence.
 */
public class ListBindings {

    /**
     * Playlists fill a three-column grid. Seven playlists, for example, give rows of 3, 3 and 1.
     */
    @BindingAdapter("playlistListBinding")
    public static void bindPlaylistList(RecyclerView recyclerView, List<Playlist> playlistList) {

        final Context context = recyclerView.getContext();
        // A null list leaves the view untouched, with its old adapter and items still shown. An
        // empty list is not null, so it installs an adapter with no rows.
        if (playlistList == null) {
            return;
        }

        // After the first call the view already has this grid, so the branch runs at most once per
        // view.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        }

        // A null adapter passes the cast and marks the first bind. An adapter of any other class
        // fails here with ClassCastException.
        PlaylistAdapter2 adapter = (PlaylistAdapter2) recyclerView.getAdapter();

        if (adapter == null) {
            // The first list passed in builds the adapter.
            adapter = new PlaylistAdapter2(context, playlistList);
            recyclerView.setAdapter(adapter);
            // Returning here keeps the first list from also being swapped into a second adapter.
            return;
        }
        // Each later list gets a brand-new adapter. Passing false keeps the current item views for
        // the new adapter to rebind, instead of removing and recycling them first.
        recyclerView.swapAdapter(new PlaylistAdapter2(context, playlistList), false);

    }

    /**
     * Latest episodes use a vertical LinearLayoutManager with one episode per row. Unlike the
     * movie and cartoon bindings, this one sets no item animator and no fixed size.
     */
    @BindingAdapter("latestEpisodeListBinding")
    public static void bindLatestEpisodeList(RecyclerView recyclerView, List<Episode> episodeList) {

        final Context context = recyclerView.getContext();
        if (episodeList == null) {
            return;
        }

        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
        }

        EpisodeAdapter2 adapter = (EpisodeAdapter2) recyclerView.getAdapter();

        if (adapter == null) {
            adapter = new EpisodeAdapter2(context, episodeList);
            recyclerView.setAdapter(adapter);
            return;
        }
        recyclerView.swapAdapter(new EpisodeAdapter2(context, episodeList), false);

    }

    /**
     * Movies use MovieAdapter2 in a three-column grid.
     */
    @BindingAdapter("movieListBinding")
    public static void bindMovieList(RecyclerView recyclerView, List<Movie> movieList) {

        final Context context = recyclerView.getContext();
        if (movieList == null) {
            return;
        }

        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        }

        MovieAdapter2 adapter = (MovieAdapter2) recyclerView.getAdapter();

        if (adapter == null) {
            adapter = new MovieAdapter2(context, movieList);
            // The animator and fixed size are set only on the first bind. They belong to the
            // RecyclerView, not the adapter, so they carry over every later swap.
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            // setHasFixedSize(true) tells RecyclerView that adapter changes do not alter its own
            // size, so it can skip resizing itself when the contents change.
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(adapter);
            return;
        }
        recyclerView.swapAdapter(new MovieAdapter2(context, movieList), false);
    }

    /**
     * Latest cartoons follow the movie binding's steps, using CartoonAdapter2 in a three-column
     * grid.
     */
    @BindingAdapter("latestCartoonListBinding")
    public static void bindLatestCartoonList(RecyclerView recyclerView, List<Cartoon> cartoonList) {

        final Context context = recyclerView.getContext();
        if (cartoonList == null) {
            return;
        }

        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        }

        CartoonAdapter2 adapter = (CartoonAdapter2) recyclerView.getAdapter();

        if (adapter == null) {
            adapter = new CartoonAdapter2(context, cartoonList);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(adapter);
            return;
        }
        recyclerView.swapAdapter(new CartoonAdapter2(context, cartoonList), false);
    }

    /**
     * This binding lays episodes out in a three-column grid with EpisodeAdapter.
     * latestEpisodeListBinding shows the same Episode type one per row with EpisodeAdapter2.
     */
    @BindingAdapter("episodeListBinding")
    public static void bindEpisodeList(RecyclerView recyclerView, List<Episode> episodeList) {

        final Context context = recyclerView.getContext();
        if (episodeList == null) {
            return;
        }

        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        }

        EpisodeAdapter adapter = (EpisodeAdapter) recyclerView.getAdapter();

        if (adapter == null) {
            adapter = new EpisodeAdapter(context, episodeList);
            recyclerView.setAdapter(adapter);
            return;
        }
        recyclerView.swapAdapter(new EpisodeAdapter(context, episodeList), false);
    }

    /**
     * cartoonListBinding uses CartoonAdapter, a separate class from latestCartoonListBinding's
     * CartoonAdapter2, so one RecyclerView cannot take both attributes.
     */
    @BindingAdapter("cartoonListBinding")
    public static void bindCartoonList(RecyclerView recyclerView, List<Cartoon> cartoonList) {

        final Context context = recyclerView.getContext();
        if (cartoonList == null) {
            return;
        }

        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        }

        CartoonAdapter adapter = (CartoonAdapter) recyclerView.getAdapter();

        if (adapter == null) {
            adapter = new CartoonAdapter(context, cartoonList);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(adapter);
            return;
        }
        recyclerView.swapAdapter(new CartoonAdapter(context, cartoonList), false);
    }


    /**
     * Day schedules are listed one per row, with the animator and fixed size set on the first
     * bind.
     */
    @BindingAdapter("episodeDateListBinding")
    public static void bindEpisodeDateList(RecyclerView recyclerView, List<DaySchedule> scheduleList) {

        final Context context = recyclerView.getContext();
        if (scheduleList == null) {
            return;
        }

        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
        }

        EpisodeDateAdapter adapter = (EpisodeDateAdapter) recyclerView.getAdapter();

        if (adapter == null) {
            adapter = new EpisodeDateAdapter(context, scheduleList);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(adapter);
            return;
        }
        recyclerView.swapAdapter(new EpisodeDateAdapter(context, scheduleList), false);
    }

    /**
     * Downloads are listed one per row, and this binding sets neither an animator nor a fixed
     * size.
     */
    @BindingAdapter("downloadListBinding")
    public static void bindDownloadList(RecyclerView recyclerView, List<Download> downloadList) {

        final Context context = recyclerView.getContext();
        if (downloadList == null) {
            return;
        }

        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
        }

        DownloadAdapter adapter = (DownloadAdapter) recyclerView.getAdapter();

        if (adapter == null) {
            adapter = new DownloadAdapter(context, downloadList);
            recyclerView.setAdapter(adapter);
            return;
        }
        recyclerView.swapAdapter(new DownloadAdapter(context, downloadList), false);
    }

    /**
     * Favorite items fill a three-column grid through FavoriteAdapter.
     */
    @BindingAdapter("favoriteListBinding")
    public static void bindFavoriteList(RecyclerView recyclerView, List<FavoriteItem> favoriteList) {

        final Context context = recyclerView.getContext();
        if (favoriteList == null) {
            return;
        }

        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        }

        FavoriteAdapter adapter = (FavoriteAdapter) recyclerView.getAdapter();

        if (adapter == null) {
            adapter = new FavoriteAdapter(context, favoriteList);
            recyclerView.setAdapter(adapter);
            return;
        }
        recyclerView.swapAdapter(new FavoriteAdapter(context, favoriteList), false);
    }

    /**
     * This binding takes Cartoon items but shows them through PlaylistAdapter, whose constructor
     * receives the cartoon list. That is a different class from playlistListBinding's
     * PlaylistAdapter2.
     */
    @BindingAdapter("favoriteCartoonListBinding")
    public static void bindFavoriteCartoonList(RecyclerView recyclerView, List<Cartoon> cartoonList) {

        final Context context = recyclerView.getContext();
        if (cartoonList == null) {
            return;
        }

        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        }

        PlaylistAdapter adapter = (PlaylistAdapter) recyclerView.getAdapter();

        if (adapter == null) {
            adapter = new PlaylistAdapter(context, cartoonList);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(adapter);
            return;
        }
        recyclerView.swapAdapter(new PlaylistAdapter(context, cartoonList), false);
    }

    /**
     * Favorite movies use MovieAdapter in a three-column grid, while movieListBinding uses
     * MovieAdapter2 for the same Movie type.
     */
    @BindingAdapter("favoriteMovieListBinding")
    public static void bindFavoriteMovieList(RecyclerView recyclerView, List<Movie> movieList) {

        final Context context = recyclerView.getContext();
        if (movieList == null) {
            return;
        }

        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        }

        MovieAdapter adapter = (MovieAdapter) recyclerView.getAdapter();

        if (adapter == null) {
            adapter = new MovieAdapter(context, movieList);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(adapter);
            return;
        }
        // The swap runs on every non-null list, even one equal to the last, so every visible row
        // is rebound each time.
        recyclerView.swapAdapter(new MovieAdapter(context, movieList), false);
    }
}
