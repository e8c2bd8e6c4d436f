/*
 * Holds typed references to the views of a data-bound layout, including a pie chart, two recycler
 * views, a Lottie animation, shimmer and ad containers and three constraint groups. Being
 * abstract, it leaves binding logic to a subclass, which finds the views and passes them to the
 * protected constructor. That constructor forwards the binding component, root and local field
 * count to ViewDataBinding and then stores each view once in a public final field. Callers read
 * the fields directly; nothing here changes them after construction.
 */
package com.ez.filemanager.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;

import org.eazegraph.lib.charts.PieChart;

/**
 * Defines no bindings of its own; each field is public so callers can reach views without
 * findViewById.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  /**
   * A LottieAnimationView, which plays a Lottie animation inside the layout.
   */
  @NonNull
  public final LottieAnimationView animRestore;

  @NonNull
  public final Button btnCpAdCtr;

  /**
   * Typed as AppCompatButton, unlike the three fields typed as plain Button.
   */
  @NonNull
  public final AppCompatButton btnRestore;

  @NonNull
  public final Button btnViewInternalStorage;

  @NonNull
  public final ConstraintLayout clFeatures;

  @NonNull
  public final ConstraintLayout clFeatures1;

  @NonNull
  public final ConstraintLayout clNativeAd;

  @NonNull
  public final ConstraintLayout clStorage;

  @NonNull
  public final ConstraintLayout clUi;

  /**
   * A ConstraintLayout Group changes the visibility of all the views it references at once, so
   * showing or hiding this group and groupOldUi switches whole sets of views together.
   */
  @NonNull
  public final Group groupNewUi;

  @NonNull
  public final Group groupOldUi;

  /**
   * Uses the same Group mechanism, applied to whichever views it references in the layout.
   */
  @NonNull
  public final Group groupSdcardStorage;

  @NonNull
  public final ImageView iconPhoneStorage;

  @NonNull
  public final ImageView imgCpAd;

  @NonNull
  public final ImageView ivSdcard;

  @NonNull
  public final ImageView ivStorage;

  @NonNull
  public final ConstraintLayout layoutCpAd;

  @NonNull
  public final ConstraintLayout layoutInternalStorage;

  @NonNull
  public final LinearLayout layoutMenu;

  @NonNull
  public final ConstraintLayout layoutPhoneStorage;

  @NonNull
  public final ConstraintLayout layoutRestore;

  @NonNull
  public final ConstraintLayout layoutSdcard;

  @NonNull
  public final LinearLayout layoutStorage;

  @NonNull
  public final ConstraintLayout layoutStorageConsumption;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout llAnalyzeStorage;

  @NonNull
  public final LinearLayout llCleaner;

  /**
   * Typed as RelativeLayout, although its name starts with ll like the LinearLayout fields.
   */
  @NonNull
  public final RelativeLayout llPhoneStorage;

  @NonNull
  public final LinearLayout llRecentFiles;

  @NonNull
  public final LinearLayout llRecoverTitle;

  @NonNull
  public final LinearLayout llSecureFolder;

  @NonNull
  public final FrameLayout nativeAdd;

  /**
   * A chart view from the eazegraph charts library.
   */
  @NonNull
  public final PieChart piechart;

  /**
   * One of two RecyclerViews, with rvRecentFiles; each needs an adapter and a layout manager set
   * by the caller before it shows items.
   */
  @NonNull
  public final RecyclerView rvCategories;

  @NonNull
  public final RecyclerView rvRecentFiles;

  /**
   * ShimmerFrameLayout draws a shimmer effect over its children while shimmer is running.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final TextView tvAddedFeatures;

  @NonNull
  public final TextView tvCpDesc;

  @NonNull
  public final TextView tvCpTitle;

  @NonNull
  public final TextView tvInternalStorage;

  @NonNull
  public final TextView tvPhoneAvailable;

  @NonNull
  public final TextView tvPhoneTitle;

  @NonNull
  public final TextView tvPhoneUsed;

  @NonNull
  public final TextView tvRecoverDesc;

  @NonNull
  public final TextView tvSdcard;

  @NonNull
  public final TextView tvTitleRecover;

  @NonNull
  public final TextView tvTitleSdcard;

  @NonNull
  public final TextView tvTitleStorage;

  @NonNull
  public final TextView tvTitleStorage1;

  @NonNull
  public final TextView tvTotalStorage;

  @NonNull
  public final TextView tvUsedStorage;

  @NonNull
  public final Button viewStorage;

  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animRestore, Button btnCpAdCtr, AppCompatButton btnRestore,
      Button btnViewInternalStorage, ConstraintLayout clFeatures, ConstraintLayout clFeatures1,
      ConstraintLayout clNativeAd, ConstraintLayout clStorage, ConstraintLayout clUi,
      Group groupNewUi, Group groupOldUi, Group groupSdcardStorage, ImageView iconPhoneStorage,
      ImageView imgCpAd, ImageView ivSdcard, ImageView ivStorage, ConstraintLayout layoutCpAd,
      ConstraintLayout layoutInternalStorage, LinearLayout layoutMenu,
      ConstraintLayout layoutPhoneStorage, ConstraintLayout layoutRestore,
      ConstraintLayout layoutSdcard, LinearLayout layoutStorage,
      ConstraintLayout layoutStorageConsumption, LinearLayout linearLayout2,
      LinearLayout linearLayout3, LinearLayout llAnalyzeStorage, LinearLayout llCleaner,
      RelativeLayout llPhoneStorage, LinearLayout llRecentFiles, LinearLayout llRecoverTitle,
      LinearLayout llSecureFolder, FrameLayout nativeAdd, PieChart piechart,
      RecyclerView rvCategories, RecyclerView rvRecentFiles, ShimmerFrameLayout shimmerViewContainer,
      TextView tvAddedFeatures, TextView tvCpDesc, TextView tvCpTitle, TextView tvInternalStorage,
      TextView tvPhoneAvailable, TextView tvPhoneTitle, TextView tvPhoneUsed, TextView tvRecoverDesc,
      TextView tvSdcard, TextView tvTitleRecover, TextView tvTitleSdcard, TextView tvTitleStorage,
      TextView tvTitleStorage1, TextView tvTotalStorage, TextView tvUsedStorage, Button viewStorage) {
    // ViewDataBinding is set up first, and the view fields are assigned only after it returns;
    // _localFieldCount sets how many observable fields the subclass will track.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment stores one reference; because the fields are final, they keep these views
    // for the binding's lifetime.
    this.animRestore = animRestore;
    this.btnCpAdCtr = btnCpAdCtr;
    this.btnRestore = btnRestore;
    this.btnViewInternalStorage = btnViewInternalStorage;
    this.clFeatures = clFeatures;
    this.clFeatures1 = clFeatures1;
    this.clNativeAd = clNativeAd;
    this.clStorage = clStorage;
    this.clUi = clUi;
    this.groupNewUi = groupNewUi;
    this.groupOldUi = groupOldUi;
    this.groupSdcardStorage = groupSdcardStorage;
    this.iconPhoneStorage = iconPhoneStorage;
    this.imgCpAd = imgCpAd;
    this.ivSdcard = ivSdcard;
    this.ivStorage = ivStorage;
    this.layoutCpAd = layoutCpAd;
    this.layoutInternalStorage = layoutInternalStorage;
    this.layoutMenu = layoutMenu;
    this.layoutPhoneStorage = layoutPhoneStorage;
    this.layoutRestore = layoutRestore;
    this.layoutSdcard = layoutSdcard;
    this.layoutStorage = layoutStorage;
    this.layoutStorageConsumption = layoutStorageConsumption;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.llAnalyzeStorage = llAnalyzeStorage;
    this.llCleaner = llCleaner;
    this.llPhoneStorage = llPhoneStorage;
    this.llRecentFiles = llRecentFiles;
    this.llRecoverTitle = llRecoverTitle;
    this.llSecureFolder = llSecureFolder;
    this.nativeAdd = nativeAdd;
    this.piechart = piechart;
    this.rvCategories = rvCategories;
    this.rvRecentFiles = rvRecentFiles;
    this.shimmerViewContainer = shimmerViewContainer;
    this.tvAddedFeatures = tvAddedFeatures;
    this.tvCpDesc = tvCpDesc;
    this.tvCpTitle = tvCpTitle;
    this.tvInternalStorage = tvInternalStorage;
    this.tvPhoneAvailable = tvPhoneAvailable;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvPhoneUsed = tvPhoneUsed;
    this.tvRecoverDesc = tvRecoverDesc;
    this.tvSdcard = tvSdcard;
    this.tvTitleRecover = tvTitleRecover;
    this.tvTitleSdcard = tvTitleSdcard;
    this.tvTitleStorage = tvTitleStorage;
    this.tvTitleStorage1 = tvTitleStorage1;
    this.tvTotalStorage = tvTotalStorage;
    this.tvUsedStorage = tvUsedStorage;
    this.viewStorage = viewStorage;
  }
}
