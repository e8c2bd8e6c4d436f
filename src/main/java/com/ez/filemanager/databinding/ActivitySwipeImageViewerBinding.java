/*
 * Gives typed access to the views of the swipe image viewer layout through plain view binding,
 * without the data binding runtime. Callers use either inflate overload, both of which end in
 * bind, or call bind on a view they inflated themselves. bind looks up each required child by id
 * and either builds the binding or throws, so a returned instance holds all nine looked-up views.
 * getRoot returns the root ConstraintLayout, which is also exposed as main.
 */
package com.ez.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.calverel.file.manager.explorer.R;
import com.zipoapps.ads.PhShimmerBannerAdView;

public final class ActivitySwipeImageViewerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PhShimmerBannerAdView bannerContainer;

  @NonNull
  public final ConstraintLayout clEmptyView;

  @NonNull
  public final ConstraintLayout clOptions;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivShare;

  /**
   * Same object as the root: bind casts rootView itself instead of searching for a child with this
   * id.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView tvEmptyView;

  @NonNull
  public final TextView tvImageName;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivitySwipeImageViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhShimmerBannerAdView bannerContainer, @NonNull ConstraintLayout clEmptyView,
      @NonNull ConstraintLayout clOptions, @NonNull ImageView ivBack, @NonNull ImageView ivDelete,
      @NonNull ImageView ivShare, @NonNull ConstraintLayout main, @NonNull TextView tvEmptyView,
      @NonNull TextView tvImageName, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.clEmptyView = clEmptyView;
    this.clOptions = clOptions;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.ivShare = ivShare;
    this.main = main;
    this.tvEmptyView = tvEmptyView;
    this.tvImageName = tvImageName;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the layout parameters declared on the root are not resolved against any
   * container.
   */
  @NonNull
  public static ActivitySwipeImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySwipeImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the returned view is the layout root that bind
    // needs. When attachToParent is true the root is added afterwards, and parent must then be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_swipe_image_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are looked up in a fixed order, so when several are missing the error names the first,
   * with banner_container checked first.
   */
  @NonNull
  public static ActivitySwipeImageViewerBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.banner_container;
      PhShimmerBannerAdView bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.clEmptyView;
      ConstraintLayout clEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (clEmptyView == null) {
        break missingId;
      }

      id = R.id.clOptions;
      ConstraintLayout clOptions = ViewBindings.findChildViewById(rootView, id);
      if (clOptions == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      // Needs no lookup or null check; if rootView is not a ConstraintLayout, this cast throws a
      // ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tvEmptyView;
      TextView tvEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyView == null) {
        break missingId;
      }

      id = R.id.tvImageName;
      TextView tvImageName = ViewBindings.findChildViewById(rootView, id);
      if (tvImageName == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded.
      return new ActivitySwipeImageViewerBinding((ConstraintLayout) rootView, bannerContainer,
          clEmptyView, clOptions, ivBack, ivDelete, ivShare, main, tvEmptyView, tvImageName,
          viewPager);
    }
    // getResourceName turns the id left by the failed step into its full resource name, for
    // example one ending in id/viewPager when the pager is absent. The exception message then
    // carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
