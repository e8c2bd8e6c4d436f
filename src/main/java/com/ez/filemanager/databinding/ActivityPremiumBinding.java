/*
 * Holds public final references to the buttons, images, labels and row layouts of one layout, so
 * callers reach each view without a lookup. Every field is set exactly once, in the protected
 * constructor. The subclass ActivityPremiumBindingImpl calls that constructor after mapping the
 * inflated views. The @NonNull marks assert that each view is present once the binding is built.
 */
package com.ez.filemanager.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract, so instances come only from a subclass that finds the views and passes them up.
 */
public abstract class ActivityPremiumBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomBtnLayout;

  @NonNull
  public final Button btnBuyNow;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imgHeader;

  @NonNull
  public final ImageView ivOneChecked;

  @NonNull
  public final ImageView ivSixChecked;

  @NonNull
  public final ImageView ivYearlyChecked;

  @NonNull
  public final RelativeLayout rlOneMonths;

  @NonNull
  public final RelativeLayout rlSix;

  @NonNull
  public final RelativeLayout rlYearly;

  @NonNull
  public final TextView startFreeTrail;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView11b;

  @NonNull
  public final TextView textView11c;

  @NonNull
  public final TextView tvAccessLabel;

  @NonNull
  public final TextView tvBecomeVipLabel;

  @NonNull
  public final TextView tvLifetime;

  @NonNull
  public final TextView tvOneMonth;

  @NonNull
  public final TextView tvSix;

  /**
   * Takes one view per field, in this parameter order. The caller must match that order exactly:
   * swapping two arguments of the same type, such as two ImageViews or two TextViews, still
   * compiles but binds the wrong view to the field.
   */
  protected ActivityPremiumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomBtnLayout, Button btnBuyNow, ImageView btnClose, ImageView imageView4,
      ImageView imageView5, ImageView imgHeader, ImageView ivOneChecked, ImageView ivSixChecked,
      ImageView ivYearlyChecked, RelativeLayout rlOneMonths, RelativeLayout rlSix,
      RelativeLayout rlYearly, TextView startFreeTrail, TextView textView11, TextView textView11b,
      TextView textView11c, TextView tvAccessLabel, TextView tvBecomeVipLabel, TextView tvLifetime,
      TextView tvOneMonth, TextView tvSix) {
    // ViewDataBinding receives the binding component, the root view and the count of observed
    // local fields. The only subclass shown passes 0 for that count.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBtnLayout = bottomBtnLayout;
    this.btnBuyNow = btnBuyNow;
    this.btnClose = btnClose;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imgHeader = imgHeader;
    this.ivOneChecked = ivOneChecked;
    this.ivSixChecked = ivSixChecked;
    this.ivYearlyChecked = ivYearlyChecked;
    this.rlOneMonths = rlOneMonths;
    this.rlSix = rlSix;
    this.rlYearly = rlYearly;
    this.startFreeTrail = startFreeTrail;
    this.textView11 = textView11;
    this.textView11b = textView11b;
    this.textView11c = textView11c;
    this.tvAccessLabel = tvAccessLabel;
    this.tvBecomeVipLabel = tvBecomeVipLabel;
    this.tvLifetime = tvLifetime;
    this.tvOneMonth = tvOneMonth;
    this.tvSix = tvSix;
  }
}
