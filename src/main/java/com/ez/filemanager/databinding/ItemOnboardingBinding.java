/*
 * Wraps the onboarding page layout. inflate builds the view tree and hands its root to bind, which
 * resolves nineteen required child views by id and stores them, with the root, in an instance
 * whose fields are all final. If any view is absent, binding stops at once with an exception that
 * names the missing id. So a layout edit that removes or renames one of these views fails at bind
 * time rather than later as a null field. getRoot returns the top ConstraintLayout.
 */
package com.ez.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calverel.file.manager.explorer.R;

public final class ItemOnboardingBinding implements ViewBinding {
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
  public final TextView count4;

  @NonNull
  public final TextView desc1;

  @NonNull
  public final TextView desc2;

  @NonNull
  public final TextView desc3;

  @NonNull
  public final TextView desc4;

  @NonNull
  public final ConstraintLayout firstItem;

  @NonNull
  public final TextView heading1;

  @NonNull
  public final TextView heading2;

  @NonNull
  public final TextView heading3;

  @NonNull
  public final TextView heading4;

  @NonNull
  public final ImageView ivOnboard;

  @NonNull
  public final ConstraintLayout lastItem;

  @NonNull
  public final ConstraintLayout secondItem;

  @NonNull
  public final ConstraintLayout thirdItem;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances only come from bind, which has already checked every argument for null
   * before this runs.
   */
  private ItemOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull TextView count1, @NonNull TextView count2,
      @NonNull TextView count3, @NonNull TextView count4, @NonNull TextView desc1,
      @NonNull TextView desc2, @NonNull TextView desc3, @NonNull TextView desc4,
      @NonNull ConstraintLayout firstItem, @NonNull TextView heading1, @NonNull TextView heading2,
      @NonNull TextView heading3, @NonNull TextView heading4, @NonNull ImageView ivOnboard,
      @NonNull ConstraintLayout lastItem, @NonNull ConstraintLayout secondItem,
      @NonNull ConstraintLayout thirdItem, @NonNull TextView title) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.count1 = count1;
    this.count2 = count2;
    this.count3 = count3;
    this.count4 = count4;
    this.desc1 = desc1;
    this.desc2 = desc2;
    this.desc3 = desc3;
    this.desc4 = desc4;
    this.firstItem = firstItem;
    this.heading1 = heading1;
    this.heading2 = heading2;
    this.heading3 = heading3;
    this.heading4 = heading4;
    this.ivOnboard = ivOnboard;
    this.lastItem = lastItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent is required even when attachToParent is false, because the inflater uses it to build
   * the root's layout parameters.
   */
  @NonNull
  public static ItemOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the new root itself. Passing
    // true would return parent instead, and bind would then search the wrong tree, so attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.item_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in a fixed order and returns a binding only when all are found.
   * rootView must itself be a ConstraintLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static ItemOnboardingBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so after a break it still holds the id that failed.
    int id;
    // The labeled block lets every failed lookup jump straight to the error path after it. The
    // block can never finish normally, because its last statement returns.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.count1;
      TextView count1 = ViewBindings.findChildViewById(rootView, id);
      if (count1 == null) {
        // For example, if cl_content is found but count1 is not, id now equals R.id.count1 and the
        // exception below names that resource.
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

      id = R.id.count4;
      TextView count4 = ViewBindings.findChildViewById(rootView, id);
      if (count4 == null) {
        break missingId;
      }

      id = R.id.desc_1;
      TextView desc1 = ViewBindings.findChildViewById(rootView, id);
      if (desc1 == null) {
        break missingId;
      }

      id = R.id.desc_2;
      TextView desc2 = ViewBindings.findChildViewById(rootView, id);
      if (desc2 == null) {
        break missingId;
      }

      id = R.id.desc_3;
      TextView desc3 = ViewBindings.findChildViewById(rootView, id);
      if (desc3 == null) {
        break missingId;
      }

      id = R.id.desc_4;
      TextView desc4 = ViewBindings.findChildViewById(rootView, id);
      if (desc4 == null) {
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

      id = R.id.heading_3;
      TextView heading3 = ViewBindings.findChildViewById(rootView, id);
      if (heading3 == null) {
        break missingId;
      }

      id = R.id.heading_4;
      TextView heading4 = ViewBindings.findChildViewById(rootView, id);
      if (heading4 == null) {
        break missingId;
      }

      id = R.id.ivOnboard;
      ImageView ivOnboard = ViewBindings.findChildViewById(rootView, id);
      if (ivOnboard == null) {
        break missingId;
      }

      id = R.id.last_item;
      ConstraintLayout lastItem = ViewBindings.findChildViewById(rootView, id);
      if (lastItem == null) {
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

      // This id comes from another package's R class, not the app's own, so the layout's title
      // view must carry that exact id to be found.
      id = com.applovin.sdk.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast rather than looked up, and it becomes the value getRoot returns.
      return new ItemOnboardingBinding((ConstraintLayout) rootView, clContent, count1, count2,
          count3, count4, desc1, desc2, desc3, desc4, firstItem, heading1, heading2, heading3,
          heading4, ivOnboard, lastItem, secondItem, thirdItem, title);
    }
    // Only reached through a break. getResourceName turns the failed id into its full resource
    // name for the message, and itself throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
