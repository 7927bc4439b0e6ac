/*
 * Displays a list of DaySchedule rows by handing each item to the row's data binding; rows get no
 * click handling, so the list is display-only.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.EpisodeDateItemBinding;
import app.model.DaySchedule;

import com.app.anime.room.animeroom.R;

import java.util.List;

public class EpisodeDateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<DaySchedule> items;

    public EpisodeDateAdapter(Context context, List<DaySchedule> items) {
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

        // viewType is ignored because every row uses this one layout; the root is left unattached
        // since RecyclerView adds it itself.
        EpisodeDateItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.layout_recyclerepisodedate_item, parent, false);
        return new EpisodeDateViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        EpisodeDateViewHolder viewHolder = (EpisodeDateViewHolder) holder;
        DaySchedule daySchedule = items.get(position);
        // All row content comes from the layout's binding expressions on daySchedule; nothing is
        // set on the views directly.
        viewHolder.binding.setDaySchedule(daySchedule);

    }

    public class EpisodeDateViewHolder extends RecyclerView.ViewHolder {

        EpisodeDateItemBinding binding;
        public EpisodeDateViewHolder(View itemView) {
            super(itemView);
            // Binding a view that was already inflated through DataBindingUtil returns that view's
            // existing binding.
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
