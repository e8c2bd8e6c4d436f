/*
 * Binds the item_files layout to six typed children: three ImageViews and three TextViews under a
 * ConstraintLayout root. inflate creates the tree from R.layout.item_files and passes its root to
 * bind. bind finds every child by ID and builds the instance. The fields are final, so the
 * instance stays tied to that single tree. bind fails with an exception naming the first absent
 * view instead of leaving any field null.
 */
package com.ez.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calverel.file.manager.explorer.R;

public final class ItemFilesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivEllipse;

  @NonNull
  public final ImageView ivFile;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFileType;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to create an instance. It stores references only, and bind
   * guarantees none is null.
   */
  private ItemFilesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCheck,
      @NonNull ImageView ivEllipse, @NonNull ImageView ivFile, @NonNull TextView tvDate,
      @NonNull TextView tvFileType, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivEllipse = ivEllipse;
    this.ivFile = ivFile;
    this.tvDate = tvDate;
    this.tvFileType = tvFileType;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivEllipse;
      ImageView ivEllipse = ViewBindings.findChildViewById(rootView, id);
      if (ivEllipse == null) {
        break missingId;
      }

      id = R.id.ivFile;
      ImageView ivFile = ViewBindings.findChildViewById(rootView, id);
      if (ivFile == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvFileType;
      TextView tvFileType = ViewBindings.findChildViewById(rootView, id);
      if (tvFileType == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups succeeded. The cast requires the layout's root to be a
      // ConstraintLayout.
      return new ItemFilesBinding((ConstraintLayout) rootView, ivCheck, ivEllipse, ivFile, tvDate,
          tvFileType, tvTitle);
    }
    // getResourceName gives the readable package:type/entry form of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
