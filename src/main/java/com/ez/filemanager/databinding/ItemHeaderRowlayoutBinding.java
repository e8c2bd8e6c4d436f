/*
 * Data-binding holder exposing seven views of a row layout as public final fields: three
 * TextViews, an ImageView, an ImageButton and two ConstraintLayouts. The class is abstract with
 * only a protected constructor, so a concrete subclass creates instances and supplies the views.
 */
package com.ez.filemanager.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemHeaderRowlayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView date;

  @NonNull
  public final TextView firstline;

  @NonNull
  public final ImageView pictureIcon;

  @NonNull
  public final ImageButton properties;

  @NonNull
  public final ConstraintLayout rlRowLayout;

  @NonNull
  public final ConstraintLayout second;

  @NonNull
  public final TextView tvSection;

  /**
   * Passes the binding component, root view and local field count to ViewDataBinding first, then
   * stores each view reference without checking it.
   */
  protected ItemHeaderRowlayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView date, TextView firstline, ImageView pictureIcon, ImageButton properties,
      ConstraintLayout rlRowLayout, ConstraintLayout second, TextView tvSection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.firstline = firstline;
    this.pictureIcon = pictureIcon;
    this.properties = properties;
    this.rlRowLayout = rlRowLayout;
    this.second = second;
    this.tvSection = tvSection;
  }
}
