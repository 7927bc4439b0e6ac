/*
 * Shows Movie objects in a RecyclerView and opens MovieInformationActivity with the tapped movie
 * as the "movie" extra. Rows are inflated in onCreateViewHolder and bound with setMovie in
 * onBindViewHolder. Binding the last row calls MainActivity.refreshMoviesFragment unless night
 * mode is active, so the context must be a MainActivity when that happens.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.anime.room.animeroom.R;
import com.app.anime.room.animeroom.activities.MainActivity;
import com.app.anime.room.animeroom.activities.MovieInformationActivity;

import app.databinding.MovieItemBaseBinding;
import app.model.Movie;

import java.util.List;

public class MovieAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Movie> movies;
    /**
     * Same list object as movies, because the constructor assigns both from one argument, so the
     * last-item check compares against the current row count.
     */
    private List<Movie> initialMovies;
    private Context context;

    public MovieAdapter2(Context context, List<Movie> movies) {
        this.context = context;
        this.movies = this.initialMovies = movies;
    }

    @Override
    public int getItemCount() {
        return movies.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        MovieItemBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_recyclermovie_item,
                viewGroup, false);
        return new MovieViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // With 12 movies, position 11 is the last row and triggers the refresh each time it is
        // bound while MainActivity.sNightModeActive is false.
        final Movie movie = movies.get(position);
        MovieViewHolder viewHolder = (MovieViewHolder) holder;

        viewHolder.binding.setMovie(movie);

        // Replaces any listener left from the row's earlier movie when the holder is recycled.
        viewHolder.itemView.setOnClickListener((view)->{
            final Intent intent = new Intent(context, MovieInformationActivity.class);
            intent.putExtra("movie", movie);
            context.startActivity(intent);
        });

        // Reaching the last item lets the activity refresh the list
        if(position == this.initialMovies.size() - 1 && !MainActivity.sNightModeActive)
            ((MainActivity)context).refreshMoviesFragment();
    }

    public class MovieViewHolder extends RecyclerView.ViewHolder{

        MovieItemBaseBinding binding;

        MovieViewHolder(View view) {
            super(view);
            // Returns the binding created by inflate for this view.
            binding = DataBindingUtil.bind(view);
        }
    }

}
