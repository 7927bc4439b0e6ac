/*
 * Declares the latest-episodes screen: a RecyclerView, a loading spinner and a list of Episode
 * items. It is created through inflate and filled through a subclass's setItems.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.anime.room.animeroom.R;
import com.github.ybq.android.spinkit.SpinKitView;

import app.model.Episode;

import java.util.List;

public abstract class FeedBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SpinKitView loadingView;

  @Bindable
  protected List<Episode> mItems;

  protected FeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SpinKitView loadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.loadingView = loadingView;
  }

  public abstract void setItems(@Nullable List<Episode> items);

  @NonNull
  public static FeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates fragment_latest_episodes with no parent and unattached; the caller attaches the
    // returned root itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_latest_episodes, null, false, null);
  }
}
