/*
 * Holds typed references to the views of the copy_dialog layout. inflate builds the view tree
 * without attaching it, adds it to the parent if asked, and then calls bind. bind looks up each
 * required child by id and throws a NullPointerException naming the first id not found. The root
 * view itself serves as both rootView and linearLayout.
 */
package com.ez.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calverel.file.manager.explorer.R;

public final class CopyDialogBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView fileAlreadyExists;

  @NonNull
  public final TextView fileNameText;

  @NonNull
  public final ConstraintLayout linearLayout;

  private CopyDialogBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox,
      @NonNull TextView fileAlreadyExists, @NonNull TextView fileNameText,
      @NonNull ConstraintLayout linearLayout) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.fileAlreadyExists = fileAlreadyExists;
    this.fileNameText = fileNameText;
    this.linearLayout = linearLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CopyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CopyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the root by hand, so the returned root is
    // the inflated view and not the parent. Passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.copy_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CopyDialogBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break it names the missing view
    // for the error message.
    int id;
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.fileAlreadyExists;
      TextView fileAlreadyExists = rootView.findViewById(id);
      if (fileAlreadyExists == null) {
        break missingId;
      }

      id = R.id.fileNameText;
      TextView fileNameText = rootView.findViewById(id);
      if (fileNameText == null) {
        break missingId;
      }

      // No lookup is done for this field: the root is cast instead. A root that is not a
      // ConstraintLayout therefore throws ClassCastException.
      ConstraintLayout linearLayout = (ConstraintLayout) rootView;

      return new CopyDialogBinding((ConstraintLayout) rootView, checkBox, fileAlreadyExists,
          fileNameText, linearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
