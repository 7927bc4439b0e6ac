/*
 * Shows a hosting EpisodesActivity's episodes with a title, a seen icon and a name or thumb value,
 * and on tap asks for a video quality before handing the episode back to the activity to play. The
 * context must be an EpisodesActivity: the constructor reads the anime name, key and type from it,
 * and the bind step calls back into it to play and to load more episodes. Seen state comes from an
 * AppDatabase lookup each time a row is bound.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.EpisodeItemBinding2;
import app.model.Episode;

import com.app.anime.room.animeroom.R;
import com.app.anime.room.animeroom.activities.EpisodesActivity;
import com.app.anime.room.animeroom.database.AppDatabase;
import com.google.gson.Gson;

import java.util.List;

public class EpisodeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<Episode> items;
    private String animeName;
    private String animeKey;
    private String animeType;
    private AppDatabase seenStore;

    public EpisodeAdapter(Context context, List<Episode> items) {
        this.context = context;
        this.items = items;
        EpisodesActivity episodesActivity = (EpisodesActivity) context;
        // Name, key and type are copied once here, so later changes to them in the activity do not
        // reach rows bound afterwards.
        this.animeName = episodesActivity.getAnimeName();
        this.animeKey = episodesActivity.getAnimeKey();
        this.animeType = episodesActivity.getAnimeType();
        this.seenStore = new AppDatabase(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

        LayoutInflater inflater = LayoutInflater.from(context);

        EpisodeItemBinding2 binding = DataBindingUtil.inflate(inflater, R.layout.layout_recyclerepisode_item, parent, false);
        return new EpisodeViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        EpisodeViewHolder viewHolder = (EpisodeViewHolder) holder;
        final Episode episode = items.get(position);
        // A non-empty thumb goes into the binding's animeName variable; only when thumb is null or
        // empty does the anime name taken from the activity fill it.
        if (!TextUtils.isEmpty(episode.getThumb())) {
            viewHolder.binding.setAnimeName(episode.getThumb());
        } else {
            viewHolder.binding.setAnimeName(animeName);
        }
        // Without a title the row is numbered from its position, so position 0 shows the prefix
        // followed by 1.
        if (!TextUtils.isEmpty(episode.getTitle()))
            viewHolder.binding.setEpisodeTitle(episode.getTitle());
        else
            viewHolder.binding.setEpisodeTitle("الحلقة " + (position + 1));

        // The lookup runs on every bind, so the icon shows the seen state as of the last time this
        // row was bound.
        if (seenStore.isSeen(episode.getId()))
            viewHolder.binding.seenIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_seen_icon));
        else
            viewHolder.binding.seenIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_not_seen));

        viewHolder.itemView.setOnClickListener(view -> {
            // The index of the chosen label arrives as which in the listener below: 0 keeps the
            // video as stored, while 1 and 2 both take the same file switch.
            CharSequence[] itemQuality = new CharSequence[]{"جود عالية 720", "جودة متوسطة 480", "جودة منخفضة 360"};

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setCancelable(true);
            builder.setTitle("اختار جودة الحلقة");
            builder.setItems(itemQuality, (dialog, which) -> {
                // Any quality other than the first switches the "s.mp4" file to its "m.mp4" variant
                Episode chosen = episode;
                if (which != 0) {
                    if (episode.getVideo().subSequence(episode.getVideo().length() - 5,episode.getVideo().length()).equals("s.mp4")) {
                        // replace changes every "s.mp4" in the string, for example "ep1s.mp4"
                        // becomes "ep1m.mp4". A copy is played, so the Episode in items keeps its
                        // file for later taps.
                        chosen = new Gson().fromJson(new Gson().toJson(episode), Episode.class);
                        chosen.setVideo(episode.getVideo().replace("s.mp4", "m.mp4"));
                    }
                }
                ((EpisodesActivity) context).playEpisode(position, chosen, viewHolder.binding.getPoster(), animeName, animeKey, animeType);
            });
            AlertDialog alertDialog = builder.create();
            // The dialog's window is switched to right-to-left layout as it is shown, to match the
            // Arabic title and labels.
            alertDialog.setOnShowListener(dialog -> {
                alertDialog.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            });
            alertDialog.show();
        });
        // Reaching the last item asks the activity for more episodes
        if (position == items.size() - 1) {
            ((EpisodesActivity) context).loadMoreEpisodes();
        }

    }

    public class EpisodeViewHolder extends RecyclerView.ViewHolder {

        EpisodeItemBinding2 binding;

        public EpisodeViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
