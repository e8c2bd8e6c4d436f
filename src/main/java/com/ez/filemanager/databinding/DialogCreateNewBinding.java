/*
 * Gives typed access to the views of the create-new dialog: two radio buttons in a radio group, a
 * text input, a holder layout and two actions. The actions are typed as TextView, so only TextView
 * methods are available on them without a cast. inflate(inflater) forwards the default binding
 * component to the two-argument form. That form inflates the layout detached, and the final fields
 * are filled once through the protected constructor.
 */
package com.ez.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calverel.file.manager.explorer.R;

public abstract class DialogCreateNewBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnCreate;

  @NonNull
  public final LinearLayout dialogHolder;

  @NonNull
  public final RadioButton dialogRadioDirectory;

  @NonNull
  public final RadioButton dialogRadioFile;

  @NonNull
  public final RadioGroup dialogRadioGroup;

  @NonNull
  public final EditText itemTitleHint;

  /**
   * Both radio buttons and both actions share a type, so swapping either pair in the argument list
   * still compiles but binds the wrong view.
   */
  protected DialogCreateNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, TextView btnCreate, LinearLayout dialogHolder,
      RadioButton dialogRadioDirectory, RadioButton dialogRadioFile, RadioGroup dialogRadioGroup,
      EditText itemTitleHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnCreate = btnCreate;
    this.dialogHolder = dialogHolder;
    this.dialogRadioDirectory = dialogRadioDirectory;
    this.dialogRadioFile = dialogRadioFile;
    this.dialogRadioGroup = dialogRadioGroup;
    this.itemTitleHint = itemTitleHint;
  }

  @NonNull
  public static DialogCreateNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Used when the caller has no binding component of its own.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCreateNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is returned unattached, and the cast holds only while this layout maps to this
    // binding class.
    return ViewDataBinding.<DialogCreateNewBinding>inflateInternal(inflater, R.layout.dialog_create_new, null, false, component);
  }
}
