/*
 * Binds the scan layout's ConstraintLayout root and twenty-seven child views into final typed
 * fields. Both inflate overloads inflate fragment_scan and pass the result to bind, and bind is
 * also the way in for a tree inflated elsewhere. bind tries each ID in a fixed order. It builds
 * the binding only when every view exists and otherwise throws, naming the first ID it could not
 * find. The fields mix several ConstraintLayout groups with a LottieAnimationView, two
 * AppCompatButtons, a ShimmerFrameLayout, image views and text views, all usable as soon as bind
 * returns.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.calverel.file.manager.explorer.R;

/**
 * Implements ViewBinding, so getRoot is the one member that code working with bindings in general
 * relies on. The public fields are reached through the concrete type.
 */
public final class FragmentScanBinding implements ViewBinding {
  /**
   * Private; callers reach the root only through getRoot, which returns it typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adFrame;

  /**
   * Declared as LottieAnimationView, so bind requires the animScanning view in the layout to be
   * that class or a subclass.
   */
  @NonNull
  public final LottieAnimationView animScanning;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final AppCompatButton btnStop;

  /**
   * Typed as ConstraintLayout here, while the restored-files binding types its cl_btns view as
   * LinearLayout. Each binding's field type must match its own layout, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout clBtns;

  @NonNull
  public final ConstraintLayout clNativeAd;

  @NonNull
  public final ConstraintLayout clScan;

  @NonNull
  public final ConstraintLayout clScanItemsCounter;

  @NonNull
  public final ConstraintLayout clScanning;

  @NonNull
  public final ConstraintLayout clSizeItemsCounter;

  @NonNull
  public final ConstraintLayout clSuccess;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivScanItem;

  @NonNull
  public final ImageView ivScanning;

  @NonNull
  public final ImageView ivSizeItem;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Found through R.id.toolbar_title, a snake_case ID, although the field name is camelCase.
   * Renaming that ID in the layout means changing the lookup in bind to match.
   */
  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvFilePath;

  @NonNull
  public final TextView tvScanDesc;

  @NonNull
  public final TextView tvScanItemsCounter;

  @NonNull
  public final TextView tvScanning;

  @NonNull
  public final TextView tvScanningDesc;

  @NonNull
  public final TextView tvSizeItemsCounter;

  @NonNull
  public final TextView tvSuccess;

  @NonNull
  public final TextView tvTotal;

