/*
 * Gives typed access to the remember-vault dialog's info image and four text views: two holding
 * values and two holding their titles. inflate gets an instance from the data binding runtime
 * using R.layout.dialog_remember_vault with no parent. The constructor only stores the views the
 * runtime passes in, and every field is final and set once.
 */
package com.ez.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calverel.file.manager.explorer.R;

public abstract class DialogRememberVaultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvTitleAnswer;

  @NonNull
  public final TextView tvTitleQuestion;

  /**
   * The views arrive sorted by field name and must be passed in that order, since two TextViews
   * swapped would bind silently to the wrong fields.
   */
  protected DialogRememberVaultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivInfo, TextView tvAnswer, TextView tvQuestion, TextView tvTitleAnswer,
      TextView tvTitleQuestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivInfo = ivInfo;
    this.tvAnswer = tvAnswer;
    this.tvQuestion = tvQuestion;
    this.tvTitleAnswer = tvTitleAnswer;
    this.tvTitleQuestion = tvTitleQuestion;
  }

  /**
   * Uses the default binding component registered on DataBindingUtil.
   */
  @NonNull
  public static DialogRememberVaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes no parent and no attach, so the caller must place the returned root, which carries no
   * container layout parameters.
   */
  @Deprecated
  @NonNull
  public static DialogRememberVaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRememberVaultBinding>inflateInternal(inflater, R.layout.dialog_remember_vault, null, false, component);
  }
}
