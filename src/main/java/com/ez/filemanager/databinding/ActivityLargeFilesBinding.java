/*
 * Declares the large-files screen's twenty-one views as public final fields, filled once by a
 * subclass constructor with views it has already found and cast. Callers read these fields
 * directly instead of searching by id, and the base ViewDataBinding owns any rebinding. No inflate
 * helpers are offered here, so instances come only through a subclass.
 */
package com.ez.filemanager.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zipoapps.ads.PhShimmerBannerAdView;

public abstract class ActivityLargeFilesBinding extends ViewDataBinding {
  @NonNull
  public final PhShimmerBannerAdView bannerContainer;

  @NonNull
  public final Button btnDeleteFiles;

  @NonNull
  public final ConstraintLayout clNoFiles;

  @NonNull
  public final ConstraintLayout clSort;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView imgFilter;

  @NonNull
  public final ImageView imgPremium;

  @NonNull
  public final ImageView imgSort;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as a RelativeLayout, not an ImageView, so only ViewGroup and View methods are available
   * on it without a cast.
   */
  @NonNull
  public final RelativeLayout ivGoPremium;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final RecyclerView rvDuplicates;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView tvNoFile;

  @NonNull
  public final TextView tvSelectedItems;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final TextView tvTotalSize;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View view1;

  /**
   * Parameters come in alphabetical field order. With seven TextView and four ConstraintLayout
   * arguments, a caller that swaps two of the same type still compiles but wires the wrong widget.
   */
  protected ActivityLargeFilesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PhShimmerBannerAdView bannerContainer, Button btnDeleteFiles,
      ConstraintLayout clNoFiles, ConstraintLayout clSort, ConstraintLayout constraintLayout,
      ConstraintLayout header, ImageView imgFilter, ImageView imgPremium, ImageView imgSort,
      ImageView ivBack, RelativeLayout ivGoPremium, LinearLayout llFilter, RecyclerView rvDuplicates,
      TextView textView4, TextView textView5, TextView tvNoFile, TextView tvSelectedItems,
      TextView tvSort, TextView tvToolbarTitle, TextView tvTotalSize, View view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.btnDeleteFiles = btnDeleteFiles;
    this.clNoFiles = clNoFiles;
    this.clSort = clSort;
    this.constraintLayout = constraintLayout;
    this.header = header;
    this.imgFilter = imgFilter;
    this.imgPremium = imgPremium;
    this.imgSort = imgSort;
    this.ivBack = ivBack;
    this.ivGoPremium = ivGoPremium;
    this.llFilter = llFilter;
    this.rvDuplicates = rvDuplicates;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.tvNoFile = tvNoFile;
    this.tvSelectedItems = tvSelectedItems;
    this.tvSort = tvSort;
    this.tvToolbarTitle = tvToolbarTitle;
    this.tvTotalSize = tvTotalSize;
    this.view1 = view1;
  }
}
