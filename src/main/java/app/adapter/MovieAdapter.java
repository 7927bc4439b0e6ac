/*
 * Shows Movie rows through data binding and starts ExoplayerMoviesActivity with the tapped Movie
 * as the "movie" extra.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.MovieItemBaseBinding;
import app.model.Movie;

import com.app.anime.room.animeroom.R;
import com.app.anime.room.animeroom.activities.ExoplayerMoviesActivity;

import java.util.List;

public class MovieAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Held by reference and read at each bind, so the caller must notify the adapter after
     * changing this list.
     */
    private List<Movie> items;

    public MovieAdapter(Context context, List<Movie> items) {
        this.context = context;
        this.items = items;

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

        LayoutInflater inflater = LayoutInflater.from(context);

        // The row layout is inflated detached, since RecyclerView attaches rows itself.
        MovieItemBaseBinding binding = DataBindingUtil.inflate(inflater, R.layout.layout_recyclermovie_item, parent, false);
        return new MovieViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MovieViewHolder viewHolder = (MovieViewHolder) holder;
        final Movie movie = this.items.get(position);
        viewHolder.binding.setMovie(movie);
        // The listener is replaced on every bind, so a recycled row opens the movie it currently
        // shows.
        viewHolder.itemView.setOnClickListener(view -> {
            Intent newIntent = new Intent(context, ExoplayerMoviesActivity.class);
            // Movie must be Parcelable or Serializable for this putExtra overload.
            newIntent.putExtra("movie", movie);
            context.startActivity(newIntent);
        });

    }

    public class MovieViewHolder extends RecyclerView.ViewHolder {

        MovieItemBaseBinding binding;

        MovieViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
