/*
 * Lists saved downloads, opens OfflineExoplayerActivity with the tapped Download as an extra, and
 * lets the user delete one after confirming in a dialog. Deleting touches three stores in order:
 * the database record by id, the file under the public Downloads directory, then the in-memory
 * list, after which the whole list is redrawn. The items list is held by reference, so a removal
 * here also changes the list the caller passed in.
 */
package app.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.DownloadItemBinding;
import app.model.Download;

import com.app.anime.room.animeroom.R;
import com.app.anime.room.animeroom.activities.OfflineExoplayerActivity;
import com.app.anime.room.animeroom.database.AppDatabase;

import java.io.File;
import java.util.List;

public class DownloadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<Download> items;
    private AppDatabase downloadStore;

    public DownloadAdapter(Context context, List<Download> items) {
        this.context = context;
        this.items = items;
        // Each adapter builds its own AppDatabase from the context, and only the delete action
        // uses it.
        this.downloadStore = new AppDatabase(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

        LayoutInflater inflater = LayoutInflater.from(context);

        DownloadItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.layout_recyclerdownload_item, parent, false);
        return new DownloadViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DownloadViewHolder viewHolder = (DownloadViewHolder) holder;
        final Download download = items.get(position);
        viewHolder.binding.setDownload(download);
        // Tapping the row plays the download; the delete button inside the row has its own
        // listener, so a tap on it opens the confirm dialog instead of the player.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent newIntent = new Intent(context, OfflineExoplayerActivity.class);
                newIntent.putExtra("download", download);
                context.startActivity(newIntent);

            }
        });
        // The dialog is built fresh on every tap; setCancelable(true) lets the back key or an
        // outside touch dismiss it, the same way the negative button does.
        viewHolder.binding.deleteButton.setOnClickListener(v -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage("هل تريد حذف هذا التنزيل؟");
            builder.setCancelable(true);
            builder.setPositiveButton("نعم",
                    (dialog, id) -> {
                        // Remove the record, the file on disk and the list entry
                        downloadStore.deleteDownload(download.getId());
                        // The stored file name is resolved under the public Downloads directory,
                        // where the download was saved and where the offline player reads it.
                        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), download.getPath());
                        file.delete();
                        items.remove(position);
                        // A full redraw rebinds every remaining row, so each one gets a new
                        // listener that captures its new position.
                        notifyDataSetChanged();
                    });
            builder.setNegativeButton("لا",
                    (dialog, id) -> dialog.cancel());
            builder.create().show();
        });

    }

    public class DownloadViewHolder extends RecyclerView.ViewHolder {

        DownloadItemBinding binding;

        public DownloadViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
