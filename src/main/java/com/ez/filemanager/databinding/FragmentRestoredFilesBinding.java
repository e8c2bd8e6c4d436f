/*
 * Holds typed references to the views of the restored-files layout so callers can reach them
 * without repeated ID lookups. An instance comes from one of the inflate overloads or from bind on
 * a view tree already inflated from that layout, and both paths end in bind, which resolves
 * nineteen child views plus the root and hands them to the private constructor. All references are
 * final, so a binding stays tied to the one view tree it was built from, and each new inflation
 * needs a new binding.
 */
package com.ez.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.calverel.file.manager.explorer.R;

/**
 * Implements ViewBinding so code that handles bindings in general can call getRoot without knowing
 * this concrete layout type.
 */
public final class FragmentRestoredFilesBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, whose return type narrows ViewBinding's View to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adFrame;

  /**
   * Typed as LinearLayout, so the view with ID cl_btns in this layout must be a LinearLayout or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout clBtns;

  @NonNull
  public final ConstraintLayout clNativeAd;

  @NonNull
  public final CardView fabCopy;

  @NonNull
  public final CardView fabDelete;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivScannedPhotos;

  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final RecyclerView rvScanned;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvScanned;

  @NonNull
  public final TextView tvScannedData;

  @NonNull
  public final TextView tvScannedType;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that every instance comes through bind, which has already checked each argument for
   * null.
   */
  private FragmentRestoredFilesBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adFrame, @NonNull LinearLayout clBtns,
      @NonNull ConstraintLayout clNativeAd, @NonNull CardView fabCopy, @NonNull CardView fabDelete,
      @NonNull ImageView imageView3, @NonNull ImageView ivBack, @NonNull ImageView ivFilter,
      @NonNull ImageView ivScannedPhotos, @NonNull ImageView ivSelectAll, @NonNull ImageView ivSort,
      @NonNull RecyclerView rvScanned, @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull TextView textView5, @NonNull Toolbar toolbar, @NonNull TextView tvScanned,
      @NonNull TextView tvScannedData, @NonNull TextView tvScannedType, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.clBtns = clBtns;
    this.clNativeAd = clNativeAd;
    this.fabCopy = fabCopy;
    this.fabDelete = fabDelete;
    this.imageView3 = imageView3;
    this.ivBack = ivBack;
    this.ivFilter = ivFilter;
    this.ivScannedPhotos = ivScannedPhotos;
    this.ivSelectAll = ivSelectAll;
    this.ivSort = ivSort;
    this.rvScanned = rvScanned;
    this.shimmerViewContainer = shimmerViewContainer;
    this.textView5 = textView5;
    this.toolbar = toolbar;
    this.tvScanned = tvScanned;
    this.tvScannedData = tvScannedData;
    this.tvScannedType = tvScannedType;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRestoredFilesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no layout parameters from a parent and is not
    // attached; the caller must place getRoot() in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRestoredFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attachToParent is true. With true the
    // inflater would return the parent rather than the layout's own root, and bind would then
    // search and cast the wrong view. The parent is used here only to build the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_restored_files, parent, false);
    // If attachToParent is true and parent is null, addView throws, so callers must supply a
    // parent whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRestoredFilesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching. When a break leaves this labeled block, id
    // therefore names the first view not found, and no later lookups run.
    missingId: {
      id = R.id.adFrame;
      // findChildViewById searches the descendants of rootView. Its result is cast to the declared
      // type on assignment, so a view of the wrong class fails here with ClassCastException, not
      // with the missing-view error.
      FrameLayout adFrame = ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }

      id = R.id.cl_btns;
      LinearLayout clBtns = ViewBindings.findChildViewById(rootView, id);
      if (clBtns == null) {
        break missingId;
      }

      id = R.id.cl_native_ad;
      ConstraintLayout clNativeAd = ViewBindings.findChildViewById(rootView, id);
      if (clNativeAd == null) {
        break missingId;
      }

      id = R.id.fabCopy;
      CardView fabCopy = ViewBindings.findChildViewById(rootView, id);
      if (fabCopy == null) {
        break missingId;
      }

      id = R.id.fabDelete;
      CardView fabDelete = ViewBindings.findChildViewById(rootView, id);
      if (fabDelete == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivFilter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.ivScannedPhotos;
      ImageView ivScannedPhotos = ViewBindings.findChildViewById(rootView, id);
      if (ivScannedPhotos == null) {
        break missingId;
      }

      id = R.id.ivSelectAll;
      ImageView ivSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAll == null) {
        break missingId;
      }

      id = R.id.ivSort;
      ImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.rvScanned;
      RecyclerView rvScanned = ViewBindings.findChildViewById(rootView, id);
      if (rvScanned == null) {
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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvScanned;
      TextView tvScanned = ViewBindings.findChildViewById(rootView, id);
      if (tvScanned == null) {
        break missingId;
      }

      id = R.id.tvScannedData;
      TextView tvScannedData = ViewBindings.findChildViewById(rootView, id);
      if (tvScannedData == null) {
        break missingId;
      }

      id = R.id.tvScannedType;
      TextView tvScannedType = ViewBindings.findChildViewById(rootView, id);
      if (tvScannedType == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups found a view. The cast assumes the layout's
      // top-level view is a ConstraintLayout; any other root type throws ClassCastException here.
      return new FragmentRestoredFilesBinding((ConstraintLayout) rootView, adFrame, clBtns,
          clNativeAd, fabCopy, fabDelete, imageView3, ivBack, ivFilter, ivScannedPhotos, ivSelectAll,
          ivSort, rvScanned, shimmerViewContainer, textView5, toolbar, tvScanned, tvScannedData,
          tvScannedType, tvTitle);
    }
    // getResourceName turns the numeric ID into a readable package:id/entry name. For example, if
    // adFrame is found but cl_btns is not, id still holds R.id.cl_btns and the message ends in
    // ":id/cl_btns".
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view fails at bind time with this message, so no field is
    // ever left holding null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
