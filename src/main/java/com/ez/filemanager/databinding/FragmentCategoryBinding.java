/*
 * Holds typed references to the views of the fragment_category layout, so callers can reach each
 * child without repeated ID lookups. Either inflate overload inflates the layout and hands its
 * root to bind. bind resolves every required child by resource ID and passes them all to the
 * private constructor. getRoot then exposes the layout's root. If any required view is absent,
 * bind stops at the first one and throws a NullPointerException naming that ID, so a returned
 * binding always has every field set.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.calverel.file.manager.explorer.R;

/**
 * Implements ViewBinding so generic code can call getRoot without knowing this class. Instances
 * hold references only and do no further lookups after construction.
 */
public final class FragmentCategoryBinding implements ViewBinding {
  /**
   * The layout's top-level view, typed as ConstraintLayout because bind casts the view it receives
   * to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDeepScan;

  @NonNull
  public final Button btnRecover;

  @NonNull
  public final ConstraintLayout clCategories;

  @NonNull
  public final ConstraintLayout clNativeAd;

  /**
   * Unlike the other icon fields this is a LottieAnimationView, so the layout element with this ID
   * must be that class or one derived from it.
   */
  @NonNull
  public final LottieAnimationView iconPhoneStorage;

  @NonNull
  public final ImageView iconRecoverStorage;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout layoutDeepScan;

  @NonNull
  public final ConstraintLayout layoutRecovered;

  @NonNull
  public final LinearLayout llAudios;

  @NonNull
  public final LinearLayout llCategory;

  @NonNull
  public final LinearLayout llFiles;

  @NonNull
  public final LinearLayout llImages;

  @NonNull
  public final LinearLayout llVideos;

  @NonNull
  public final FrameLayout nativeAd;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvPhoneTitle;

  @NonNull
  public final TextView tvRecoverIndividualFiles;

  @NonNull
  public final TextView tvRecoverTitle;

