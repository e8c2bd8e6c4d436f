/*
 * Holds typed references to the views of a file-browsing screen, including a file list, a path
 * bar, a progress bar and an empty-state layout. A subclass casts each view found in the inflated
 * tree and passes them to the protected constructor. That constructor stores each one once in a
 * public final field. All fields are marked @NonNull, so the layout has to supply every one of
 * them.
 */
package com.ez.filemanager.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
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

public abstract class ActivityBrowserBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout activityMainSwipeRefreshLayout;

  @NonNull
  public final PhShimmerBannerAdView bannerContainer;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final FloatingActionButton fabNewItem;

  /**
   * Typed only as View, so any widget at this spot is accepted, and callers get only View methods
   * without a cast.
   */
  @NonNull
  public final View guideline;

  @NonNull
  public final HorizontalScrollView hsPath;

  @NonNull
  public final LinearLayout llNoFile;

  @NonNull
  public final ProgressBar pbSearch;

  @NonNull
  public final RecyclerView rvFiles;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvFolderFileCount;

  @NonNull
  public final TextView tvPath;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments are matched by position and three of them are TextView, so a subclass that swaps
   * tvPath and tvTitle still compiles but binds the wrong views.
   */
  protected ActivityBrowserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout activityMainSwipeRefreshLayout, PhShimmerBannerAdView bannerContainer,
      ConstraintLayout constraintLayout2, FloatingActionButton fabNewItem, View guideline,
      HorizontalScrollView hsPath, LinearLayout llNoFile, ProgressBar pbSearch,
      RecyclerView rvFiles, Toolbar toolbar, TextView tvFolderFileCount, TextView tvPath,
      TextView tvTitle) {
    // The base constructor must run first; it records the component, root and local field count
    // before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMainSwipeRefreshLayout = activityMainSwipeRefreshLayout;
    this.bannerContainer = bannerContainer;
    this.constraintLayout2 = constraintLayout2;
    this.fabNewItem = fabNewItem;
    this.guideline = guideline;
    this.hsPath = hsPath;
    this.llNoFile = llNoFile;
    this.pbSearch = pbSearch;
    this.rvFiles = rvFiles;
    this.toolbar = toolbar;
    this.tvFolderFileCount = tvFolderFileCount;
    this.tvPath = tvPath;
    this.tvTitle = tvTitle;
  }
}
