/*
 * Holds typed references to the audio player screen's views: an options container, back, delete
 * and share icons, and a Lottie animation view. The protected constructor receives views that are
 * already located, passes the binding component, root and observed-field count to ViewDataBinding,
 * and stores each view in a final field.
 */
package com.ez.filemanager.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ActivityAudioPlayerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clOptions;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LottieAnimationView lottieRunning;

  protected ActivityAudioPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clOptions, ImageView ivBack, ImageView ivDelete, ImageView ivShare,
      LottieAnimationView lottieRunning) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clOptions = clOptions;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.ivShare = ivShare;
    this.lottieRunning = lottieRunning;
  }
}
