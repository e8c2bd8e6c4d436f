/*
 * Binds the views of the fragment_ask_security layout to typed fields. The inflate methods create
 * the view tree and hand it to bind. bind looks up thirteen child views by id and passes them,
 * with the root, to the private constructor. Every field is final and non-null, so a binding
 * exists only when the whole layout is present; otherwise the first missing id ends the lookup
 * with an exception.
 */
package com.ez.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calverel.file.manager.explorer.R;

public final class FragmentAskSecurityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText etAnswer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDrop;

  @NonNull
  public final LinearLayout llSecurity;

  @NonNull
  public final LinearLayout llSelected;

  @NonNull
  public final LinearLayout llSelection;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvQ1;

  @NonNull
  public final TextView tvQ2;

  @NonNull
  public final TextView tvQ3;

  @NonNull
  public final TextView tvQ4;

  @NonNull
  public final TextView tvQuestion;

  /**
   * Private, so instances come only from bind, which has already checked every view for null
   * before calling here.
   */
  private FragmentAskSecurityBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext,
      @NonNull EditText etAnswer, @NonNull ImageView ivBack, @NonNull ImageView ivDrop,
      @NonNull LinearLayout llSecurity, @NonNull LinearLayout llSelected,
      @NonNull LinearLayout llSelection, @NonNull TextView tvHeading, @NonNull TextView tvQ1,
      @NonNull TextView tvQ2, @NonNull TextView tvQ3, @NonNull TextView tvQ4,
      @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etAnswer = etAnswer;
    this.ivBack = ivBack;
    this.ivDrop = ivDrop;
    this.llSecurity = llSecurity;
    this.llSelected = llSelected;
    this.llSelection = llSelection;
    this.tvHeading = tvHeading;
    this.tvQ1 = tvQ1;
    this.tvQ2 = tvQ2;
    this.tvQ3 = tvQ3;
    this.tvQ4 = tvQ4;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view given to bind, under which every other field was found.
    return rootView;
  }

  @NonNull
  public static FragmentAskSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAskSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and adds the view by hand so the value kept is the inflated root itself;
    // LayoutInflater with attach set would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_ask_security, parent, false);
    // attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAskSecurityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding the missing view's id. The
    // return inside runs only when all thirteen views are found.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_answer;
      EditText etAnswer = ViewBindings.findChildViewById(rootView, id);
      if (etAnswer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_drop;
      ImageView ivDrop = ViewBindings.findChildViewById(rootView, id);
      if (ivDrop == null) {
        break missingId;
      }

      id = R.id.ll_security;
      LinearLayout llSecurity = ViewBindings.findChildViewById(rootView, id);
      if (llSecurity == null) {
        break missingId;
      }

      id = R.id.ll_selected;
      LinearLayout llSelected = ViewBindings.findChildViewById(rootView, id);
      if (llSelected == null) {
        break missingId;
      }

      id = R.id.ll_selection;
      LinearLayout llSelection = ViewBindings.findChildViewById(rootView, id);
      if (llSelection == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tv_q1;
      TextView tvQ1 = ViewBindings.findChildViewById(rootView, id);
      if (tvQ1 == null) {
        break missingId;
      }

      id = R.id.tv_q2;
      TextView tvQ2 = ViewBindings.findChildViewById(rootView, id);
      if (tvQ2 == null) {
        break missingId;
      }

      id = R.id.tv_q3;
      TextView tvQ3 = ViewBindings.findChildViewById(rootView, id);
      if (tvQ3 == null) {
        break missingId;
      }

      id = R.id.tv_q4;
      TextView tvQ4 = ViewBindings.findChildViewById(rootView, id);
      if (tvQ4 == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new FragmentAskSecurityBinding((ConstraintLayout) rootView, btnNext, etAnswer, ivBack,
          ivDrop, llSecurity, llSelected, llSelection, tvHeading, tvQ1, tvQ2, tvQ3, tvQ4,
          tvQuestion);
    }
    // Turns the numeric id into its full resource name so the message names the view; for
    // R.id.et_answer the name ends in id/et_answer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
