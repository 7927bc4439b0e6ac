/*
 * Lists playlists in a RecyclerView. Each row is bound with setPlaylist, and a tap hands the
 * playlist back to the hosting PlayListsActivity through openPlaylist instead of starting an
 * activity, so the adapter expects its context to be that activity.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.anime.room.animeroom.R;
import com.app.anime.room.animeroom.activities.PlayListsActivity;

import app.databinding.PlaylistItemBinding;
import app.model.Playlist;

import java.util.List;

public class PlaylistAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<Playlist> playlists;

    public PlaylistAdapter2(Context context, List<Playlist> playlists) {
        this.context = context;
        this.playlists = playlists;
    }

    @Override
    public int getItemCount() {
        return playlists.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        PlaylistItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_recyclerplaylist_item,
                viewGroup, false);
        return new PlaylistViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PlaylistViewHolder viewHolder = (PlaylistViewHolder)holder;
        final Playlist playlist = playlists.get(position);

        viewHolder.binding.setPlaylist(playlist);

        // The cast requires the constructor's context to be a PlayListsActivity; any other context
        // throws ClassCastException on the first tap, not at construction.
        viewHolder.itemView.setOnClickListener((view)->{
            ((PlayListsActivity)context).openPlaylist(playlist);
        });
    }

    public class PlaylistViewHolder extends RecyclerView.ViewHolder{

        PlaylistItemBinding binding;
        public PlaylistViewHolder(View view){
            super(view);
            // Returns the binding that inflate attached to this view.
            binding = DataBindingUtil.bind(view);
        }
    }

}
