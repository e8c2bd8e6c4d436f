/*
 * Wraps the setup-password layout, whose ConstraintLayout root holds five required views: a
 * confirm button, an OtpTextView, a back image, and error and title text views. inflate loads
 * fragment_setup_password and hands it to bind, which looks up each view in turn and throws,
 * naming the first absent ID.
 */
package com.ez.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calverel.file.manager.explorer.R;

import in.aabhasjindal.otptextview.OtpTextView;

public final class FragmentSetupPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  /**
   * Declared as OtpTextView from the otptextview library, not as a platform text field, so bind
   * needs the etPassword view to be that class.
   */
  @NonNull
  public final OtpTextView etPassword;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvTitle;

  private FragmentSetupPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull OtpTextView etPassword,
      @NonNull ImageView ivBack, @NonNull TextView tvError, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etPassword = etPassword;
    this.ivBack = ivBack;
    this.tvError = tvError;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetupPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetupPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off so that bind receives this layout's root. The view is added to
    // the parent by hand only when attachToParent is true, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_setup_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetupPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so breaking out leaves it naming the first view that was
    // not found.
    missingId: {
      id = R.id.btnConfirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.etPassword;
      OtpTextView etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      // The ID here is iv_back, while the scan binding finds its ivBack field through R.id.ivBack;
      // the lookup must match the ID spelling in this layout.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only when all five views are present. The cast requires a ConstraintLayout root.
      return new FragmentSetupPasswordBinding((ConstraintLayout) rootView, btnConfirm, etPassword,
          ivBack, tvError, tvTitle);
    }
    // For example, if btnConfirm is found but etPassword is not, the message ends in
    // ":id/etPassword".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
