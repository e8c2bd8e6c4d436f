/*
 * Gives typed access to the views of the moving-files dialog layout and provides factory methods
 * that inflate it. inflate(inflater) passes the default binding component to the deprecated
 * two-argument overload. That overload inflates with no parent and without attaching, leaving the
 * caller to place the root view. The fields are final and assigned only in the protected
 * constructor, which the concrete subclass calls with views taken from the inflated tree.
 */
package com.ez.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calverel.file.manager.explorer.R;

public abstract class DialogBrowserMovingFilesBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ConstraintLayout clDeletingFiles;

  @NonNull
  public final ConstraintLayout clSuccess;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final ConstraintLayout layoutDialog;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvCopyingFiles;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvProgress;

  /**
   * The subclass fills layoutDialog with the root view and cl with a child. Four parameters are
   * ConstraintLayouts and three are TextViews, so a reordering among them is not caught by the
   * compiler.
   */
  protected DialogBrowserMovingFilesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout cl, ConstraintLayout clDeletingFiles,
      ConstraintLayout clSuccess, ImageView imgClose, ImageView ivSuccess,
      ConstraintLayout layoutDialog, ProgressBar progressBar, TextView tvCopyingFiles,
      TextView tvMessage, TextView tvProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl = cl;
    this.clDeletingFiles = clDeletingFiles;
    this.clSuccess = clSuccess;
    this.imgClose = imgClose;
    this.ivSuccess = ivSuccess;
    this.layoutDialog = layoutDialog;
    this.progressBar = progressBar;
    this.tvCopyingFiles = tvCopyingFiles;
    this.tvMessage = tvMessage;
    this.tvProgress = tvProgress;
  }

  @NonNull
  public static DialogBrowserMovingFilesBinding inflate(@NonNull LayoutInflater inflater) {
    // Used when the caller supplies no binding component of its own.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBrowserMovingFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root comes back detached, and the cast to this binding class holds only while this
    // layout resource maps to it.
    return ViewDataBinding.<DialogBrowserMovingFilesBinding>inflateInternal(inflater, R.layout.dialog_browser_moving_files, null, false, component);
  }
}
