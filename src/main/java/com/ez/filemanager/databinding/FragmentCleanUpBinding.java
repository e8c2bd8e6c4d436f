/*
 * Declares the data-binding holder for the fragment_clean_up layout: fields expose buttons, icons,
 * labels, native-ad containers, shimmer placeholders and a pie chart. The class is abstract, so
 * instances come from the data-binding runtime through ViewDataBinding.inflateInternal, never from
 * a direct constructor call. Both inflate overloads reach that call; the three-argument one fills
 * in the default binding component first. Unlike a plain ViewBinding, there is no bind method in
 * this class with missing-ID checks, so view lookup and field assignment happen in the runtime's
 * concrete type.
 */
package com.ez.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.calverel.file.manager.explorer.R;

import org.eazegraph.lib.charts.PieChart;

/**
 * Extends ViewDataBinding rather than implementing ViewBinding, so it takes part in the
 * data-binding runtime's component and pending-binding machinery.
 */
public abstract class FragmentCleanUpBinding extends ViewDataBinding {
  @NonNull
  public final Button btnViewDownloads;

  @NonNull
  public final Button btnViewDuplicateFiles;

  /**
   * Typed as TextView despite the btn prefix, so code using it gets TextView methods, not Button
   * ones.
   */
  @NonNull
  public final TextView btnViewDuplicateRewardAd;

  @NonNull
  public final Button btnViewJunkFiles;

  @NonNull
  public final Button btnViewLargeFiles;

  @NonNull
  public final Button btnViewScreenshots;

  @NonNull
  public final TextView btnViewScreenshotsRewardAd;

  @NonNull
  public final Button btnViewVideos;

  @NonNull
  public final ConstraintLayout clNativeAd;

  @NonNull
  public final ConstraintLayout clNativeAd2;

  @NonNull
  public final ImageView iconLargeFiles;

  @NonNull
  public final ImageView iconMusic;

  @NonNull
  public final ImageView iconPhoneStorage;

  @NonNull
  public final ImageView imgDownloads;

  @NonNull
  public final ImageView imgDuplicateFile;

  @NonNull
  public final ImageView imgScreenshots;

  @NonNull
  public final ConstraintLayout layoutDownloads;

  @NonNull
  public final ConstraintLayout layoutDuplicateFile;

  @NonNull
  public final ConstraintLayout layoutLargeFiles;

  @NonNull
  public final LinearLayout layoutMenu;

  @NonNull
  public final ConstraintLayout layoutPhoneStorage;

  @NonNull
  public final ConstraintLayout layoutScreenshots;

  @NonNull
  public final ConstraintLayout layoutVideos;

  @NonNull
  public final LinearLayout llStorage;

  @NonNull
  public final LinearLayout llViewDuplicateRewardAd;

  @NonNull
  public final LinearLayout llViewScreenshotsRewardAd;

  @NonNull
  public final FrameLayout nativeAdd2;

  @NonNull
  public final FrameLayout nativeAddCenter;

  /**
   * The eazegraph PieChart, reached through this field like any other view.
   */
  @NonNull
  public final PieChart piechart;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer2;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvDownloads;

  @NonNull
  public final TextView tvDuplicateFile;

  @NonNull
  public final TextView tvFreeSpace;

  @NonNull
  public final TextView tvLargeFiles;

  @NonNull
  public final TextView tvMusic;

  @NonNull
  public final TextView tvPhoneTitle;

  @NonNull
  public final TextView tvScreenshot;

  @NonNull
  public final TextView tvTotalStorage;

  @NonNull
  public final TextView tvUsedSpace;

  @NonNull
  public final TextView tvVideos;

