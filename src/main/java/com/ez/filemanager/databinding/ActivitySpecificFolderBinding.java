/*
 * Holds the eleven views of a folder contents screen as public final fields, filled once by a
 * subclass constructor. The fields cover a file list, an empty-state container and text, a toolbar
 * title, sort controls, a delete button and selection and size labels. It differs from the music
 * files binding by adding tvToolbarTitle and using rvFiles for the list.
 */
package com.ez.filemanager.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivitySpecificFolderBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDeleteFiles;

  @NonNull
  public final ConstraintLayout clNoFiles;

  @NonNull
  public final ImageView imgPremium;

  @NonNull
  public final ImageView imgSort;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvFiles;

  @NonNull
  public final TextView tvNoFile;

  @NonNull
  public final TextView tvSelectedItems;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final TextView tvTotalSize;

  /**
   * The subclass passes views already cast from its mapped array, in this parameter order. The
   * parent constructor first records the component, the root and the field count.
   */
  protected ActivitySpecificFolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDeleteFiles, ConstraintLayout clNoFiles, ImageView imgPremium, ImageView imgSort,
      ImageView ivBack, RecyclerView rvFiles, TextView tvNoFile, TextView tvSelectedItems,
      TextView tvSort, TextView tvToolbarTitle, TextView tvTotalSize) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is final and is assigned only here, so the view references cannot change after
    // construction.
    this.btnDeleteFiles = btnDeleteFiles;
    this.clNoFiles = clNoFiles;
    this.imgPremium = imgPremium;
    this.imgSort = imgSort;
    this.ivBack = ivBack;
    this.rvFiles = rvFiles;
    this.tvNoFile = tvNoFile;
    this.tvSelectedItems = tvSelectedItems;
    this.tvSort = tvSort;
    this.tvToolbarTitle = tvToolbarTitle;
    this.tvTotalSize = tvTotalSize;
  }
}
