/*
 * Holds the views of the restoring-files dialog: three buttons, several ConstraintLayout sections,
 * a progress bar with its text, and a Group. inflate goes through the data binding runtime with
 * R.layout.dialog_restoring_files, no parent and no attach, and gets back a concrete subclass of
 * this abstract type. Every field is final and set once in the constructor, so callers act on the
 * dialog by changing these views' properties.
 */
package com.ez.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calverel.file.manager.explorer.R;

public abstract class DialogRestoringFilesBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final Button btnRestore;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ConstraintLayout clButtons;

  @NonNull
  public final ConstraintLayout clRestoringFiles;

  @NonNull
  public final ConstraintLayout clSuccess;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final ConstraintLayout layoutDialog;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so one
   * call shows or hides several views together.
   */
  @NonNull
  public final Group successGroup;

  @NonNull
  public final TextView tvCopyingFiles;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvRestoreDesc;

  /**
   * The views arrive sorted by field name and must be passed in exactly that order. Swapping two
   * views of the same type, such as the three Buttons or five TextViews, would bind the wrong view
   * without any error.
   */
  protected DialogRestoringFilesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCancel, Button btnOk, Button btnRestore, ConstraintLayout cl,
      ConstraintLayout clButtons, ConstraintLayout clRestoringFiles, ConstraintLayout clSuccess,
      ImageView imgClose, ImageView ivSuccess, ConstraintLayout layoutDialog,
      LinearLayout linearLayout9, ProgressBar progressBar, Group successGroup,
      TextView tvCopyingFiles, TextView tvDescription, TextView tvMessage, TextView tvProgress,
      TextView tvRestoreDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.btnRestore = btnRestore;
    this.cl = cl;
    this.clButtons = clButtons;
    this.clRestoringFiles = clRestoringFiles;
    this.clSuccess = clSuccess;
    this.imgClose = imgClose;
    this.ivSuccess = ivSuccess;
    this.layoutDialog = layoutDialog;
    this.linearLayout9 = linearLayout9;
    this.progressBar = progressBar;
    this.successGroup = successGroup;
    this.tvCopyingFiles = tvCopyingFiles;
    this.tvDescription = tvDescription;
    this.tvMessage = tvMessage;
    this.tvProgress = tvProgress;
    this.tvRestoreDesc = tvRestoreDesc;
  }

  /**
   * Uses the default binding component registered on DataBindingUtil.
   */
  @NonNull
  public static DialogRestoringFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes no parent and no attach, so the returned root carries no container layout parameters
   * until the caller places it.
   */
  @Deprecated
  @NonNull
  public static DialogRestoringFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRestoringFilesBinding>inflateInternal(inflater, R.layout.dialog_restoring_files, null, false, component);
  }
}
