/*
 * Holds the image viewer's seven views as public final fields, each set once by a subclass
 * constructor that has already located and cast it. The zoomable image is a PhotoView from the
 * chrisbanes library, so callers get its zoom API without a cast.
 */
package com.ez.filemanager.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.zipoapps.ads.PhShimmerBannerAdView;

public abstract class ActivityImageViewerBinding extends ViewDataBinding {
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
  public final PhotoView photoView;

  @NonNull
  public final TextView tvImageName;

  protected ActivityImageViewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PhShimmerBannerAdView bannerContainer, ConstraintLayout clOptions, ImageView ivBack,
      ImageView ivDelete, ImageView ivShare, PhotoView photoView, TextView tvImageName) {
    // The local field count goes straight to ViewDataBinding, which sizes its observed-field
    // tracking from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.clOptions = clOptions;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.ivShare = ivShare;
    this.photoView = photoView;
    this.tvImageName = tvImageName;
  }
}
