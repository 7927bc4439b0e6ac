/*
 * Shows a list of Cartoon objects in a RecyclerView, one data-bound row per cartoon, and opens
 * InformationActivity with the tapped cartoon as the "cartoon" extra. onCreateViewHolder inflates
 * the row and CartoonViewHolder holds its binding. onBindViewHolder fills the binding, sets the
 * click handler and, when the last row is bound, asks MainActivity to refresh the latest-cartoons
 * fragment. The context must be able to start activities, and it must be a MainActivity whenever
 * that refresh branch runs.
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
import com.app.anime.room.animeroom.activities.InformationActivity;
import com.app.anime.room.animeroom.activities.MainActivity;

import app.databinding.CartoonItemBinding;
import app.model.Cartoon;

import java.util.List;

public class CartoonAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<Cartoon> cartoons;
    /**
     * Refers to the same list object as cartoons, since both are set from one constructor argument
     * and nothing here reassigns either, so its size equals the row count.
     */
    private List<Cartoon> initialCartoons;

    public CartoonAdapter2(Context context, List<Cartoon> cartoons) {
        this.context = context;
        this.cartoons = this.initialCartoons = cartoons;
    }

    @Override
    public int getItemCount() {
        return cartoons.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        CartoonItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_recyclercartoon_item,
                viewGroup, false);
        return new CartoonViewHolder(binding.getRoot());
    }

    /**
     * With 20 cartoons, binding position 19 calls refreshLatestCartoonsFragment unless
     * MainActivity.sNightModeActive is true, and it does so again each time that last row is
     * rebound.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CartoonViewHolder viewHolder = (CartoonViewHolder) holder;
        final Cartoon cartoon = this.cartoons.get(position);

        viewHolder.binding.setCartoon(cartoon);

        // A new listener is set on each bind and replaces the one from the row's previous cartoon,
        // so a recycled row opens the cartoon it now shows.
        viewHolder.itemView.setOnClickListener((view)->{
            final Intent intent = new Intent(context, InformationActivity.class);
            intent.putExtra("cartoon", cartoon);
            context.startActivity(intent);
        });

        // Reaching the last item lets the activity refresh the list
        if(position == this.initialCartoons.size() - 1 && !MainActivity.sNightModeActive)
            ((MainActivity)context).refreshLatestCartoonsFragment();
    }

    public class CartoonViewHolder extends RecyclerView.ViewHolder{

        CartoonItemBinding binding;

        CartoonViewHolder(View view) {
            super(view);
            // DataBindingUtil.bind returns the binding that inflate already attached to this view,
            // which is how the holder reaches it.
            binding = DataBindingUtil.bind(view);
        }
    }

}
