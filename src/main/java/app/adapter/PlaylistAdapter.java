/*
 * Reuses the cartoon row layout and its binding to list Cartoon items, but a tap opens
 * PlayListsActivity, passing the Cartoon under the "cartoon" extra. Unlike the cartoon list it
 * never asks its host for more items, so it shows only what the list already holds.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CartoonItemBinding;
import app.model.Cartoon;

import com.app.anime.room.animeroom.R;
import com.app.anime.room.animeroom.activities.PlayListsActivity;

import java.util.List;

public class PlaylistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Held by reference; the item count and every bind read it directly.
     */
    private List<Cartoon> items;

    public PlaylistAdapter(Context context, List<Cartoon> items) {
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

        // Same layout and binding class as the cartoon list, so a change to that layout's binding
        // variables affects both lists.
        CartoonItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.layout_recyclercartoon_item, parent, false);
        return new PlaylistViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PlaylistViewHolder viewHolder = (PlaylistViewHolder) holder;
        final Cartoon cartoon = items.get(position);
        viewHolder.binding.setCartoon(cartoon);
        // Each bind sets a new listener that captures this row's Cartoon, so recycled rows open
        // the item they show.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent newIntent = new Intent(context, PlayListsActivity.class);
                newIntent.putExtra("cartoon", cartoon);
                context.startActivity(newIntent);
            }
        });

    }

    public class PlaylistViewHolder extends RecyclerView.ViewHolder {

        CartoonItemBinding binding;

        public PlaylistViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
