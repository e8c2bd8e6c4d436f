/*
 * Holds six public RadioButton fields, for name, date and size ordering, and offers inflate
 * methods that build the binding from R.layout.dialog_sort_by. The single-argument inflate passes
 * DataBindingUtil's default component to the deprecated overload. That overload calls
 * inflateInternal with no parent and without attaching, so the caller adds the root view where
 * needed. The subclass supplies the buttons in this constructor's parameter order.
 */
package com.ez.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calverel.file.manager.explorer.R;

public abstract class DialogSortByBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton rbDateNewest;

  @NonNull
  public final RadioButton rbDateOldest;

  @NonNull
  public final RadioButton rbNameAsc;

  @NonNull
  public final RadioButton rbNameDesc;

  @NonNull
  public final RadioButton rbSizeLargest;

  @NonNull
  public final RadioButton rbSizeSmallest;

  /**
   * Parameters are in alphabetical field order, not the order of the layout slots, so subclasses
   * must cast to match.
   */
  protected DialogSortByBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton rbDateNewest, RadioButton rbDateOldest, RadioButton rbNameAsc,
      RadioButton rbNameDesc, RadioButton rbSizeLargest, RadioButton rbSizeSmallest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rbDateNewest = rbDateNewest;
    this.rbDateOldest = rbDateOldest;
    this.rbNameAsc = rbNameAsc;
    this.rbNameDesc = rbNameDesc;
    this.rbSizeLargest = rbSizeLargest;
    this.rbSizeSmallest = rbSizeSmallest;
  }

  @NonNull
  public static DialogSortByBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSortByBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the returned root detached.
    return ViewDataBinding.<DialogSortByBinding>inflateInternal(inflater, R.layout.dialog_sort_by, null, false, component);
  }
}
