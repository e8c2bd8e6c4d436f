/*
 * Gives typed access to the views of one layout. inflate inflates the layout without attaching it,
 * adds the root to the parent only when asked, and passes the root to bind. bind looks up each
 * required view by id in a fixed order and, if all are found, builds an immutable holder. The
 * first missing view aborts the bind with a NullPointerException that names its resource.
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

public final class FragmentOb1Binding implements ViewBinding {
  /**
   * The layout root, returned by getRoot. bind casts the view it receives to ConstraintLayout, so
   * the root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final TextView count1;

  @NonNull
  public final TextView count2;

  @NonNull
  public final TextView count3;

  @NonNull
  public final TextView desc1;

  @NonNull
  public final TextView desc2;

  @NonNull
  public final TextView desc3;

  @NonNull
  public final ConstraintLayout firstItem;

  @NonNull
  public final TextView heading1;

  @NonNull
  public final TextView heading2;

  @NonNull
  public final TextView heading3;

  @NonNull
  public final ImageView ivOnboard;

  @NonNull
  public final ConstraintLayout secondItem;

  @NonNull
  public final ConstraintLayout thirdItem;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null.
   */
  private FragmentOb1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull TextView count1, @NonNull TextView count2,
      @NonNull TextView count3, @NonNull TextView desc1, @NonNull TextView desc2,
      @NonNull TextView desc3, @NonNull ConstraintLayout firstItem, @NonNull TextView heading1,
      @NonNull TextView heading2, @NonNull TextView heading3, @NonNull ImageView ivOnboard,
      @NonNull ConstraintLayout secondItem, @NonNull ConstraintLayout thirdItem,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.count1 = count1;
    this.count2 = count2;
    this.count3 = count3;
    this.desc1 = desc1;
    this.desc2 = desc2;
    this.desc3 = desc3;
    this.firstItem = firstItem;
    this.heading1 = heading1;
    this.heading2 = heading2;
    this.heading3 = heading3;
    this.ivOnboard = ivOnboard;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOb1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here, so the inflater returns the layout root rather than the
    // parent. Passing parent still lets the inflater apply the parent's layout params to the root.
    View root = inflater.inflate(R.layout.fragment_ob1, parent, false);
    // Attaching by hand keeps the return value as the layout root. When attachToParent is true,
    // parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOb1Binding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it holds the id of the view that was not
    // found.
    int id;
    // Labeled block: any failed lookup breaks out to the throw below. Reaching the return means
    // all fifteen views were found.
    missingId: {
      id = R.id.cl_content;
      // findChildViewById searches the views below rootView for id and returns null if none
      // matches. For example, if cl_content is absent, the break leaves id as R.id.cl_content.
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.count1;
      TextView count1 = ViewBindings.findChildViewById(rootView, id);
      if (count1 == null) {
        break missingId;
      }

      id = R.id.count2;
      TextView count2 = ViewBindings.findChildViewById(rootView, id);
      if (count2 == null) {
        break missingId;
      }

      id = R.id.count3;
      TextView count3 = ViewBindings.findChildViewById(rootView, id);
      if (count3 == null) {
        break missingId;
      }

      id = R.id.desc_1;
      TextView desc_1 = ViewBindings.findChildViewById(rootView, id);
      if (desc_1 == null) {
        break missingId;
      }

      id = R.id.desc_2;
      TextView desc_2 = ViewBindings.findChildViewById(rootView, id);
      if (desc_2 == null) {
        break missingId;
      }

      id = R.id.desc_3;
      TextView desc_3 = ViewBindings.findChildViewById(rootView, id);
      if (desc_3 == null) {
        break missingId;
      }

      id = R.id.firstItem;
      ConstraintLayout firstItem = ViewBindings.findChildViewById(rootView, id);
      if (firstItem == null) {
        break missingId;
      }

      id = R.id.heading_1;
      TextView heading_1 = ViewBindings.findChildViewById(rootView, id);
      if (heading_1 == null) {
        break missingId;
      }

      id = R.id.heading_2;
      TextView heading_2 = ViewBindings.findChildViewById(rootView, id);
      if (heading_2 == null) {
        break missingId;
      }

      id = R.id.heading_3;
      TextView heading_3 = ViewBindings.findChildViewById(rootView, id);
      if (heading_3 == null) {
        break missingId;
      }

      id = R.id.ivOnboard;
      ImageView ivOnboard = ViewBindings.findChildViewById(rootView, id);
      if (ivOnboard == null) {
        break missingId;
      }

      id = R.id.secondItem;
      ConstraintLayout secondItem = ViewBindings.findChildViewById(rootView, id);
      if (secondItem == null) {
        break missingId;
      }

      id = R.id.thirdItem;
      ConstraintLayout thirdItem = ViewBindings.findChildViewById(rootView, id);
      if (thirdItem == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This cast requires rootView to be a ConstraintLayout. Any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new FragmentOb1Binding((ConstraintLayout) rootView, clContent, count1, count2, count3,
          desc_1, desc_2, desc_3, firstItem, heading_1, heading_2, heading_3, ivOnboard, secondItem,
          thirdItem, title);
    }
    // Turns the last id tried into its resource name, so the message names the missing view
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends the bind with an exception, so a returned binding never holds a null
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
