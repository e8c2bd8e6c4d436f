/*
 * Declares typed view references for the premium purchase screen. The screen has a pager with a
 * page indicator, a feature list, and four plan options: a default one plus second, third and
 * lifetime cards. Each plan has a check icon and price or title labels, and there are close,
 * cancel and terms controls. The class is abstract: a concrete subclass locates the views and
 * passes them to the protected constructor, which stores them after ViewDataBinding setup. The
 * static inflate methods resolve the layout through ViewDataBinding.inflateInternal, which builds
 * the generated binding for that layout.
 */
package com.ez.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calverel.file.manager.explorer.R;
import com.rd.PageIndicatorView;

public abstract class ActivityNewPremiumBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  /**
   * Unlike the other three plan options, the default plan's container is a ConstraintLayout rather
   * than a CardView.
   */
  @NonNull
  public final ConstraintLayout btnDefaultSku;

  @NonNull
  public final CardView btnLifeTimeSku;

  @NonNull
  public final CardView btnSecondSku;

  @NonNull
  public final CardView btnThirdSku;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView ivCheckDefault;

  @NonNull
  public final ImageView ivLifeTimeCheck;

  @NonNull
  public final ImageView ivSecondCheck;

  @NonNull
  public final ImageView ivThirdCheck;

  @NonNull
  public final LinearLayout llCards;

  @NonNull
  public final PageIndicatorView pageIndicatorView;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final RecyclerView rvFeature;

  @NonNull
  public final ViewPager sViewPager;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView tvDefaultPeriod;

  @NonNull
  public final TextView tvDefaultPrice;

  @NonNull
  public final TextView tvLifeTimePrice;

  @NonNull
  public final TextView tvLifeTimeTitle;

  @NonNull
  public final TextView tvSecondPrice;

  @NonNull
  public final TextView tvSecondTitle;

  @NonNull
  public final TextView tvSecondTrial;

  @NonNull
  public final TextView tvTermsAndConditions;

  @NonNull
  public final TextView tvThirdPrice;

  @NonNull
  public final TextView tvThirdTitle;

  /**
   * Parameters follow alphabetical field order, not layout order. A subclass must pass each view
   * in exactly this position, because many share a type and a swapped argument would still
   * compile.
   */
  protected ActivityNewPremiumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, ConstraintLayout btnDefaultSku, CardView btnLifeTimeSku,
      CardView btnSecondSku, CardView btnThirdSku, ImageView imgClose, ImageView ivCheckDefault,
      ImageView ivLifeTimeCheck, ImageView ivSecondCheck, ImageView ivThirdCheck,
      LinearLayout llCards, PageIndicatorView pageIndicatorView, ConstraintLayout parentLayout,
      RecyclerView rvFeature, ViewPager sViewPager, TextView textView10, TextView textView15,
      TextView textView16, TextView tvDefaultPeriod, TextView tvDefaultPrice,
      TextView tvLifeTimePrice, TextView tvLifeTimeTitle, TextView tvSecondPrice,
      TextView tvSecondTitle, TextView tvSecondTrial, TextView tvTermsAndConditions,
      TextView tvThirdPrice, TextView tvThirdTitle) {
    // _localFieldCount is the number of observable fields the binding tracks; the implementation
    // in this package passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnDefaultSku = btnDefaultSku;
    this.btnLifeTimeSku = btnLifeTimeSku;
    this.btnSecondSku = btnSecondSku;
    this.btnThirdSku = btnThirdSku;
    this.imgClose = imgClose;
    this.ivCheckDefault = ivCheckDefault;
    this.ivLifeTimeCheck = ivLifeTimeCheck;
    this.ivSecondCheck = ivSecondCheck;
    this.ivThirdCheck = ivThirdCheck;
    this.llCards = llCards;
    this.pageIndicatorView = pageIndicatorView;
    this.parentLayout = parentLayout;
    this.rvFeature = rvFeature;
    this.sViewPager = sViewPager;
    this.textView10 = textView10;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.tvDefaultPeriod = tvDefaultPeriod;
    this.tvDefaultPrice = tvDefaultPrice;
    this.tvLifeTimePrice = tvLifeTimePrice;
    this.tvLifeTimeTitle = tvLifeTimeTitle;
    this.tvSecondPrice = tvSecondPrice;
    this.tvSecondTitle = tvSecondTitle;
    this.tvSecondTrial = tvSecondTrial;
    this.tvTermsAndConditions = tvTermsAndConditions;
    this.tvThirdPrice = tvThirdPrice;
    this.tvThirdTitle = tvThirdTitle;
  }

  @NonNull
  public static ActivityNewPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default DataBindingComponent, which is null unless one was registered.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller must add the returned root to a
    // window or container itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_new_premium, null, false, component);
  }
}
