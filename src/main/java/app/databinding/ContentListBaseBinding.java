/*
 * Abstract base binding for list screens. It holds a container layout, a RecyclerView, a nested
 * toolbar binding and a bindable Download list. Subclasses implement the list's setter so that it
 * schedules the list binding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Download;

import java.util.List;

public abstract class ContentListBaseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected List<Download> mItems;

  @NonNull
  public final ToolbarBinding toolbarBinding;

  protected ContentListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, RecyclerView recyclerView, ToolbarBinding toolbarBinding) {
    super( _bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.recyclerView = recyclerView;
    this.toolbarBinding = toolbarBinding;
    // Registers the toolbar binding as nested in this one, so both belong to the same binding
    // tree.
    setContainedBinding(this.toolbarBinding);
  }

  /**
   * Implementations store the list in mItems and request a rebind.
   */
  public abstract void setItems(@Nullable List<Download> items);
}
