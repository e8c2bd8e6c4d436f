/*
 * Holds typed references to the premium recovery dialog's views: a close icon, a title and
 * description, and one plan option with a check icon and period and price labels, all inside
 * nested containers. The abstract class only stores views that DialogPremiumRecoverBindingImpl
 * maps. Its inflate methods obtain that instance through ViewDataBinding.inflateInternal for the
 * dialog layout.
 */
package com.ez.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calverel.file.manager.explorer.R;

public abstract class DialogPremiumRecoverBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout btnDefaultSku;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ConstraintLayout clButtons;

  @NonNull
  public final ImageView ivCheckDefault;

  @NonNull
  public final ImageView ivClose;

  /**
   * layoutDialog is the layout's root view; the implementation fills it from slot 0 of the
   * bindings array.
   */
  @NonNull
  public final ConstraintLayout layoutDialog;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final TextView tvDefaultPeriod;

  @NonNull
  public final TextView tvDefaultPrice;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  protected DialogPremiumRecoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout btnDefaultSku, ConstraintLayout cl, ConstraintLayout clButtons,
      ImageView ivCheckDefault, ImageView ivClose, ConstraintLayout layoutDialog,
      LinearLayout linearLayout9, TextView tvDefaultPeriod, TextView tvDefaultPrice,
      TextView tvDescription, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDefaultSku = btnDefaultSku;
    this.cl = cl;
    this.clButtons = clButtons;
    this.ivCheckDefault = ivCheckDefault;
    this.ivClose = ivClose;
    this.layoutDialog = layoutDialog;
    this.linearLayout9 = linearLayout9;
    this.tvDefaultPeriod = tvDefaultPeriod;
    this.tvDefaultPrice = tvDefaultPrice;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogPremiumRecoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent, which is null unless one was registered for the
    // process.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPremiumRecoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and has no parent-based layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_premium_recover, null, false, component);
  }
}
