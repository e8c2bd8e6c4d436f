/*
 * Holds direct references to the views of the storage consumption screen, so callers can reach
 * them without repeated lookups. The abstract class extends the androidx data binding base. A
 * subclass finds and casts the views and hands them to the protected constructor, which forwards
 * the binding component, root and observed field count to ViewDataBinding and keeps each view in a
 * final field. The views make up a header with back and premium controls, an overall pie chart
 * with used and total storage text, and four category cards (photos, videos, music and others).
 * Each card pairs an icon, a title, a count, a pie chart, a consumption value and a size unit. A
 * native ad frame, its shimmer placeholder and a banner ad view complete the screen.
 */
package com.ez.filemanager.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zipoapps.ads.PhShimmerBannerAdView;

import org.eazegraph.lib.charts.PieChart;

public abstract class ActivityStorageConsumptionBinding extends ViewDataBinding {
  /**
   * Banner ad view; ActivityStorageConsumptionBindingImpl takes it from slot 44, the highest slot
   * it maps.
   */
  @NonNull
  public final PhShimmerBannerAdView bannerContainer;

  @NonNull
  public final ConstraintLayout clAudios;

  @NonNull
  public final ConstraintLayout clNativeAd2;

  @NonNull
  public final ConstraintLayout clOthers;

  @NonNull
  public final ConstraintLayout clPhotos;

  @NonNull
  public final ConstraintLayout clVideos;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView iconMusicStorage;

  @NonNull
  public final ImageView iconOtherStorage;

  @NonNull
  public final ImageView iconPhoneStorage;

  @NonNull
  public final ImageView iconVideosStorage;

  @NonNull
  public final ImageView imgPremium;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as a RelativeLayout, not an ImageView, so callers can only use View and ViewGroup
   * methods on it.
   */
  @NonNull
  public final RelativeLayout ivGoPremium;

  @NonNull
  public final LinearLayout layoutMenu;

  @NonNull
  public final LinearLayout llStorage;

  @NonNull
  public final FrameLayout nativeAddCenter;

  /**
   * Overall storage chart; each of the other four PieChart fields belongs to one category card.
   */
  @NonNull
  public final PieChart piechart;

  @NonNull
  public final PieChart piechartMusic;

  @NonNull
  public final PieChart piechartOthers;

  @NonNull
  public final PieChart piechartPhotos;

  @NonNull
  public final PieChart piechartVideos;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainerCenter;

  @NonNull
  public final TextView tvMusicConsumption;

  @NonNull
  public final TextView tvMusicCount;

  @NonNull
  public final TextView tvMusicSizeUnit;

  @NonNull
  public final TextView tvMusicTitle;

  @NonNull
  public final TextView tvOhtersTitle;

  @NonNull
  public final TextView tvOtherConsumption;

  @NonNull
  public final TextView tvOtherSizeUnit;

  @NonNull
  public final TextView tvOthersCount;

  @NonNull
  public final TextView tvPhoneTitle;

  /**
   * Photo card texts. The consumption number and its size unit are separate TextViews, so the
   * value and the unit are set apart; the video, music and other cards follow the same pattern.
   */
  @NonNull
  public final TextView tvPhotosConsumption;

  @NonNull
  public final TextView tvPhotosCount;

  @NonNull
  public final TextView tvPhotosSizeUnit;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final TextView tvTotalStorage;

  @NonNull
  public final TextView tvUsedStorage;

  @NonNull
  public final TextView tvVideosConsumption;

  @NonNull
  public final TextView tvVideosCount;

  @NonNull
  public final TextView tvVideosSizeUnit;

  @NonNull
  public final TextView tvVideosTitle;

  /**
   * Parameters come in the sorted order of their field names, not in layout order.
   * ActivityStorageConsumptionBindingImpl passes its slot casts in exactly this order, so adding
   * or moving a parameter means moving the matching cast there too.
   */
  protected ActivityStorageConsumptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PhShimmerBannerAdView bannerContainer, ConstraintLayout clAudios,
      ConstraintLayout clNativeAd2, ConstraintLayout clOthers, ConstraintLayout clPhotos,
      ConstraintLayout clVideos, ConstraintLayout header, ImageView iconMusicStorage,
      ImageView iconOtherStorage, ImageView iconPhoneStorage, ImageView iconVideosStorage,
      ImageView imgPremium, ImageView ivBack, RelativeLayout ivGoPremium, LinearLayout layoutMenu,
      LinearLayout llStorage, FrameLayout nativeAddCenter, PieChart piechart, PieChart piechartMusic,
      PieChart piechartOthers, PieChart piechartPhotos, PieChart piechartVideos,
      ShimmerFrameLayout shimmerViewContainerCenter, TextView tvMusicConsumption,
      TextView tvMusicCount, TextView tvMusicSizeUnit, TextView tvMusicTitle,
      TextView tvOhtersTitle, TextView tvOtherConsumption, TextView tvOtherSizeUnit,
      TextView tvOthersCount, TextView tvPhoneTitle, TextView tvPhotosConsumption,
      TextView tvPhotosCount, TextView tvPhotosSizeUnit, TextView tvToolbarTitle,
      TextView tvTotalStorage, TextView tvUsedStorage, TextView tvVideosConsumption,
      TextView tvVideosCount, TextView tvVideosSizeUnit, TextView tvVideosTitle) {
    // The super call must come first. It records the root view and sets up tracking for
    // _localFieldCount observable fields; the Impl passes 0, so none are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.clAudios = clAudios;
    this.clNativeAd2 = clNativeAd2;
    this.clOthers = clOthers;
    this.clPhotos = clPhotos;
    this.clVideos = clVideos;
    this.header = header;
    this.iconMusicStorage = iconMusicStorage;
    this.iconOtherStorage = iconOtherStorage;
    this.iconPhoneStorage = iconPhoneStorage;
    this.iconVideosStorage = iconVideosStorage;
    this.imgPremium = imgPremium;
    this.ivBack = ivBack;
    this.ivGoPremium = ivGoPremium;
    this.layoutMenu = layoutMenu;
    this.llStorage = llStorage;
    this.nativeAddCenter = nativeAddCenter;
    this.piechart = piechart;
    this.piechartMusic = piechartMusic;
    this.piechartOthers = piechartOthers;
    this.piechartPhotos = piechartPhotos;
    this.piechartVideos = piechartVideos;
    this.shimmerViewContainerCenter = shimmerViewContainerCenter;
    this.tvMusicConsumption = tvMusicConsumption;
    this.tvMusicCount = tvMusicCount;
    this.tvMusicSizeUnit = tvMusicSizeUnit;
    this.tvMusicTitle = tvMusicTitle;
    this.tvOhtersTitle = tvOhtersTitle;
    this.tvOtherConsumption = tvOtherConsumption;
    this.tvOtherSizeUnit = tvOtherSizeUnit;
    this.tvOthersCount = tvOthersCount;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvPhotosConsumption = tvPhotosConsumption;
    this.tvPhotosCount = tvPhotosCount;
    this.tvPhotosSizeUnit = tvPhotosSizeUnit;
    this.tvToolbarTitle = tvToolbarTitle;
    this.tvTotalStorage = tvTotalStorage;
    this.tvUsedStorage = tvUsedStorage;
    this.tvVideosConsumption = tvVideosConsumption;
    this.tvVideosCount = tvVideosCount;
    this.tvVideosSizeUnit = tvVideosSizeUnit;
    this.tvVideosTitle = tvVideosTitle;
  }
}
