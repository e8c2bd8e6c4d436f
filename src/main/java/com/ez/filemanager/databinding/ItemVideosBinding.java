/*
 * Binds the video item layout, rooted in a CardView. inflate builds it and passes the root to
 * bind, which requires three children and stores them with the root in an instance whose fields
 * are all final. If a child is not found, bind instead throws a NullPointerException naming the
 * first one missing.
 */
package com.ez.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calverel.file.manager.explorer.R;

public final class ItemVideosBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivVideos;

  @NonNull
  public final TextView tvDuration;

  private ItemVideosBinding(@NonNull CardView rootView, @NonNull ImageView ivSelect,
      @NonNull ImageView ivVideos, @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.ivVideos = ivVideos;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideosBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the new root, not parent, which bind needs.
    // Attaching to parent happens by hand on the next lines.
    View root = inflater.inflate(R.layout.item_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order ivSelect, ivVideos, tvDuration, so when several are absent only the
   * first is reported.
   */
  @NonNull
  public static ItemVideosBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ivVideos;
      ImageView ivVideos = ViewBindings.findChildViewById(rootView, id);
      if (ivVideos == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // The root is cast, not checked. A root that is not a CardView throws ClassCastException
      // here, after all three lookups succeed.
      return new ItemVideosBinding((CardView) rootView, ivSelect, ivVideos, tvDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
