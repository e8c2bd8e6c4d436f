/*
 * Binds the item_date_selection layout, whose root is a LinearLayout, to two child views. inflate
 * produces the view tree and bind finds ivSelectAll and tvDate by ID, throwing if either is
 * absent.
 */
package com.ez.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calverel.file.manager.explorer.R;

public final class ItemDateSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final TextView tvDate;

  private ItemDateSelectionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSelectAll,
      @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.ivSelectAll = ivSelectAll;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDateSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout's own root comes back. addView attaches it
    // only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_date_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDateSelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivSelectAll;
      ImageView ivSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAll == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // Reached only when both views exist. It throws ClassCastException if the root is not a
      // LinearLayout.
      return new ItemDateSelectionBinding((LinearLayout) rootView, ivSelectAll, tvDate);
    }
    // Converts the remembered numeric ID to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
