/*
 * Wraps the dialog_grid layout, whose root is itself a GridView with no child views to look up.
 * inflate builds the tree detached and adds it to the parent only if asked. bind checks the root
 * and casts it.
 */
package com.ez.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calverel.file.manager.explorer.R;

public final class DialogGridBinding {
  @NonNull
  private final GridView rootView;

  private DialogGridBinding(@NonNull GridView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public GridView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGridBinding bind(@NonNull View rootView) {
    // Without this check, a null root would cast cleanly and give a binding whose getRoot returns
    // null. A root that is not a GridView instead throws ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogGridBinding((GridView) rootView);
  }
}