  /**
   * Protected so that only subclasses can build an instance; each view argument is stored once and
   * never reassigned.
   */
  protected FragmentCleanUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnViewDownloads, Button btnViewDuplicateFiles, TextView btnViewDuplicateRewardAd,
      Button btnViewJunkFiles, Button btnViewLargeFiles, Button btnViewScreenshots,
      TextView btnViewScreenshotsRewardAd, Button btnViewVideos, ConstraintLayout clNativeAd,
      ConstraintLayout clNativeAd2, ImageView iconLargeFiles, ImageView iconMusic,
      ImageView iconPhoneStorage, ImageView imgDownloads, ImageView imgDuplicateFile,
      ImageView imgScreenshots, ConstraintLayout layoutDownloads,
      ConstraintLayout layoutDuplicateFile, ConstraintLayout layoutLargeFiles,
      LinearLayout layoutMenu, ConstraintLayout layoutPhoneStorage,
      ConstraintLayout layoutScreenshots, ConstraintLayout layoutVideos, LinearLayout llStorage,
      LinearLayout llViewDuplicateRewardAd, LinearLayout llViewScreenshotsRewardAd,
      FrameLayout nativeAdd2, FrameLayout nativeAddCenter, PieChart piechart,
      ShimmerFrameLayout shimmerViewContainer, ShimmerFrameLayout shimmerViewContainer2,
      TextView textView5, TextView textView6, TextView textView7, TextView textView8,
      TextView textView9, TextView tvDownloads, TextView tvDuplicateFile, TextView tvFreeSpace,
      TextView tvLargeFiles, TextView tvMusic, TextView tvPhoneTitle, TextView tvScreenshot,
      TextView tvTotalStorage, TextView tvUsedSpace, TextView tvVideos) {
    // The first three arguments go straight to ViewDataBinding; _localFieldCount sets how many
    // observable local variables the base class tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnViewDownloads = btnViewDownloads;
    this.btnViewDuplicateFiles = btnViewDuplicateFiles;
    this.btnViewDuplicateRewardAd = btnViewDuplicateRewardAd;
    this.btnViewJunkFiles = btnViewJunkFiles;
    this.btnViewLargeFiles = btnViewLargeFiles;
    this.btnViewScreenshots = btnViewScreenshots;
    this.btnViewScreenshotsRewardAd = btnViewScreenshotsRewardAd;
    this.btnViewVideos = btnViewVideos;
    this.clNativeAd = clNativeAd;
    this.clNativeAd2 = clNativeAd2;
    this.iconLargeFiles = iconLargeFiles;
    this.iconMusic = iconMusic;
    this.iconPhoneStorage = iconPhoneStorage;
    this.imgDownloads = imgDownloads;
    this.imgDuplicateFile = imgDuplicateFile;
    this.imgScreenshots = imgScreenshots;
    this.layoutDownloads = layoutDownloads;
    this.layoutDuplicateFile = layoutDuplicateFile;
    this.layoutLargeFiles = layoutLargeFiles;
    this.layoutMenu = layoutMenu;
    this.layoutPhoneStorage = layoutPhoneStorage;
    this.layoutScreenshots = layoutScreenshots;
    this.layoutVideos = layoutVideos;
    this.llStorage = llStorage;
    this.llViewDuplicateRewardAd = llViewDuplicateRewardAd;
    this.llViewScreenshotsRewardAd = llViewScreenshotsRewardAd;
    this.nativeAdd2 = nativeAdd2;
    this.nativeAddCenter = nativeAddCenter;
    this.piechart = piechart;
    this.shimmerViewContainer = shimmerViewContainer;
    this.shimmerViewContainer2 = shimmerViewContainer2;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.tvDownloads = tvDownloads;
    this.tvDuplicateFile = tvDuplicateFile;
    this.tvFreeSpace = tvFreeSpace;
    this.tvLargeFiles = tvLargeFiles;
    this.tvMusic = tvMusic;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvScreenshot = tvScreenshot;
    this.tvTotalStorage = tvTotalStorage;
    this.tvUsedSpace = tvUsedSpace;
    this.tvVideos = tvVideos;
  }

  @NonNull
  public static FragmentCleanUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil.getDefaultComponent(), which is null unless a default component was
    // set, and forwards everything else unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overload that takes an explicit component is deprecated; new callers go through the
   * three-argument form.
   */
  @NonNull
  @Deprecated
  public static FragmentCleanUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding inflate, attachToRoot is passed through as given, and
    // inflateInternal handles both the attaching and the binding. The explicit type argument fixes
    // the result type to this class.
    return ViewDataBinding.<FragmentCleanUpBinding>inflateInternal(inflater, R.layout.fragment_clean_up, root, attachToRoot, component);
  }
}
