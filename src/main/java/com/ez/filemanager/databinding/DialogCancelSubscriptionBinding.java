/*
 * Holds typed references to the cancel-subscription dialog's views: a title, a description with
 * four further description lines, yes and no controls, and their containers. Instances come from
 * the static inflate methods, which hand the dialog layout to ViewDataBinding.inflateInternal with
 * no parent. The protected constructor stores the located views in final fields.
 */
package com.ez.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calverel.file.manager.explorer.R;

public abstract class DialogCancelSubscriptionBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNo;

  /**
   * btnYes is typed as a TextView while btnNo is a Button, so code that treats both controls alike
   * must use their common TextView type.
   */
  @NonNull
  public final TextView btnYes;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ConstraintLayout clButtons;

  @NonNull
  public final ConstraintLayout layoutDialog;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView tvDesc3;

  @NonNull
  public final TextView tvDesc4;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  protected DialogCancelSubscriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnNo, TextView btnYes, ConstraintLayout cl,
      ConstraintLayout clButtons, ConstraintLayout layoutDialog, LinearLayout linearLayout9,
      TextView tvDesc1, TextView tvDesc2, TextView tvDesc3, TextView tvDesc4, TextView tvDescription,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.cl = cl;
    this.clButtons = clButtons;
    this.layoutDialog = layoutDialog;
    this.linearLayout9 = linearLayout9;
    this.tvDesc1 = tvDesc1;
    this.tvDesc2 = tvDesc2;
    this.tvDesc3 = tvDesc3;
    this.tvDesc4 = tvDesc4;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogCancelSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Relies on the process-wide default DataBindingComponent, which is null unless one was
    // registered.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCancelSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated detached, so whoever shows the dialog must supply this root as its
    // content view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_cancel_subscription, null, false, component);
  }
}
