/*
 * Binds the dialog_twoedittexts layout: two EditTexts and two WarnableTextInputLayouts under a
 * LinearLayout root. inflate builds the tree detached, attaches it to the parent only when asked,
 * and then calls bind. bind looks up the four children in order and throws a NullPointerException
 * naming the first id not found.
 */
package com.ez.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ez.filemanager.ui.views.WarnableTextInputLayout;
import com.calverel.file.manager.explorer.R;

public final class DialogTwoedittextsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText text1;

  @NonNull
  public final EditText text2;

  @NonNull
  public final WarnableTextInputLayout textInput1;

  @NonNull
  public final WarnableTextInputLayout textInput2;

  private DialogTwoedittextsBinding(@NonNull LinearLayout rootView, @NonNull EditText text1,
      @NonNull EditText text2, @NonNull WarnableTextInputLayout textInput1,
      @NonNull WarnableTextInputLayout textInput2) {
    this.rootView = rootView;
    this.text1 = text1;
    this.text2 = text2;
    this.textInput1 = textInput1;
    this.textInput2 = textInput2;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTwoedittextsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTwoedittextsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the tree itself; the addView below does that, so the returned root
    // is always the new view.
    View root = inflater.inflate(R.layout.dialog_twoedittexts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTwoedittextsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text1;
      EditText text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      // This id comes from com.cloudrail.si.R rather than the app's own R class. The lookup uses
      // whatever integer that field holds, so the layout's view must carry that id.
      id = com.cloudrail.si.R.id.text2;
      EditText text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text_input1;
      WarnableTextInputLayout textInput1 = rootView.findViewById(id);
      if (textInput1 == null) {
        break missingId;
      }

      id = R.id.text_input2;
      WarnableTextInputLayout textInput2 = rootView.findViewById(id);
      if (textInput2 == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The root must be a LinearLayout, or the cast
      // throws.
      return new DialogTwoedittextsBinding((LinearLayout) rootView, text1, text2, textInput1,
          textInput2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
