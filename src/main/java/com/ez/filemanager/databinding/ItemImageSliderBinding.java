/*
 * Binds the item_image_slider layout to a single PhotoView from the chrisbanes PhotoView library,
 * under a ConstraintLayout root. inflate creates the tree and bind looks up photo_view, returning
 * the binding or throwing when that view is absent.
 */
package com.ez.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calverel.file.manager.explorer.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class ItemImageSliderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PhotoView photoView;

  /**
   * Private, so instances come only from bind after the photo_view lookup succeeded.
   */
  private ItemImageSliderBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhotoView photoView) {
    this.rootView = rootView;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_image_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageSliderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.photo_view;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ItemImageSliderBinding((ConstraintLayout) rootView, photoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