  private FragmentCategoryBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnDeepScan,
      @NonNull Button btnRecover, @NonNull ConstraintLayout clCategories,
      @NonNull ConstraintLayout clNativeAd, @NonNull LottieAnimationView iconPhoneStorage,
      @NonNull ImageView iconRecoverStorage, @NonNull ImageView ivBack,
      @NonNull ConstraintLayout layoutDeepScan, @NonNull ConstraintLayout layoutRecovered,
      @NonNull LinearLayout llAudios, @NonNull LinearLayout llCategory, @NonNull LinearLayout llFiles,
      @NonNull LinearLayout llImages, @NonNull LinearLayout llVideos, @NonNull FrameLayout nativeAd,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull TextView textView5,
      @NonNull TextView textView6, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull TextView tvPhoneTitle, @NonNull TextView tvRecoverIndividualFiles,
      @NonNull TextView tvRecoverTitle) {
    this.rootView = rootView;
    this.btnDeepScan = btnDeepScan;
    this.btnRecover = btnRecover;
    this.clCategories = clCategories;
    this.clNativeAd = clNativeAd;
    this.iconPhoneStorage = iconPhoneStorage;
    this.iconRecoverStorage = iconRecoverStorage;
    this.ivBack = ivBack;
    this.layoutDeepScan = layoutDeepScan;
    this.layoutRecovered = layoutRecovered;
    this.llAudios = llAudios;
    this.llCategory = llCategory;
    this.llFiles = llFiles;
    this.llImages = llImages;
    this.llVideos = llVideos;
    this.nativeAd = nativeAd;
    this.shimmerViewContainer = shimmerViewContainer;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvRecoverIndividualFiles = tvRecoverIndividualFiles;
    this.tvRecoverTitle = tvRecoverTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was given to bind, not a copy or a lookup.
    return rootView;
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_* attributes have no parent to turn them into
    // LayoutParams, so the caller must add the view to a container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false: with true, LayoutInflater returns the parent rather
    // than the new layout, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_category, parent, false);
    // Attaching is done by hand after inflation, so attachToParent true with a null parent throws
    // when addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing view fails only once the layout is already in
    // the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    // A labeled block: every break skips the return and lands on the error lines below, with id
    // still holding the ID that failed. For example, if btn_deep_scan and btn_recover are found
    // but cl_categories is not, id equals R.id.cl_categories when the break runs, and that name
    // goes into the message.
    missingId: {
      id = R.id.btn_deep_scan;
      // findChildViewById searches the root's child views and their descendants, not the root
      // itself. The generic result is cast to the declared type on assignment, so a view of
      // another class under this ID throws ClassCastException rather than breaking out.
      Button btnDeepScan = ViewBindings.findChildViewById(rootView, id);
      if (btnDeepScan == null) {
        break missingId;
      }

      id = R.id.btn_recover;
      Button btnRecover = ViewBindings.findChildViewById(rootView, id);
      if (btnRecover == null) {
        break missingId;
      }

      id = R.id.cl_categories;
      ConstraintLayout clCategories = ViewBindings.findChildViewById(rootView, id);
      if (clCategories == null) {
        break missingId;
      }

      id = R.id.cl_native_ad;
      ConstraintLayout clNativeAd = ViewBindings.findChildViewById(rootView, id);
      if (clNativeAd == null) {
        break missingId;
      }

      id = R.id.iconPhoneStorage;
      // The layout must use a LottieAnimationView here; an ordinary ImageView with this ID fails
      // the implicit cast.
      LottieAnimationView iconPhoneStorage = ViewBindings.findChildViewById(rootView, id);
      if (iconPhoneStorage == null) {
        break missingId;
      }

      id = R.id.iconRecoverStorage;
      ImageView iconRecoverStorage = ViewBindings.findChildViewById(rootView, id);
      if (iconRecoverStorage == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_deep_scan;
      ConstraintLayout layoutDeepScan = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeepScan == null) {
        break missingId;
      }

      id = R.id.layout_recovered;
      ConstraintLayout layoutRecovered = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecovered == null) {
        break missingId;
      }

      id = R.id.llAudios;
      LinearLayout llAudios = ViewBindings.findChildViewById(rootView, id);
      if (llAudios == null) {
        break missingId;
      }

      id = R.id.llCategory;
      LinearLayout llCategory = ViewBindings.findChildViewById(rootView, id);
      if (llCategory == null) {
        break missingId;
      }

      id = R.id.llFiles;
      LinearLayout llFiles = ViewBindings.findChildViewById(rootView, id);
      if (llFiles == null) {
        break missingId;
      }

      id = R.id.llImages;
      LinearLayout llImages = ViewBindings.findChildViewById(rootView, id);
      if (llImages == null) {
        break missingId;
      }

      id = R.id.llVideos;
      LinearLayout llVideos = ViewBindings.findChildViewById(rootView, id);
      if (llVideos == null) {
        break missingId;
      }

      id = R.id.nativeAd;
      FrameLayout nativeAd = ViewBindings.findChildViewById(rootView, id);
      if (nativeAd == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvPhoneTitle;
      TextView tvPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTitle == null) {
        break missingId;
      }

      id = R.id.tvRecoverIndividualFiles;
      TextView tvRecoverIndividualFiles = ViewBindings.findChildViewById(rootView, id);
      if (tvRecoverIndividualFiles == null) {
        break missingId;
      }

      id = R.id.tvRecoverTitle;
      TextView tvRecoverTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecoverTitle == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast requires the layout's root element to be
      // a ConstraintLayout, otherwise ClassCastException is thrown instead of the missing-view
      // error.
      return new FragmentCategoryBinding((ConstraintLayout) rootView, btnDeepScan, btnRecover,
          clCategories, clNativeAd, iconPhoneStorage, iconRecoverStorage, ivBack, layoutDeepScan,
          layoutRecovered, llAudios, llCategory, llFiles, llImages, llVideos, nativeAd,
          shimmerViewContainer, textView5, textView6, toolbar, toolbarTitle, tvPhoneTitle,
          tvRecoverIndividualFiles, tvRecoverTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message shows
    // a readable name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the exception type callers see for a layout that lacks a required
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
