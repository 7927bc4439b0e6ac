/*
 * Declares a download list item that exposes only its delete button as a field and carries the
 * Download it represents. A subclass supplies setDownload.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.Download;

public abstract class DownloadItemBinding extends ViewDataBinding {
  @NonNull
  public final Button deleteButton;

  @Bindable
  protected Download mDownload;

  protected DownloadItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button deleteButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteButton = deleteButton;
  }

  public abstract void setDownload(@Nullable Download download);
}
