/*
 * Gives typed access to every view in the delete-warning dialog layout and builds the binding by
 * inflating that layout. The one-argument inflate fetches the default binding component and passes
 * it to the two-argument form. That form inflates the layout with no parent and without attaching
 * it, so the caller must place the returned root view in a dialog or window. The concrete subclass
 * pulls the views out of the inflated tree and hands them to the protected constructor, which is
 * the only place the fields are set.
 */
package com.ez.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.calverel.file.manager.explorer.R;

/**
 * Each field is final and set once, so it refers to a view of one inflated layout for the
 * binding's whole life. Calling inflate again yields a new binding with new views rather than
 * refreshing these.
 */
public abstract class DialogBrowserDeleteFileWarningBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final CheckBox cbDeleteFiles;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ConstraintLayout clButtons;

  @NonNull
  public final ConstraintLayout clDeletingFiles;

  @NonNull
  public final ConstraintLayout clNativeAd2;

  @NonNull
  public final ConstraintLayout clSuccess;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final LinearLayout llDeletePermanent;

  @NonNull
  public final LinearLayoutCompat llDescription;

  @NonNull
  public final FrameLayout nativeAd;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final TextView tvDeletingFiles;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWarning;

  /**
   * The subclass passes views positionally in this order. Many parameters share a type (two
   * Buttons, five ConstraintLayouts, six TextViews), so swapping two of them still compiles but
   * wires a field to the wrong view. _localFieldCount sizes the base class's table of observed
   * fields; the subclass passes 0.
   */
  protected DialogBrowserDeleteFileWarningBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnNo, Button btnYes, CheckBox cbDeleteFiles,
      ConstraintLayout cl, ConstraintLayout clButtons, ConstraintLayout clDeletingFiles,
      ConstraintLayout clNativeAd2, ConstraintLayout clSuccess, ImageView imgClose,
      ImageView ivSuccess, LinearLayout linearLayout6, LinearLayout llDeletePermanent,
      LinearLayoutCompat llDescription, FrameLayout nativeAd, ProgressBar progressBar,
      ShimmerFrameLayout shimmerViewContainer, TextView tvDeletingFiles, TextView tvDescription,
      TextView tvMessage, TextView tvProgress, TextView tvTitle, TextView tvWarning) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.cbDeleteFiles = cbDeleteFiles;
    this.cl = cl;
    this.clButtons = clButtons;
    this.clDeletingFiles = clDeletingFiles;
    this.clNativeAd2 = clNativeAd2;
    this.clSuccess = clSuccess;
    this.imgClose = imgClose;
    this.ivSuccess = ivSuccess;
    this.linearLayout6 = linearLayout6;
    this.llDeletePermanent = llDeletePermanent;
    this.llDescription = llDescription;
    this.nativeAd = nativeAd;
    this.progressBar = progressBar;
    this.shimmerViewContainer = shimmerViewContainer;
    this.tvDeletingFiles = tvDeletingFiles;
    this.tvDescription = tvDescription;
    this.tvMessage = tvMessage;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
    this.tvWarning = tvWarning;
  }

  @NonNull
  public static DialogBrowserDeleteFileWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // Used when the caller has no custom binding component of its own.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBrowserDeleteFileWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToParent false, the root comes back detached. The type argument
    // relies on this layout resource producing this binding class, otherwise the cast fails at
    // runtime.
    return ViewDataBinding.<DialogBrowserDeleteFileWarningBinding>inflateInternal(inflater, R.layout.dialog_browser_delete_file_warning, null, false, component);
  }
}
