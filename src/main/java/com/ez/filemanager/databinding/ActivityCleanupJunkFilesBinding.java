/*
 * Holds typed references to the views of a junk-file cleanup screen: a header with back and
 * premium controls, progress and check animations, a file-size readout, a phone-storage row, a
 * delete button and a banner. A subclass casts each view found in the inflated tree and passes it
 * to the protected constructor. That constructor stores each one once in a public final field.
 * Each field is marked @NonNull, so the layout has to contain each view.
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

import com.airbnb.lottie.LottieAnimationView;
import com.zipoapps.ads.PhShimmerBannerAdView;

public abstract class ActivityCleanupJunkFilesBinding extends ViewDataBinding {
  @NonNull
  public final PhShimmerBannerAdView bannerContainer;

  @NonNull
  public final Button btnDeleteJunkFiles;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView iconPhoneStorage;

  @NonNull
  public final ImageView imgCircle;

  @NonNull
  public final ImageView imgPremium;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as RelativeLayout, not ImageView, so only layout and View methods are available on it.
   */
  @NonNull
  public final RelativeLayout ivGoPremium;

  @NonNull
  public final ConstraintLayout layoutPhoneStorage;

  @NonNull
  public final LinearLayout llFilesSize;

  /**
   * Two LottieAnimationView fields share one type, so the constructor tells them apart only by
   * argument position.
   */
  @NonNull
  public final LottieAnimationView lottieCheck;

  @NonNull
  public final LottieAnimationView lottieProcessing;

  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView tvFileSizeUnit;

  @NonNull
  public final TextView tvFilesSize;

  @NonNull
  public final TextView tvPhoneTitle;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Four ImageView, five TextView, two ConstraintLayout, two RelativeLayout and two
   * LottieAnimationView parameters share types. A subclass that reorders arguments of the same
   * type still compiles but fills the wrong fields.
   */
  protected ActivityCleanupJunkFilesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PhShimmerBannerAdView bannerContainer, Button btnDeleteJunkFiles,
      ConstraintLayout header, ImageView iconPhoneStorage, ImageView imgCircle,
      ImageView imgPremium, ImageView ivBack, RelativeLayout ivGoPremium,
      ConstraintLayout layoutPhoneStorage, LinearLayout llFilesSize, LottieAnimationView lottieCheck,
      LottieAnimationView lottieProcessing, RelativeLayout rlProgress, TextView textView14,
      TextView tvFileSizeUnit, TextView tvFilesSize, TextView tvPhoneTitle, TextView tvToolbarTitle) {
    // The base class has to be set up before any field is assigned; it keeps the component, the
    // root and the observed local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.btnDeleteJunkFiles = btnDeleteJunkFiles;
    this.header = header;
    this.iconPhoneStorage = iconPhoneStorage;
    this.imgCircle = imgCircle;
    this.imgPremium = imgPremium;
    this.ivBack = ivBack;
    this.ivGoPremium = ivGoPremium;
    this.layoutPhoneStorage = layoutPhoneStorage;
    this.llFilesSize = llFilesSize;
    this.lottieCheck = lottieCheck;
    this.lottieProcessing = lottieProcessing;
    this.rlProgress = rlProgress;
    this.textView14 = textView14;
    this.tvFileSizeUnit = tvFileSizeUnit;
    this.tvFilesSize = tvFilesSize;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvToolbarTitle = tvToolbarTitle;
  }
}
