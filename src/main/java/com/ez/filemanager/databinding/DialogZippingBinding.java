/*
 * Declares public fields for the dialog_zipping layout: two buttons, three ConstraintLayout
 * sections, an EditText, an ImageView, a progress bar and three TextViews. Its inflate overloads
 * build the layout through inflateInternal with no parent and without attaching. The one-argument
 * form supplies DataBindingUtil's default component. The subclass maps the layout and passes the
 * views here in the alphabetical order of these parameters, which differs from slot order.
 */
package com.ez.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calverel.file.manager.explorer.R;

public abstract class DialogZippingBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnCompress;

  @NonNull
  public final ConstraintLayout clButtons;

  @NonNull
  public final ConstraintLayout clCompressingFiles;

  @NonNull
  public final ConstraintLayout clSuccess;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores each view as given. The fields are final, so they cannot be reassigned after
   * construction.
   */
  protected DialogZippingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnCompress, ConstraintLayout clButtons,
      ConstraintLayout clCompressingFiles, ConstraintLayout clSuccess, EditText etName,
      ImageView ivSuccess, ProgressBar progressBar, TextView tvMessage, TextView tvProgress,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnCompress = btnCompress;
    this.clButtons = clButtons;
    this.clCompressingFiles = clCompressingFiles;
    this.clSuccess = clSuccess;
    this.etName = etName;
    this.ivSuccess = ivSuccess;
    this.progressBar = progressBar;
    this.tvMessage = tvMessage;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogZippingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogZippingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return the root detached, typed as DialogZippingBinding.
    return ViewDataBinding.<DialogZippingBinding>inflateInternal(inflater, R.layout.dialog_zipping, null, false, component);
  }
}
