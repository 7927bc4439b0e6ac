/*
 * Shows a list of Cartoon rows through data binding, opens InformationActivity with the tapped
 * Cartoon as the "cartoon" extra, and asks the hosting MainActivity for more cartoons when the
 * last row is bound. The context passed in must be a MainActivity, since the bind step casts it to
 * one. displayedItems and items start as the same list object, so a change made through either
 * field shows in both.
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
import com.app.anime.room.animeroom.activities.InformationActivity;
import com.app.anime.room.animeroom.activities.MainActivity;

import java.util.List;

public class CartoonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<Cartoon> items;
    private List<Cartoon> displayedItems;


    public CartoonAdapter(Context context, List<Cartoon> items) {
        this.context = context;
        this.items = items;
        displayedItems = items;
    }

    @Override
    public int getItemCount() {
        return displayedItems.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

        LayoutInflater inflater = LayoutInflater.from(context);

        // attachToParent is false because RecyclerView adds the row view itself; the holder then
        // binds this same root view.
        CartoonItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.layout_recyclercartoon_item, parent, false);
        return new CartoonViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CartoonViewHolder viewHolder = (CartoonViewHolder) holder;
        // The cartoon is captured final so each row's click listener sends the item it was bound
        // with, and every rebind replaces that listener for a recycled row.
        final Cartoon cartoon = displayedItems.get(position);
        viewHolder.binding.setCartoon(cartoon);
        viewHolder.itemView.setOnClickListener(view -> {
            Intent newIntent = new Intent(context, InformationActivity.class);
            newIntent.putExtra("cartoon", cartoon);
            context.startActivity(newIntent);
        });

        // Reaching the last item asks the activity for more data
        if (position == items.size() - 1)
            if (!MainActivity.sNightModeActive)
                ((MainActivity) context).refreshCartoonsFragment();

    }

    public class CartoonViewHolder extends RecyclerView.ViewHolder {

        CartoonItemBinding binding;

        CartoonViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
