/*
 * Exposes the four text views of the file-properties dialog and creates the dialog through the
 * data binding runtime. Both inflate paths reach inflateInternal with
 * R.layout.dialog_file_properties, no parent and no attach. The caller therefore places the root
 * itself, and the runtime returns a concrete subclass of this abstract type.
 */
package com.ez.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calverel.file.manager.explorer.R;

public abstract class DialogFilePropertiesBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSize;

  protected DialogFilePropertiesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDate, TextView tvLocation, TextView tvName, TextView tvSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDate = tvDate;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvSize = tvSize;
  }

  /**
   * Uses the default binding component registered on DataBindingUtil.
   */
  @NonNull
  public static DialogFilePropertiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets the caller pass the binding component explicitly. With a null parent, the returned root
   * carries no container layout parameters.
   */
  @Deprecated
  @NonNull
  public static DialogFilePropertiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFilePropertiesBinding>inflateInternal(inflater, R.layout.dialog_file_properties, null, false, component);
  }
}
