/*
 * Declares a second episode item layout with a seen icon and two strings, the anime name and the
 * episode title, which a subclass sets.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class EpisodeItemBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView seenIcon;

  @Bindable
  protected String mAnimeName;

  @Bindable
  protected String mEpisodeTitle;

  protected EpisodeItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView seenIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seenIcon = seenIcon;
  }

  public abstract void setAnimeName(@Nullable String animeName);

  public abstract void setEpisodeTitle(@Nullable String episodeTitle);

  @Nullable
  public String getPoster() {
    return mAnimeName;
  }
}
