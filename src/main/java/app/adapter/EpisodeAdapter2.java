/*
 * Lists episodes in a RecyclerView; each row shows a thumbnail, the parent cartoon's title, the
 * episode title and a seen or not-seen icon taken from the local watch history. onBindViewHolder
 * picks fallbacks for a missing thumbnail or title and asks AppDatabase whether the episode id is
 * seen. It also sets a click handler that opens EpisodesActivity for the episode's cartoon and
 * playlist rather than for the episode itself.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.anime.room.animeroom.R;
import com.app.anime.room.animeroom.activities.EpisodesActivity;
import com.app.anime.room.animeroom.database.AppDatabase;

import app.databinding.EpisodeItemBinding;
import app.model.Episode;

import java.util.List;

public class EpisodeAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<Episode> episodes;
    /**
     * Created once per adapter and queried on every bind, so the icon shows the history as of the
     * last bind; rows already on screen change only when they are rebound.
     */
    private AppDatabase watchHistory;

    public EpisodeAdapter2(Context context, List<Episode> episodes) {
        this.context = context;
        this.episodes = episodes;
        this.watchHistory = new AppDatabase(context);
    }

    @Override
    public int getItemCount() {
        return episodes.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        EpisodeItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_latest_episode_item,
                viewGroup, false);
        return new EpisodeViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final Episode episode = this.episodes.get(position);
        EpisodeViewHolder viewHolder = (EpisodeViewHolder)holder;

        // An empty episode thumbnail falls back to the cartoon's thumbnail; isEmpty is called
        // directly on getThumb(), so that value must not be null.
        viewHolder.binding.setThumb(episode.getThumb().isEmpty() ? episode.getCartoon().getThumb() : episode.getThumb());
        viewHolder.binding.setCartoonTitle(episode.getCartoon().getTitle());

        // TextUtils.isEmpty covers both null and empty titles. The fallback appends the one-based
        // position, so position 0 gets number 1 and position 4 gets 5; the numbering follows list
        // order, not any field of the episode.
        if(!TextUtils.isEmpty(episode.getTitle()))
            viewHolder.binding.setTitle(episode.getTitle());
        else
            viewHolder.binding.setTitle("الحلقة " + (position + 1));

        // The drawable is chosen only by isSeen for this episode id and is looked up through
        // Resources on every bind.
        viewHolder.binding.watchIcon.
                setImageDrawable(watchHistory.isSeen(episode.getId()) ? context.getResources().getDrawable(R.drawable.ic_seen_icon) :
                        context.getResources().getDrawable(R.drawable.ic_not_seen));

        // Only the cartoon and playlist are passed, under the keys "cartoon" and "playlist", so
        // the tapped episode's own id does not reach EpisodesActivity.
        viewHolder.itemView.setOnClickListener((view)->{
            final Intent intent = new Intent(context, EpisodesActivity.class);
            intent.putExtra("cartoon", episode.getCartoon());
            intent.putExtra("playlist", episode.getPlaylist());
                    context.startActivity(intent);
        });
    }

    public class EpisodeViewHolder extends RecyclerView.ViewHolder{

        EpisodeItemBinding binding;

        public EpisodeViewHolder(View view){
            super(view);
            binding = DataBindingUtil.bind(view);
        }
    }
}
