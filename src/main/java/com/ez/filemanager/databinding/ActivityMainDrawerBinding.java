/*
 * Abstract binding for the main drawer layout. It holds the drawer, the pager, the bottom bar, and
 * the bindings of two included layouts as public final fields, which a subclass sets through the
 * constructor. Both inflate methods create the binding from R.layout.activity_main_drawer without
 * a parent, using the default binding component.
 */
package com.ez.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.calverel.file.manager.explorer.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class ActivityMainDrawerBinding extends ViewDataBinding {
  /**
   * appBarToolbar and navLayout are bindings of included layouts, not views, so their own fields
   * hold the inner views.
   */
  @NonNull
  public final CustomLayoutBinding appBarToolbar;

  @NonNull
  public final BottomNavigationView bnConstraint;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FragmentNevigationBinding navLayout;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * _localFieldCount is the number of observable objects the subclass watches;
   * ActivityMainDrawerBindingImpl passes 0.
   */
  protected ActivityMainDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomLayoutBinding appBarToolbar, BottomNavigationView bnConstraint,
      DrawerLayout drawerLayout, FragmentNevigationBinding navLayout, ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarToolbar = appBarToolbar;
    this.bnConstraint = bnConstraint;
    this.drawerLayout = drawerLayout;
    this.navLayout = navLayout;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivityMainDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, so both overloads take the same path.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the caller adds the returned root to a window or container
    // itself.
    return ViewDataBinding.<ActivityMainDrawerBinding>inflateInternal(inflater, R.layout.activity_main_drawer, null, false, component);
  }
}
