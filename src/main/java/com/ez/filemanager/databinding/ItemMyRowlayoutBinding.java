/*
 * Data-binding holder for the item_my_rowlayout layout, exposing two TextViews, an ImageView, an
 * ImageButton and a ConstraintLayout as public final fields. inflate hands the layout ID to
 * ViewDataBinding.inflateInternal, which inflates it and returns a concrete subclass. That
 * subclass's constructor passes bookkeeping values to ViewDataBinding and stores the views.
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

public abstract class ItemMyRowlayoutBinding extends ViewDataBinding {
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
   * Protected on an abstract class, so it runs only from a subclass. It assigns the five fields
   * after initializing ViewDataBinding.
   */
  protected ItemMyRowlayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static ItemMyRowlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default binding component so callers need not pass one, then calls
    // the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyRowlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // Inflates R.layout.item_my_rowlayout, attaching it to root only when attachToRoot is true.
    return ViewDataBinding.<ItemMyRowlayoutBinding>inflateInternal(inflater, R.layout.item_my_rowlayout, root, attachToRoot, _bindingComponent);
  }
}
