/*
 * Binds the fragment_ob2 layout to typed references for its views. inflate builds the view tree
 * and hands its root to bind. bind looks up eleven child views by id and, once every one is found,
 * passes them with the root to the private constructor. The object holds only final references, so
 * each inflated tree gets its own instance, and callers read the public fields directly. getRoot
 * returns the top view for the fragment to display.
 */
package com.ez.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.calverel.file.manager.explorer.R;

public final class FragmentOb2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final TextView count1;

  @NonNull
  public final TextView count2;

  @NonNull
  public final TextView desc1;

  @NonNull
  public final LinearLayout desc2;

  @NonNull
  public final ConstraintLayout firstItem;

  @NonNull
  public final TextView heading1;

  @NonNull
  public final TextView heading2;

  @NonNull
  public final LottieAnimationView ivOnboard;

  @NonNull
  public final ConstraintLayout secondItem;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, after every view passed here has already been
   * checked for null.
   */
  private FragmentOb2Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clContent,
      @NonNull TextView count1, @NonNull TextView count2, @NonNull TextView desc1,
      @NonNull LinearLayout desc2, @NonNull ConstraintLayout firstItem,
      @NonNull TextView heading1, @NonNull TextView heading2,
      @NonNull LottieAnimationView ivOnboard, @NonNull ConstraintLayout secondItem,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.count1 = count1;
    this.count2 = count2;
    this.desc1 = desc1;
    this.desc2 = desc2;
    this.firstItem = firstItem;
    this.heading1 = heading1;
    this.heading2 = heading2;
    this.ivOnboard = ivOnboard;
    this.secondItem = secondItem;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOb2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it, but attaching stays
    // false here. With true, LayoutInflater would return the parent instead of the inflated root,
    // and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_ob2, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOb2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this block to the exception below, so only the first
    // missing view in this order is reported. For example, with both desc_2 and heading_1 absent,
    // the message names desc_2.
    missingId: {
      id = R.id.cl_content;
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

      id = R.id.desc_1;
      TextView desc1 = ViewBindings.findChildViewById(rootView, id);
      if (desc1 == null) {
        break missingId;
      }

      id = R.id.desc_2;
      LinearLayout desc2 = ViewBindings.findChildViewById(rootView, id);
      if (desc2 == null) {
        break missingId;
      }

      id = R.id.firstItem;
      ConstraintLayout firstItem = ViewBindings.findChildViewById(rootView, id);
      if (firstItem == null) {
        break missingId;
      }

      id = R.id.heading_1;
      TextView heading1 = ViewBindings.findChildViewById(rootView, id);
      if (heading1 == null) {
        break missingId;
      }

      id = R.id.heading_2;
      TextView heading2 = ViewBindings.findChildViewById(rootView, id);
      if (heading2 == null) {
        break missingId;
      }

      id = R.id.ivOnboard;
      LottieAnimationView ivOnboard = ViewBindings.findChildViewById(rootView, id);
      if (ivOnboard == null) {
        break missingId;
      }

      id = R.id.secondItem;
      ConstraintLayout secondItem = ViewBindings.findChildViewById(rootView, id);
      if (secondItem == null) {
        break missingId;
      }

      // This id comes from the com.applovin.sdk.R class, but the search still runs only within
      // rootView's children.
      id = com.applovin.sdk.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; any other root type
      // throws ClassCastException here instead of the missing-view exception.
      return new FragmentOb2Binding((ConstraintLayout) rootView, clContent, count1, count2, desc1,
          desc2, firstItem, heading1, heading2, ivOnboard, secondItem, title);
    }
    // getResourceName returns the full package:type/entry form, so a missing count2 yields a
    // message ending in ":id/count2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
