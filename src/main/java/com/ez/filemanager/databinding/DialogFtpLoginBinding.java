/*
 * Binds the dialog_ftp_login layout: a check box, two edit texts and two TextInputLayouts under a
 * LinearLayout root. Callers use one of the inflate overloads or call bind on an existing view,
 * and both paths end in bind. bind looks up the five children in a fixed order and stops at the
 * first one that is missing. The result exposes the children as public final fields and the root
 * through getRoot.
 */
package com.ez.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;

import com.calverel.file.manager.explorer.R;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogFtpLoginBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkboxFtpAnonymous;

  @NonNull
  public final AppCompatEditText editTextDialogFtpPassword;

  @NonNull
  public final AppCompatEditText editTextDialogFtpUsername;

  @NonNull
  public final TextInputLayout textInputDialogFtpPassword;

  @NonNull
  public final TextInputLayout textInputDialogFtpUsername;

  private DialogFtpLoginBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox checkboxFtpAnonymous,
      @NonNull AppCompatEditText editTextDialogFtpPassword,
      @NonNull AppCompatEditText editTextDialogFtpUsername,
      @NonNull TextInputLayout textInputDialogFtpPassword,
      @NonNull TextInputLayout textInputDialogFtpUsername) {
    this.rootView = rootView;
    this.checkboxFtpAnonymous = checkboxFtpAnonymous;
    this.editTextDialogFtpPassword = editTextDialogFtpPassword;
    this.editTextDialogFtpUsername = editTextDialogFtpUsername;
    this.textInputDialogFtpPassword = textInputDialogFtpPassword;
    this.textInputDialogFtpUsername = textInputDialogFtpUsername;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFtpLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned tree is detached and nothing is added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFtpLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to inflate as false and handled by the addView below, so inflate
    // returns the new root rather than the parent. The caller must supply a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_ftp_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFtpLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so a break out of this labelled block leaves id at
    // the missing view. For example, if the username edit text is absent, the two TextInputLayouts
    // are never checked and edit_text_dialog_ftp_username is reported.
    missingId: {
      id = R.id.checkbox_ftp_anonymous;
      AppCompatCheckBox checkboxFtpAnonymous = rootView.findViewById(id);
      if (checkboxFtpAnonymous == null) {
        break missingId;
      }

      id = R.id.edit_text_dialog_ftp_password;
      AppCompatEditText editTextDialogFtpPassword = rootView.findViewById(id);
      if (editTextDialogFtpPassword == null) {
        break missingId;
      }

      id = R.id.edit_text_dialog_ftp_username;
      AppCompatEditText editTextDialogFtpUsername = rootView.findViewById(id);
      if (editTextDialogFtpUsername == null) {
        break missingId;
      }

      id = R.id.text_input_dialog_ftp_password;
      TextInputLayout textInputDialogFtpPassword = rootView.findViewById(id);
      if (textInputDialogFtpPassword == null) {
        break missingId;
      }

      id = R.id.text_input_dialog_ftp_username;
      TextInputLayout textInputDialogFtpUsername = rootView.findViewById(id);
      if (textInputDialogFtpUsername == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The root is cast to LinearLayout, so a root of
      // another type throws ClassCastException.
      return new DialogFtpLoginBinding((LinearLayout) rootView, checkboxFtpAnonymous,
          editTextDialogFtpPassword, editTextDialogFtpUsername, textInputDialogFtpPassword,
          textInputDialogFtpUsername);
    }
    // getResourceName turns the numeric id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
