/*
 * Exposes the file-picker layout's thirteen id-bearing views as public final fields and adds
 * static helpers that inflate R.layout.activity_file_picker into a binding. The constructor only
 * stores the views a subclass found and hands the component, root and local field count to
 * ViewDataBinding. The inflate helpers leave the choice of concrete subclass to the data-binding
 * library, which maps the layout resource to its implementation.
 */
package com.ez.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calverel.file.manager.explorer.R;
import com.zipoapps.ads.PhShimmerBannerAdView;

public abstract class ActivityFilePickerBinding extends ViewDataBinding {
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

  protected ActivityFilePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout activityMainSwipeRefreshLayout, PhShimmerBannerAdView bannerContainer,
      TextView btnPerformAction, ConstraintLayout clPerformAction,
      ConstraintLayout constraintLayout2, HorizontalScrollView hsPath, LinearLayout llNoFile,
      ProgressBar pbSearch, RecyclerView rvFiles, Toolbar toolbar, TextView tvFolderFileCount,
      TextView tvPath, TextView tvTitle) {
    // The super call must precede the field stores, and the local field count passed through
    // decides how many observed fields the base class tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMainSwipeRefreshLayout = activityMainSwipeRefreshLayout;
    this.bannerContainer = bannerContainer;
    this.btnPerformAction = btnPerformAction;
    this.clPerformAction = clPerformAction;
    this.constraintLayout2 = constraintLayout2;
    this.hsPath = hsPath;
    this.llNoFile = llNoFile;
    this.pbSearch = pbSearch;
    this.rvFiles = rvFiles;
    this.toolbar = toolbar;
    this.tvFolderFileCount = tvFolderFileCount;
    this.tvPath = tvPath;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityFilePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form with the default component held by DataBindingUtil, so
    // callers need not supply one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFilePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent set to false returns a detached root, so the caller must
    // attach binding.getRoot() itself, for example through setContentView. Without a parent, the
    // root's layout parameters are not resolved against any container at inflation time.
    return ViewDataBinding.<ActivityFilePickerBinding>inflateInternal(inflater, R.layout.activity_file_picker, null, false, component);
  }
}
