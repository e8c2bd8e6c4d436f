/*
 * Declares the binding fields for the video viewer screen: a banner ad view, an options bar with
 * back, delete and share icons, a name TextView and a VideoView. The class is abstract, so a
 * subclass supplies the views it has already located. The constructor passes the binding
 * component, root and observable field count to ViewDataBinding and stores each view once in a
 * final field.
 */
package com.ez.filemanager.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zipoapps.ads.PhShimmerBannerAdView;

public abstract class ActivityVideoViewerBinding extends ViewDataBinding {
  @NonNull
  public final PhShimmerBannerAdView bannerContainer;

  @NonNull
  public final ConstraintLayout clOptions;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView tvVideoName;

  @NonNull
  public final VideoView vdVw;

  protected ActivityVideoViewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PhShimmerBannerAdView bannerContainer, ConstraintLayout clOptions, ImageView ivBack,
      ImageView ivDelete, ImageView ivShare, ConstraintLayout mainLayout, TextView tvVideoName,
      VideoView vdVw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.clOptions = clOptions;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.ivShare = ivShare;
    this.mainLayout = mainLayout;
    this.tvVideoName = tvVideoName;
    this.vdVw = vdVw;
  }
}