  /**
   * Private so that instances are built only by bind, after every one of the twenty-eight
   * arguments has been checked for null. The constructor only stores references and does no work
   * on the views.
   */
  private FragmentScanBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adFrame,
      @NonNull LottieAnimationView animScanning, @NonNull AppCompatButton btnContinue,
      @NonNull AppCompatButton btnStop, @NonNull ConstraintLayout clBtns,
      @NonNull ConstraintLayout clNativeAd, @NonNull ConstraintLayout clScan,
      @NonNull ConstraintLayout clScanItemsCounter, @NonNull ConstraintLayout clScanning,
      @NonNull ConstraintLayout clSizeItemsCounter, @NonNull ConstraintLayout clSuccess,
      @NonNull ImageView ivBack, @NonNull ImageView ivScanItem, @NonNull ImageView ivScanning,
      @NonNull ImageView ivSizeItem, @NonNull ImageView ivSuccess,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull TextView tvFilePath, @NonNull TextView tvScanDesc,
      @NonNull TextView tvScanItemsCounter, @NonNull TextView tvScanning,
      @NonNull TextView tvScanningDesc, @NonNull TextView tvSizeItemsCounter,
      @NonNull TextView tvSuccess, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.animScanning = animScanning;
    this.btnContinue = btnContinue;
    this.btnStop = btnStop;
    this.clBtns = clBtns;
    this.clNativeAd = clNativeAd;
    this.clScan = clScan;
    this.clScanItemsCounter = clScanItemsCounter;
    this.clScanning = clScanning;
    this.clSizeItemsCounter = clSizeItemsCounter;
    this.clSuccess = clSuccess;
    this.ivBack = ivBack;
    this.ivScanItem = ivScanItem;
    this.ivScanning = ivScanning;
    this.ivSizeItem = ivSizeItem;
    this.ivSuccess = ivSuccess;
    this.shimmerViewContainer = shimmerViewContainer;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvFilePath = tvFilePath;
    this.tvScanDesc = tvScanDesc;
    this.tvScanItemsCounter = tvScanItemsCounter;
    this.tvScanning = tvScanning;
    this.tvScanningDesc = tvScanningDesc;
    this.tvSizeItemsCounter = tvSizeItemsCounter;
    this.tvSuccess = tvSuccess;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that bind received and cast, so getRoot().findViewById reaches the
    // same views the fields hold.
    return rootView;
  }

  @NonNull
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated with no container layout parameters
    // and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. Attaching through the inflater would make it return
    // the parent, and bind would then cast the parent to ConstraintLayout instead of this layout's
    // root. The parent still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.fragment_scan, parent, false);
    // A true attachToParent needs a non-null parent; with null, addView throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block runs the lookups in a fixed order and leaves at the first null. Because
    // each step sets id before its lookup, id then holds the ID of the first missing view.
    missingId: {
      id = R.id.adFrame;
      FrameLayout adFrame = ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }

      id = R.id.animScanning;
      // The lookup result is cast to LottieAnimationView on assignment. A view with this ID but a
      // different class throws ClassCastException here rather than reaching the missing-view error
      // below.
      LottieAnimationView animScanning = ViewBindings.findChildViewById(rootView, id);
      if (animScanning == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnStop;
      AppCompatButton btnStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
        break missingId;
      }

      id = R.id.cl_btns;
      ConstraintLayout clBtns = ViewBindings.findChildViewById(rootView, id);
      if (clBtns == null) {
        break missingId;
      }

      id = R.id.cl_native_ad;
      ConstraintLayout clNativeAd = ViewBindings.findChildViewById(rootView, id);
      if (clNativeAd == null) {
        break missingId;
      }

      id = R.id.clScan;
      ConstraintLayout clScan = ViewBindings.findChildViewById(rootView, id);
      if (clScan == null) {
        break missingId;
      }

      id = R.id.clScanItemsCounter;
      ConstraintLayout clScanItemsCounter = ViewBindings.findChildViewById(rootView, id);
      if (clScanItemsCounter == null) {
        break missingId;
      }

      id = R.id.clScanning;
      ConstraintLayout clScanning = ViewBindings.findChildViewById(rootView, id);
      if (clScanning == null) {
        break missingId;
      }

      id = R.id.clSizeItemsCounter;
      ConstraintLayout clSizeItemsCounter = ViewBindings.findChildViewById(rootView, id);
      if (clSizeItemsCounter == null) {
        break missingId;
      }

      id = R.id.clSuccess;
      ConstraintLayout clSuccess = ViewBindings.findChildViewById(rootView, id);
      if (clSuccess == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivScanItem;
      ImageView ivScanItem = ViewBindings.findChildViewById(rootView, id);
      if (ivScanItem == null) {
        break missingId;
      }

      id = R.id.ivScanning;
      ImageView ivScanning = ViewBindings.findChildViewById(rootView, id);
      if (ivScanning == null) {
        break missingId;
      }

      id = R.id.ivSizeItem;
      ImageView ivSizeItem = ViewBindings.findChildViewById(rootView, id);
      if (ivSizeItem == null) {
        break missingId;
      }

      id = R.id.ivSuccess;
      ImageView ivSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccess == null) {
        break missingId;
      }

      // Uses the snake_case ID shimmer_view_container for the camelCase field
      // shimmerViewContainer, the same ID the restored-files binding uses.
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

      id = R.id.tvFilePath;
      TextView tvFilePath = ViewBindings.findChildViewById(rootView, id);
      if (tvFilePath == null) {
        break missingId;
      }

      id = R.id.tvScanDesc;
      TextView tvScanDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvScanDesc == null) {
        break missingId;
      }

      id = R.id.tvScanItemsCounter;
      TextView tvScanItemsCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvScanItemsCounter == null) {
        break missingId;
      }

      id = R.id.tvScanning;
      TextView tvScanning = ViewBindings.findChildViewById(rootView, id);
      if (tvScanning == null) {
        break missingId;
      }

      id = R.id.tvScanningDesc;
      TextView tvScanningDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvScanningDesc == null) {
        break missingId;
      }

      id = R.id.tvSizeItemsCounter;
      TextView tvSizeItemsCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeItemsCounter == null) {
        break missingId;
      }

      id = R.id.tvSuccess;
      TextView tvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccess == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Reached only after all twenty-seven lookups succeed. The cast requires the inflated root
      // to be a ConstraintLayout; any other class throws ClassCastException here.
      return new FragmentScanBinding((ConstraintLayout) rootView, adFrame, animScanning, btnContinue,
          btnStop, clBtns, clNativeAd, clScan, clScanItemsCounter, clScanning, clSizeItemsCounter,
          clSuccess, ivBack, ivScanItem, ivScanning, ivSizeItem, ivSuccess, shimmerViewContainer,
          toolbar, toolbarTitle, tvFilePath, tvScanDesc, tvScanItemsCounter, tvScanning,
          tvScanningDesc, tvSizeItemsCounter, tvSuccess, tvTotal);
    }
    // Converts the numeric ID of the first missing view into a package:id/entry name. For example,
    // if btnContinue is found but btnStop is not, the text ends in ":id/btnStop".
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time, so a layout lacking any required view never yields a binding with null
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
