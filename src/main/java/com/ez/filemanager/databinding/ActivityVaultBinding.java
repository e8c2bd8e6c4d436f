/*
 * Holds the views of the vault screen as final fields on a data binding base class: a
 * SwipeRefreshLayout, a RecyclerView, a ProgressBar, an AppCompatButton, a LinearLayout, a
 * Toolbar, two TextViews, a ConstraintLayout and a banner ad view. The protected constructor
 * stores the views a subclass finds. The static inflate methods ask the data binding library to
 * inflate R.layout.activity_vault and build the concrete binding.
 */
package com.ez.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calverel.file.manager.explorer.R;
import com.zipoapps.ads.PhShimmerBannerAdView;

public abstract class ActivityVaultBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout activityMainSwipeRefreshLayout;

  @NonNull
  public final PhShimmerBannerAdView bannerContainer;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final AppCompatButton fabNewItem;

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
  public final TextView tvTitle;

  /**
   * Parameters come in the sorted order of their field names; ActivityVaultBindingImpl passes its
   * slot casts in this same order.
   */
  protected ActivityVaultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout activityMainSwipeRefreshLayout, PhShimmerBannerAdView bannerContainer,
      ConstraintLayout constraintLayout2, AppCompatButton fabNewItem, LinearLayout llNoFile,
      ProgressBar pbSearch, RecyclerView rvFiles, Toolbar toolbar, TextView tvFolderFileCount,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMainSwipeRefreshLayout = activityMainSwipeRefreshLayout;
    this.bannerContainer = bannerContainer;
    this.constraintLayout2 = constraintLayout2;
    this.fabNewItem = fabNewItem;
    this.llNoFile = llNoFile;
    this.pbSearch = pbSearch;
    this.rvFiles = rvFiles;
    this.toolbar = toolbar;
    this.tvFolderFileCount = tvFolderFileCount;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityVaultBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component stored on DataBindingUtil, which is null unless one has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false for attaching, so the returned binding's root is detached and its
    // declared layout parameters are not resolved against a container.
    return ViewDataBinding.<ActivityVaultBinding>inflateInternal(inflater, R.layout.activity_vault, null, false, component);
  }
}
