/*
 * Declares the player screen's view references as public final fields, so callers reach each
 * widget directly with no lookup by id. The constructor receives every view already located and
 * cast by a subclass and stores it once; the fields never change afterwards. The binding
 * component, root view and local field count go straight to ViewDataBinding, which owns rebinding.
 * Unlike the file-picker binding, this class offers no inflate helpers, so an instance comes only
 * from a subclass constructor.
 */
package com.ez.filemanager.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.airbnb.lottie.LottieAnimationView;
import com.zipoapps.ads.PhShimmerBannerAdView;

public abstract class ActivityExoPlayerBinding extends ViewDataBinding {
  @NonNull
  public final TextView artistNameTextViewMin;

  @NonNull
  public final TextView audioNameTextView;

  @NonNull
  public final TextView audioNameTextViewMin;

  @NonNull
  public final ImageView back15ImageView;

  @NonNull
  public final PhShimmerBannerAdView bannerContainer;

  @NonNull
  public final ConstraintLayout clOptions;

  @NonNull
  public final ImageView forward15ImageView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LottieAnimationView lottieRunning;

  @NonNull
  public final ImageView nextImageView;

  @NonNull
  public final Space playPauseBottomSpace;

  @NonNull
  public final ImageView playPauseImageView;

  @NonNull
  public final FrameLayout playPauseLayout;

  @NonNull
  public final Space playPauseTopSpace;

  @NonNull
  public final ImageView prevImageView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final ConstraintLayout topFrameLayout;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvStart;

  /**
   * Parameters arrive in alphabetical field order, and a caller must pass views in exactly this
   * order. Several share a type, such as the eight ImageView and five TextView arguments, so a
   * swap between two of them still compiles but wires the wrong widget.
   */
  protected ActivityExoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView artistNameTextViewMin, TextView audioNameTextView, TextView audioNameTextViewMin,
      ImageView back15ImageView, PhShimmerBannerAdView bannerContainer,
      ConstraintLayout clOptions, ImageView forward15ImageView, ImageView ivBack,
      ImageView ivDelete, ImageView ivShare, LottieAnimationView lottieRunning,
      ImageView nextImageView, Space playPauseBottomSpace, ImageView playPauseImageView,
      FrameLayout playPauseLayout, Space playPauseTopSpace, ImageView prevImageView,
      SeekBar seekBar, ConstraintLayout topFrameLayout, TextView tvEnd, TextView tvStart) {
    // The super call must come first, and with a local field count of zero the base class tracks
    // no observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.artistNameTextViewMin = artistNameTextViewMin;
    this.audioNameTextView = audioNameTextView;
    this.audioNameTextViewMin = audioNameTextViewMin;
    this.back15ImageView = back15ImageView;
    this.bannerContainer = bannerContainer;
    this.clOptions = clOptions;
    this.forward15ImageView = forward15ImageView;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.ivShare = ivShare;
    this.lottieRunning = lottieRunning;
    this.nextImageView = nextImageView;
    this.playPauseBottomSpace = playPauseBottomSpace;
    this.playPauseImageView = playPauseImageView;
    this.playPauseLayout = playPauseLayout;
    this.playPauseTopSpace = playPauseTopSpace;
    this.prevImageView = prevImageView;
    this.seekBar = seekBar;
    this.topFrameLayout = topFrameLayout;
    this.tvEnd = tvEnd;
    this.tvStart = tvStart;
  }
}
