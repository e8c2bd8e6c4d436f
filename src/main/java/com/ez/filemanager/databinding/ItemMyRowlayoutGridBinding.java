/*
 * Holds typed references to the five views of the grid row layout, each set once through the
 * constructor and kept final. Instances are created by inflating that layout through the data
 * binding runtime; views are not looked up by id here.
 */
package com.ez.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calverel.file.manager.explorer.R;

public abstract class ItemMyRowlayoutGridBinding extends ViewDataBinding {
  @NonNull
  public final TextView date;

  @NonNull
  public final TextView firstline;

  @NonNull
  public final ImageView pictureIcon;

  @NonNull
  public final ImageButton properties;

  @NonNull
  public final ConstraintLayout second;

  /**
   * The first three arguments go straight to the ViewDataBinding base. The view arguments are
   * stored exactly as given.
   */
  protected ItemMyRowlayoutGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView date, TextView firstline, ImageView pictureIcon, ImageButton properties,
      ConstraintLayout second) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.firstline = firstline;
    this.pictureIcon = pictureIcon;
    this.properties = properties;
    this.second = second;
  }

  @NonNull
  public static ItemMyRowlayoutGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyRowlayoutGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the grid row layout and types the result as this class. attachToRoot decides
    // whether the new view is added to root.
    return ViewDataBinding.<ItemMyRowlayoutGridBinding>inflateInternal(inflater, R.layout.item_my_rowlayout_grid, root, attachToRoot, component);
  }
}
