/*
 * Binds the fragment_restore layout to typed references for its nineteen child views plus the
 * root. inflate builds the view tree and passes its root to bind. bind finds each child by id in a
 * fixed order and builds the binding only when all are present; otherwise it throws, naming the
 * first id it could not find. The resulting object is immutable, and its public fields hand the
 * views to whatever code drives the screen.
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

public final class FragmentRestoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final LinearLayout clBtns;

  @NonNull
  public final ConstraintLayout clNativeAd;

  /**
   * Declared as CardView, so callers get the card's API for fabDelete and fabRestore, not a
   * floating action button's.
   */
  @NonNull
  public final CardView fabDelete;

  @NonNull
  public final CardView fabRestore;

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

  /**
   * The view type comes from the com.facebook.shimmer library, so its shimmer behaviour is
   * controlled through that class's own methods.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final TextView textView5;

  /**
   * This is the androidx.appcompat Toolbar, not the framework android.widget.Toolbar; the view
   * under this id in the layout must be the appcompat class.
   */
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
   * Private, so instances come only from bind, which has already rejected any null argument.
   */
  private FragmentRestoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adFrame, @NonNull LinearLayout clBtns,
      @NonNull ConstraintLayout clNativeAd, @NonNull CardView fabDelete,
      @NonNull CardView fabRestore, @NonNull ImageView imageView3, @NonNull ImageView ivBack,
      @NonNull ImageView ivFilter, @NonNull ImageView ivScannedPhotos,
      @NonNull ImageView ivSelectAll, @NonNull ImageView ivSort, @NonNull RecyclerView rvScanned,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull TextView textView5,
      @NonNull Toolbar toolbar, @NonNull TextView tvScanned, @NonNull TextView tvScannedData,
      @NonNull TextView tvScannedType, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.clBtns = clBtns;
    this.clNativeAd = clNativeAd;
    this.fabDelete = fabDelete;
    this.fabRestore = fabRestore;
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
  public static FragmentRestoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view gets no parent-derived layout params and the
    // attach branch is never taken. The caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the branch below so that bind always receives the inflated root. With
    // attachToRoot true, the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_restore, parent, false);
    // Needs a non-null parent when true, since addView is called on parent without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRestoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A break from any failed lookup skips the constructor and lands on the exception. Lookup
    // order therefore decides which id is reported: with fabRestore and toolbar both absent, the
    // message names fabRestore.
    missingId: {
      id = R.id.adFrame;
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

      id = R.id.fabDelete;
      CardView fabDelete = ViewBindings.findChildViewById(rootView, id);
      if (fabDelete == null) {
        break missingId;
      }

      id = R.id.fabRestore;
      CardView fabRestore = ViewBindings.findChildViewById(rootView, id);
      if (fabRestore == null) {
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
      // The generic lookup returns whatever view carries this id. If that view is not the declared
      // type, the assignment throws ClassCastException rather than taking the missing-id path.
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

      // The cast demands that the layout's top-level view be a ConstraintLayout, matching the
      // rootView field type.
      return new FragmentRestoreBinding((ConstraintLayout) rootView, adFrame, clBtns, clNativeAd,
          fabDelete, fabRestore, imageView3, ivBack, ivFilter, ivScannedPhotos, ivSelectAll, ivSort,
          rvScanned, shimmerViewContainer, textView5, toolbar, tvScanned, tvScannedData,
          tvScannedType, tvTitle);
    }
    // The name is looked up only on failure, so successful binds do no resource-name work. The
    // message ends in the full package:id/entry form, for example ":id/tvTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
