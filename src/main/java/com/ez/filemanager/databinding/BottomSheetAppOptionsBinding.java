/*
 * Binds the app options bottom sheet, whose root LinearLayout holds six LinearLayout rows: backup,
 * open, play, properties, share and uninstall. inflate builds the view tree from
 * bottom_sheet_app_options and passes its root to bind. bind resolves every row by id beneath the
 * root and either returns a binding with all six rows set or throws, naming the first row it could
 * not find.
 */
package com.ez.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calverel.file.manager.explorer.R;

public final class BottomSheetAppOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backupOption;

  @NonNull
  public final LinearLayout openOption;

  @NonNull
  public final LinearLayout playOption;

  @NonNull
  public final LinearLayout propertiesOption;

  @NonNull
  public final LinearLayout shareOption;

  @NonNull
  public final LinearLayout uninstallOption;

  private BottomSheetAppOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backupOption, @NonNull LinearLayout openOption,
      @NonNull LinearLayout playOption, @NonNull LinearLayout propertiesOption,
      @NonNull LinearLayout shareOption, @NonNull LinearLayout uninstallOption) {
    this.rootView = rootView;
    this.backupOption = backupOption;
    this.openOption = openOption;
    this.playOption = playOption;
    this.propertiesOption = propertiesOption;
    this.shareOption = shareOption;
    this.uninstallOption = uninstallOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetAppOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAppOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, this throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_app_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAppOptionsBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with the id of that view for the error message.
    int id;
    // Each lookup sets id before it searches, so after a break id still names the row that failed.
    // With backup_option through play_option present and properties_option absent, the message
    // carries properties_option's resource name, and share_option and uninstall_option are never
    // searched.
    missingId: {
      id = R.id.backup_option;
      LinearLayout backupOption = ViewBindings.findChildViewById(rootView, id);
      if (backupOption == null) {
        break missingId;
      }

      id = R.id.open_option;
      LinearLayout openOption = ViewBindings.findChildViewById(rootView, id);
      if (openOption == null) {
        break missingId;
      }

      id = R.id.play_option;
      LinearLayout playOption = ViewBindings.findChildViewById(rootView, id);
      if (playOption == null) {
        break missingId;
      }

      id = R.id.properties_option;
      LinearLayout propertiesOption = ViewBindings.findChildViewById(rootView, id);
      if (propertiesOption == null) {
        break missingId;
      }

      id = R.id.share_option;
      LinearLayout shareOption = ViewBindings.findChildViewById(rootView, id);
      if (shareOption == null) {
        break missingId;
      }

      id = R.id.uninstall_option;
      LinearLayout uninstallOption = ViewBindings.findChildViewById(rootView, id);
      if (uninstallOption == null) {
        break missingId;
      }

      // The cast needs bottom_sheet_app_options to have a LinearLayout as its top element.
      return new BottomSheetAppOptionsBinding((LinearLayout) rootView, backupOption, openOption,
          playOption, propertiesOption, shareOption, uninstallOption);
    }
    // getResourceName turns the integer id into its package:type/entry form, so the message shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
