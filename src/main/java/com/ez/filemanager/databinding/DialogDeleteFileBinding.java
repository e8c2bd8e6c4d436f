/*
 * Holds typed references to every view in the delete-file dialog so callers can reach them without
 * repeated lookups. The inflate methods build the view tree from R.layout.dialog_delete_file and
 * pass its root to bind. bind resolves each required child id in turn and hands the results to the
 * private constructor. If any required view is absent, bind stops at the first missing one and
 * throws a NullPointerException naming that id, so a layout that drops or renames a view fails
 * when the dialog is built rather than later.
 */
package com.ez.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.calverel.file.manager.explorer.R;

/**
 * Every field is final and set once, and getRoot returns the same view that was passed to bind.
 */
public final class DialogDeleteFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ConstraintLayout clButtons;

  @NonNull
  public final ConstraintLayout clNativeAd2;

  @NonNull
  public final ConstraintLayout clNoFileSelected;

  /**
   * Typed as RelativeLayout; bind casts whatever view carries this id to that type, so a different
   * widget there throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout imageView17;

  @NonNull
  public final ImageView imgClose;

  /**
   * Same object as rootView, because bind takes it from the root itself instead of looking up a
   * child.
   */
  @NonNull
  public final ConstraintLayout layoutDialog;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final LinearLayout llFilesSize;

  @NonNull
  public final LottieAnimationView lottieCheck;

  @NonNull
  public final LottieAnimationView lottieProcessing;

  @NonNull
  public final FrameLayout nativeAd;

  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvFileSizeUnit;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so instances come only from bind, which has already checked every argument for null.
   * The parameter order must match the argument order in bind's final call, since swapping two
   * views of the same type would bind the wrong one without any error.
   */
  private DialogDeleteFileBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNo,
      @NonNull Button btnOk, @NonNull Button btnYes, @NonNull ConstraintLayout cl,
      @NonNull ConstraintLayout clButtons, @NonNull ConstraintLayout clNativeAd2,
      @NonNull ConstraintLayout clNoFileSelected, @NonNull RelativeLayout imageView17,
      @NonNull ImageView imgClose, @NonNull ConstraintLayout layoutDialog,
      @NonNull LinearLayout llButtons, @NonNull LinearLayout llFilesSize,
      @NonNull LottieAnimationView lottieCheck, @NonNull LottieAnimationView lottieProcessing,
      @NonNull FrameLayout nativeAd, @NonNull RelativeLayout rlProgress,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull TextView textView,
      @NonNull TextView tvFileSizeUnit, @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnOk = btnOk;
    this.btnYes = btnYes;
    this.cl = cl;
    this.clButtons = clButtons;
    this.clNativeAd2 = clNativeAd2;
    this.clNoFileSelected = clNoFileSelected;
    this.imageView17 = imageView17;
    this.imgClose = imgClose;
    this.layoutDialog = layoutDialog;
    this.llButtons = llButtons;
    this.llFilesSize = llFilesSize;
    this.lottieCheck = lottieCheck;
    this.lottieProcessing = lottieProcessing;
    this.nativeAd = nativeAd;
    this.rlProgress = rlProgress;
    this.shimmerViewContainer = shimmerViewContainer;
    this.textView = textView;
    this.tvFileSizeUnit = tvFileSizeUnit;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container.
   */
  @NonNull
  public static DialogDeleteFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false and adds the view afterwards. The parent still supplies
   * layout parameters, and the view that reaches bind is the inflated root, not the parent.
   */
  @NonNull
  public static DialogDeleteFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_delete_file, parent, false);
    // When attachToParent is true, parent must be non-null because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the ids in a fixed order and returns only when all are found. That order decides
   * which id is reported when several are missing.
   */
  @NonNull
  public static DialogDeleteFileBinding bind(@NonNull View rootView) {
    // Keeps the id currently being checked, so after a break it still names the view that was not
    // found.
    int id;
    // Labeled block: any break skips the construction below and falls through to the single error
    // path, so no separate throw is needed for each view.
    missingId: {
      id = R.id.btn_no;
      // ViewBindings.findChildViewById searches the root's children and their subtrees, so the
      // root itself never matches one of these ids.
      Button btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      Button btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.cl_buttons;
      ConstraintLayout clButtons = ViewBindings.findChildViewById(rootView, id);
      if (clButtons == null) {
        break missingId;
      }

      id = R.id.cl_native_ad_2;
      ConstraintLayout clNativeAd2 = ViewBindings.findChildViewById(rootView, id);
      if (clNativeAd2 == null) {
        break missingId;
      }

      id = R.id.clNoFileSelected;
      ConstraintLayout clNoFileSelected = ViewBindings.findChildViewById(rootView, id);
      if (clNoFileSelected == null) {
        break missingId;
      }

      id = R.id.imageView17;
      RelativeLayout imageView17 = ViewBindings.findChildViewById(rootView, id);
      if (imageView17 == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      // No lookup or null check here. The cast throws ClassCastException if the layout root is not
      // a ConstraintLayout.
      ConstraintLayout layoutDialog = (ConstraintLayout) rootView;

      id = R.id.ll_buttons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.llFilesSize;
      LinearLayout llFilesSize = ViewBindings.findChildViewById(rootView, id);
      if (llFilesSize == null) {
        break missingId;
      }

      id = R.id.lottie_check;
      LottieAnimationView lottieCheck = ViewBindings.findChildViewById(rootView, id);
      if (lottieCheck == null) {
        break missingId;
      }

      id = R.id.lottie_processing;
      LottieAnimationView lottieProcessing = ViewBindings.findChildViewById(rootView, id);
      if (lottieProcessing == null) {
        break missingId;
      }

      id = R.id.nativeAd;
      FrameLayout nativeAd = ViewBindings.findChildViewById(rootView, id);
      if (nativeAd == null) {
        break missingId;
      }

      id = R.id.rl_progress;
      RelativeLayout rlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      // This id is read from the com.applovin.mediation R class instead of the app's R, so the
      // lookup finds a view only if the layout's view carries that same id value.
      id = com.applovin.mediation.R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvFileSizeUnit;
      TextView tvFileSizeUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSizeUnit == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view, so each field of the new binding is
      // non-null.
      return new DialogDeleteFileBinding((ConstraintLayout) rootView, btnNo, btnOk, btnYes, cl,
          clButtons, clNativeAd2, clNoFileSelected, imageView17, imgClose, layoutDialog, llButtons,
          llFilesSize, lottieCheck, lottieProcessing, nativeAd, rlProgress, shimmerViewContainer,
          textView, tvFileSizeUnit, tvMessage, tvTitle);
    }
    // Turns the numeric id left in id into its resource name for the message. getResourceName
    // throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
