/*
 * Holds typed references to the views of a duplicate-finder screen: a header with back and premium
 * controls, a duplicates list, a no-files layout, selection and total-size labels, a delete button
 * and a banner. A subclass casts the views found in the inflated tree and passes them to the
 * protected constructor. That constructor stores each one once in a public final field. All are
 * marked @NonNull, so the layout has to contain each.
 */
package com.ez.filemanager.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zipoapps.ads.PhShimmerBannerAdView;

public abstract class ActivityDuplicateFinderBinding extends ViewDataBinding {
  @NonNull
  public final PhShimmerBannerAdView bannerContainer;

  @NonNull
  public final Button btnDeleteFiles;

  @NonNull
  public final ConstraintLayout clNoFiles;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView imgPremium;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout ivGoPremium;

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
  public final TextView tvToolbarTitle;

  @NonNull
  public final TextView tvTotalSize;

  /**
   * Typed only as View, so any widget at this spot is accepted and callers get View methods alone.
   */
  @NonNull
  public final View view1;

  /**
   * Six TextView and three ConstraintLayout parameters share types, so a subclass passing them in
   * another order still compiles but fills the wrong fields.
   */
  protected ActivityDuplicateFinderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PhShimmerBannerAdView bannerContainer, Button btnDeleteFiles,
      ConstraintLayout clNoFiles, ConstraintLayout constraintLayout, ConstraintLayout header,
      ImageView imgPremium, ImageView ivBack, RelativeLayout ivGoPremium,
      RecyclerView rvDuplicates, TextView textView4, TextView textView5, TextView tvNoFile,
      TextView tvSelectedItems, TextView tvToolbarTitle, TextView tvTotalSize, View view1) {
    // The base constructor runs first and keeps the component, the root and the observed local
    // field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.btnDeleteFiles = btnDeleteFiles;
    this.clNoFiles = clNoFiles;
    this.constraintLayout = constraintLayout;
    this.header = header;
    this.imgPremium = imgPremium;
    this.ivBack = ivBack;
    this.ivGoPremium = ivGoPremium;
    this.rvDuplicates = rvDuplicates;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.tvNoFile = tvNoFile;
    this.tvSelectedItems = tvSelectedItems;
    this.tvToolbarTitle = tvToolbarTitle;
    this.tvTotalSize = tvTotalSize;
    // This is the last assignment; after it every field is fixed for the life of the binding,
    // since all are final.
    this.view1 = view1;
  }
}
