/*
 * Lists saved favorites and plays one when it is tapped. Each row is bound through setFavorite.
 * The click handler builds a new Episode that carries only the video URL, then starts
 * ExoplayerActivity with it. The favorite's title, image URL, playlist title and cartoon title go
 * along as separate extras.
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
import com.app.anime.room.animeroom.activities.ExoplayerActivity;

import app.databinding.FavoriteItemBaseBinding;
import app.model.Episode;
import app.model.FavoriteItem;

import java.util.List;

public class FavoriteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<FavoriteItem> items;

    public FavoriteAdapter(Context context, List<FavoriteItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        FavoriteItemBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_recyclerfavorite_item,
                viewGroup, false);
        return new FavoriteViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final FavoriteItem item = items.get(position);
        FavoriteViewHolder viewHolder = (FavoriteViewHolder)holder;

        // The row binding reads its title, image and playlist title from this item.
        viewHolder.binding.setFavorite(item);

        viewHolder.itemView.setOnClickListener((view) ->{
            final Intent intent = new Intent(context, ExoplayerActivity.class);
            // Only the video field is set; every other Episode field keeps the Episode
            // constructor's defaults, so display text travels in the separate extras rather than
            // in the episode.
            final Episode episode = new Episode();
            episode.setVideo(item.getVideoUrl());
            // The extras use the keys "episode", "title", "thumb", "playlistTitle" and
            // "cartoonTitle"; these are plain strings and must match what the receiving side looks
            // up.
            intent.putExtra("episode", episode);
            intent.putExtra("title", item.getTitle());
            intent.putExtra("thumb", item.getImgUrl());
            intent.putExtra("playlistTitle", item.getPlaylistTitle());
            intent.putExtra("cartoonTitle", item.getCartoonTitle());
            context.startActivity(intent);
        });
    }

    public class FavoriteViewHolder extends RecyclerView.ViewHolder{
        FavoriteItemBaseBinding binding;

        public FavoriteViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }
    }

}
