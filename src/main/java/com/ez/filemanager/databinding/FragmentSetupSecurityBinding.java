/*
 * Binds the fragment_setup_security layout to typed fields. inflate builds the view tree from that
 * layout and hands its root to bind. bind looks up seventeen child views by ID and wraps them,
 * with the root, in one instance whose fields never change. Callers reach widgets through the
 * public final fields and reach the whole tree through getRoot. Each instance is tied to the one
 * tree it was bound from. If any of the seventeen views is absent, bind throws instead of
 * returning a partial binding.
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

public final class FragmentSetupSecurityBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot. bind casts the
   * view it is given to ConstraintLayout, so a root of another type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ConstraintLayout clFooter;

  @NonNull
  public final EditText etAnswer;

  @NonNull
  public final ImageView imageView11;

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

  @NonNull
  public final TextView tvRecover;

  @NonNull
  public final TextView tvRecoverDesc;

  /**
   * Private, so instances come only from bind, which has already checked every view argument for
   * null. It only stores the references.
   */
  private FragmentSetupSecurityBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext,
      @NonNull ConstraintLayout clFooter, @NonNull EditText etAnswer,
      @NonNull ImageView imageView11, @NonNull ImageView ivBack, @NonNull ImageView ivDrop,
      @NonNull LinearLayout llSecurity, @NonNull LinearLayout llSelected,
      @NonNull LinearLayout llSelection, @NonNull TextView tvHeading, @NonNull TextView tvQ1,
      @NonNull TextView tvQ2, @NonNull TextView tvQ3, @NonNull TextView tvQ4,
      @NonNull TextView tvQuestion, @NonNull TextView tvRecover, @NonNull TextView tvRecoverDesc) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.clFooter = clFooter;
    this.etAnswer = etAnswer;
    this.imageView11 = imageView11;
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
    this.tvRecover = tvRecover;
    this.tvRecoverDesc = tvRecoverDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetupSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetupSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_setup_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so the tree is already attached when the views are looked up.
    return bind(root);
  }

  @NonNull
  public static FragmentSetupSecurityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cl_footer;
      ConstraintLayout clFooter = ViewBindings.findChildViewById(rootView, id);
      if (clFooter == null) {
        break missingId;
      }

      id = R.id.et_answer;
      EditText etAnswer = ViewBindings.findChildViewById(rootView, id);
      if (etAnswer == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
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

      id = R.id.tv_recover;
      TextView tvRecover = ViewBindings.findChildViewById(rootView, id);
      if (tvRecover == null) {
        break missingId;
      }

      id = R.id.tv_recover_desc;
      TextView tvRecoverDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRecoverDesc == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view. The cast assumes the layout's root
      // is a ConstraintLayout.
      return new FragmentSetupSecurityBinding((ConstraintLayout) rootView, btnNext, clFooter,
          etAnswer, imageView11, ivBack, ivDrop, llSecurity, llSelected, llSelection, tvHeading,
          tvQ1, tvQ2, tvQ3, tvQ4, tvQuestion, tvRecover, tvRecoverDesc);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the error
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
