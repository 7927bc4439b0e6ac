/*
 * Holds the tab strip, view pager and included toolbar shared by the concrete main-screen
 * bindings, which supply them from their own mapped slots.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Main screen, bound by ActivityMainBinding2 (portrait) or ActivityMainLandBinding (landscape).
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final ViewPager viewPager;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, ToolbarBinding toolbarLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.toolbarLayout = toolbarLayout;
    // Registers the toolbar binding as contained before the subclass constructor runs
    // invalidateAll, which forwards to it.
    setContainedBinding(this.toolbarLayout);
    this.viewPager = viewPager;
  }
}
