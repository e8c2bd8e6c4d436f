/*
 * Holds typed references to the views of a folder-browsing screen so callers can reach each widget
 * without looking it up by id. A subclass finds the views in the inflated tree, casts them, and
 * passes them all to the protected constructor. That constructor stores each one once in a public
 * final field. Every field is marked @NonNull, so the layout has to contain each listed view.
 */
package com.ez.filemanager.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zipoapps.ads.PhShimmerBannerAdView;

public abstract class ActivityBrowseFolderBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout activityMainSwipeRefreshLayout;

  @NonNull
  public final PhShimmerBannerAdView bannerContainer;

  @NonNull
  public final TextView btnPerformAction;

  @NonNull
  public final ConstraintLayout clPerformAction;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final FloatingActionButton fabNewItem;

  @NonNull
  public final HorizontalScrollView hsPath;

  @NonNull
  public final ProgressBar pbSearch;

  @NonNull
  public final RecyclerView rvFolders;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvFolderFileCount;

  @NonNull
  public final TextView tvPath;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments are matched by position, and five of them are TextView, so swapping two TextView
   * arguments in a subclass still compiles but would point, for example, tvPath at the title view;
   * keep the argument order matching the parameter list.
   */
  protected ActivityBrowseFolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout activityMainSwipeRefreshLayout, PhShimmerBannerAdView bannerContainer,
      TextView btnPerformAction, ConstraintLayout clPerformAction,
      ConstraintLayout constraintLayout2, FloatingActionButton fabNewItem,
      HorizontalScrollView hsPath, ProgressBar pbSearch, RecyclerView rvFolders, Toolbar toolbar,
      TextView tvEmpty, TextView tvFolderFileCount, TextView tvPath, TextView tvTitle) {
    // The base class keeps the component, the root view and the count of observed local fields;
    // Java requires this call before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMainSwipeRefreshLayout = activityMainSwipeRefreshLayout;
    this.bannerContainer = bannerContainer;
    this.btnPerformAction = btnPerformAction;
    this.clPerformAction = clPerformAction;
    this.constraintLayout2 = constraintLayout2;
    this.fabNewItem = fabNewItem;
    this.hsPath = hsPath;
    this.pbSearch = pbSearch;
    this.rvFolders = rvFolders;
    this.toolbar = toolbar;
    this.tvEmpty = tvEmpty;
    this.tvFolderFileCount = tvFolderFileCount;
    this.tvPath = tvPath;
    this.tvTitle = tvTitle;
  }
}
