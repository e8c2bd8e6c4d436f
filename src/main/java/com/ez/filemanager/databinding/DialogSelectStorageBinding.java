/*
 * Declares the typed view fields for the dialog_select_storage layout and static inflate methods
 * that produce its binding. Both inflate overloads end in inflateInternal with that layout, no
 * parent and attachToParent false, so the caller must attach the returned root itself.
 * DialogSelectStorageBindingImpl fills the three fields through the constructor.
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

public abstract class DialogSelectStorageBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvInternalStorage;

  @NonNull
  public final TextView tvOTG;

  @NonNull
  public final TextView tvSDCard;

  /**
   * The three TextViews arrive already cast by the subclass. _localFieldCount is passed on
   * unchanged.
   */
  protected DialogSelectStorageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvInternalStorage, TextView tvOTG, TextView tvSDCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvInternalStorage = tvInternalStorage;
    this.tvOTG = tvOTG;
    this.tvSDCard = tvSDCard;
  }

  @NonNull
  public static DialogSelectStorageBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default component held by DataBindingUtil to the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the inflated root is returned detached.
    return ViewDataBinding.<DialogSelectStorageBinding>inflateInternal(inflater, R.layout.dialog_select_storage, null, false, component);
  }
}
