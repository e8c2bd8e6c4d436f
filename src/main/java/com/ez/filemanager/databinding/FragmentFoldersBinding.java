/*
 * Wraps the fragment_folders layout for view binding: inflate builds the view tree, then bind
 * finds each required child by ID and keeps typed references to them. bind looks up the seven
 * children in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that names that ID; otherwise every field is non-null.
 */
package com.ez.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.calverel.file.manager.explorer.R;

public final class FragmentFoldersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final ConstraintLayout clNativeAd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvFolders;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private FragmentFoldersBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adFrame,
      @NonNull ConstraintLayout clNativeAd, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvFolders, @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.clNativeAd = clNativeAd;
    this.ivBack = ivBack;
    this.rvFolders = rvFolders;
    this.shimmerViewContainer = shimmerViewContainer;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFoldersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFoldersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the root afterwards; passing parent still
    // lets the inflater build layout params for it. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_folders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFoldersBinding bind(@NonNull View rootView) {
    // Holds the ID last looked up, so after a break it names the view that was missing.
    int id;
    // Each null result breaks out of this block; control reaches the return only when all seven
    // lookups succeed.
    missingId: {
      id = R.id.adFrame;
      FrameLayout adFrame = ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }

      id = R.id.cl_native_ad;
      ConstraintLayout clNativeAd = ViewBindings.findChildViewById(rootView, id);
      if (clNativeAd == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvFolders;
      RecyclerView rvFolders = ViewBindings.findChildViewById(rootView, id);
      if (rvFolders == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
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

      // The root itself is cast to ConstraintLayout; a layout with a different root type throws
      // ClassCastException here.
      return new FragmentFoldersBinding((ConstraintLayout) rootView, adFrame, clNativeAd, ivBack,
          rvFolders, shimmerViewContainer, toolbar, toolbarTitle);
    }
    // getResourceName gives the full resource name, such as package:id/rvFolders, so the message
    // points at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
