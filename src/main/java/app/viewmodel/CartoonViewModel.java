/*
 * Wraps a Retrofit client for the content server. The constructor builds one ContentService, and
 * each public method returns the matching call as an RxJava Single without subscribing to it.
 * Requests run only when a caller subscribes, so the caller chooses the threads, as
 * EpisodesActivity does with Schedulers.io, and every subscription sends a fresh request. The
 * client lives as long as this view model, so it is not rebuilt on configuration changes.
 */
package app.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.app.anime.room.animeroom.R;

import app.model.Cartoon;
import app.model.DaySchedule;
import app.model.Episode;
import app.model.Movie;
import app.model.Playlist;
import app.model.SimpleItem;

import io.reactivex.Single;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import java.util.List;

/**
 * The content API: every list of the app comes from the content server through here, whose base
 * URL is the string resource content_base_url.
 */
public class CartoonViewModel extends AndroidViewModel {

    /**
     * Paths are relative and resolve under the base URL, which Retrofit requires to end in a slash
     * or the builder throws. For example, getPlaylists(12) sends GET cartoons/12/playlists, and
     * getFilteredCartoonPage(2, 5) sends cartoons/filter?page=2&type=5. A null query value leaves
     * that parameter out.
     */
    interface ContentService {
        @GET("cartoons")
        Single<List<Cartoon>> getCartoonPage(@Query("page") int page);

        @GET("cartoons/search")
        Single<List<Cartoon>> searchCartoons(@Query("q") String query);

        @GET("cartoons/filter")
        Single<List<Cartoon>> getFilteredCartoonPage(@Query("page") int page, @Query("type") int type);

        @GET("movies")
        Single<List<Movie>> getMoviePage(@Query("page") int page);

        @GET("movies/search")
        Single<List<Movie>> searchMovies(@Query("q") String query);

        @GET("schedule")
        Single<List<DaySchedule>> getSchedule();

        @GET("episodes/latest")
        Single<List<Episode>> getEpisodes();

        @GET("cartoons/{id}/playlists")
        Single<List<Playlist>> getPlaylists(@Path("id") int cartoonId);

        @GET("playlists/{id}/episodes")
        Single<List<Episode>> getPlaylistEpisodes(@Path("id") int playlistId, @Query("page") int page);

        /**
         * The Gson converter sends the SimpleItem as a JSON body, and the reply is read through
         * the same converter.
         */
        @POST("report")
        Single<String> report(@Body SimpleItem item);
    }

    private final ContentService service;

    public CartoonViewModel(@NonNull Application application) {
        super(application);
        // Gson turns response bodies into the model lists, and the RxJava2 adapter lets the
        // methods return Single. A non-2xx response reaches the subscriber as an error rather than
        // as a value.
        service = new Retrofit.Builder()
                .baseUrl(application.getString(R.string.content_base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ContentService.class);
    }

    public Single<List<Cartoon>> getCartoonPage(int page) {
        return service.getCartoonPage(page);
    }

    public Single<List<Cartoon>> searchCartoons(String query) {
        return service.searchCartoons(query);
    }

    public Single<List<Cartoon>> getFilteredCartoonPage(int page, int type) {
        return service.getFilteredCartoonPage(page, type);
    }

    public Single<List<Movie>> getMoviePage(int page) {
        return service.getMoviePage(page);
    }

    public Single<List<Movie>> searchMovies(String query) {
        return service.searchMovies(query);
    }

    public Single<List<DaySchedule>> getSchedule() {
        return service.getSchedule();
    }

    /**
     * The latest episodes, each with its cartoon and playlist.
     */
    public Single<List<Episode>> getEpisodes() {
        return service.getEpisodes();
    }

    public Single<List<Playlist>> getPlaylists(int cartoonId) {
        return service.getPlaylists(cartoonId);
    }

    public Single<List<Episode>> getPlaylistEpisodes(int playlistId, int page) {
        return service.getPlaylistEpisodes(playlistId, page);
    }

    /**
     * Sends a problem report; the server answers with a message.
     */
    public Single<String> report(SimpleItem item) {
        return service.report(item);
    }
}
