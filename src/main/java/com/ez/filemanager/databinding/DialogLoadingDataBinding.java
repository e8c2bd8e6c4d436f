/*
 * Abstract data binding base for the loading dialog that holds its single title text view; the
 * constructor only forwards the runtime arguments and stores that view.
 */
package com.ez.filemanager.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogLoadingDataBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  protected DialogLoadingDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }
}
