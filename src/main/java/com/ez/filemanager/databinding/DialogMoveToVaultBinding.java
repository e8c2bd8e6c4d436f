/*
 * Holds the views of the move-to-vault dialog, among them a button area, a section with a progress
 * bar and progress text, and a success section. Callers get an instance through inflate, which
 * asks the data binding runtime to inflate R.layout.dialog_move_to_vault and return a concrete
 * subclass. That subclass maps each view id to one of these fields. Fields are final and set once
 * in the constructor, so callers change the views' state rather than replacing the references.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calverel.file.manager.explorer.R;

public abstract class DialogMoveToVaultBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnHide;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ConstraintLayout clButtons;

  @NonNull
  public final ConstraintLayout clCompressingFiles;

  @NonNull
  public final ConstraintLayout clSuccess;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView ivSuccess;

  /**
   * In DialogMoveToVaultBindingImpl this is the root view itself, taken from slot 0 of the mapped
   * bindings array.
   */
  @NonNull
  public final ConstraintLayout layoutDialog;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTitle;

  /**
   * The views arrive sorted by field name, and the subclass must pass them in exactly this order.
   * _localFieldCount goes to ViewDataBinding, and DialogMoveToVaultBindingImpl passes 0.
   */
  protected DialogMoveToVaultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnHide, ConstraintLayout cl, ConstraintLayout clButtons,
      ConstraintLayout clCompressingFiles, ConstraintLayout clSuccess, ImageView imgClose,
      ImageView ivSuccess, ConstraintLayout layoutDialog, LinearLayout linearLayout9,
      ProgressBar progressBar, TextView tvDescription, TextView tvMessage, TextView tvProgress,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnHide = btnHide;
    this.cl = cl;
    this.clButtons = clButtons;
    this.clCompressingFiles = clCompressingFiles;
    this.clSuccess = clSuccess;
    this.imgClose = imgClose;
    this.ivSuccess = ivSuccess;
    this.layoutDialog = layoutDialog;
    this.linearLayout9 = linearLayout9;
    this.progressBar = progressBar;
    this.tvDescription = tvDescription;
    this.tvMessage = tvMessage;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
  }

  /**
   * Uses the default binding component registered on DataBindingUtil.
   */
  @NonNull
  public static DialogMoveToVaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes no parent and no attach, so the returned root has no container layout parameters until
   * the caller places it.
   */
  @Deprecated
  @NonNull
  public static DialogMoveToVaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogMoveToVaultBinding>inflateInternal(inflater, R.layout.dialog_move_to_vault, null, false, component);
  }
}
