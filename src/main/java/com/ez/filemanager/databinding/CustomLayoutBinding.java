/*
 * Declares the toolbar binding fields: a premium ImageView, a LottieAnimationView named imgVault,
 * a navigation icon, the Toolbar and a title TextView. The class is an abstract ViewDataBinding,
 * so a subclass supplies the views it has located. The constructor forwards the binding component,
 * root and observable field count to the superclass and stores each view in a final field.
 */
package com.ez.filemanager.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class CustomLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgPremium;

  @NonNull
  public final LottieAnimationView imgVault;

  @NonNull
  public final ImageView ivToolbarNavigation;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvToolbarTitle;

  protected CustomLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgPremium, LottieAnimationView imgVault, ImageView ivToolbarNavigation,
      Toolbar toolbar, TextView tvToolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgPremium = imgPremium;
    this.imgVault = imgVault;
    this.ivToolbarNavigation = ivToolbarNavigation;
    this.toolbar = toolbar;
    this.tvToolbarTitle = tvToolbarTitle;
  }
}
