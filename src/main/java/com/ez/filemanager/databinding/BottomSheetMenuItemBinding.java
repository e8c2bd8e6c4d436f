/*
 * Binds the file item bottom sheet: a root LinearLayout holding twelve LinearLayout rows named
 * compress, copy, cut, delete, ex, move vault, open, open with, properties, rename, share and
 * unhide. inflate turns bottom_sheet_menu_item into views and passes the root to bind. bind
 * resolves every row by id in a fixed sequence and builds the binding only once all twelve are
 * found, so callers can set listeners on any field without null checks.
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

public final class BottomSheetMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout compress;

  @NonNull
  public final LinearLayout copyOption;

  @NonNull
  public final LinearLayout cutOption;

  @NonNull
  public final LinearLayout deleteOption;

  @NonNull
  public final LinearLayout ex;

  @NonNull
  public final LinearLayout moveVaultOption;

  @NonNull
  public final LinearLayout open;

  @NonNull
  public final LinearLayout openWith;

  @NonNull
  public final LinearLayout propertiesOption;

  @NonNull
  public final LinearLayout renameOption;

  @NonNull
  public final LinearLayout shareOption;

  @NonNull
  public final LinearLayout unhideOption;

  /**
   * Only bind calls this constructor, and only after it has checked every argument against null.
   */
  private BottomSheetMenuItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout compress, @NonNull LinearLayout copyOption,
      @NonNull LinearLayout cutOption, @NonNull LinearLayout deleteOption, @NonNull LinearLayout ex,
      @NonNull LinearLayout moveVaultOption, @NonNull LinearLayout open,
      @NonNull LinearLayout openWith, @NonNull LinearLayout propertiesOption,
      @NonNull LinearLayout renameOption, @NonNull LinearLayout shareOption,
      @NonNull LinearLayout unhideOption) {
    this.rootView = rootView;
    this.compress = compress;
    this.copyOption = copyOption;
    this.cutOption = cutOption;
    this.deleteOption = deleteOption;
    this.ex = ex;
    this.moveVaultOption = moveVaultOption;
    this.open = open;
    this.openWith = openWith;
    this.propertiesOption = propertiesOption;
    this.renameOption = renameOption;
    this.shareOption = shareOption;
    this.unhideOption = unhideOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so no container layout params apply to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater uses parent only to create layout params. The view
    // is added to parent explicitly afterwards, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetMenuItemBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with the id of that view for the error message.
    int id;
    // The labelled block gives a single exit for all twelve checks. Each break skips the
    // constructor and falls through to the throw below, with id still holding the id assigned
    // last. For example, if only unhide_option is absent, the eleven earlier rows are found and
    // the error names unhide_option.
    missingId: {
      id = R.id.compress;
      // findChildViewById searches the root's children and their descendants, not the root view
      // itself.
      LinearLayout compress = ViewBindings.findChildViewById(rootView, id);
      if (compress == null) {
        break missingId;
      }

      id = R.id.copy_option;
      LinearLayout copyOption = ViewBindings.findChildViewById(rootView, id);
      if (copyOption == null) {
        break missingId;
      }

      id = R.id.cut_option;
      LinearLayout cutOption = ViewBindings.findChildViewById(rootView, id);
      if (cutOption == null) {
        break missingId;
      }

      id = R.id.delete_option;
      LinearLayout deleteOption = ViewBindings.findChildViewById(rootView, id);
      if (deleteOption == null) {
        break missingId;
      }

      id = R.id.ex;
      LinearLayout ex = ViewBindings.findChildViewById(rootView, id);
      if (ex == null) {
        break missingId;
      }

      id = R.id.move_vault_option;
      LinearLayout moveVaultOption = ViewBindings.findChildViewById(rootView, id);
      if (moveVaultOption == null) {
        break missingId;
      }

      id = R.id.open;
      LinearLayout open = ViewBindings.findChildViewById(rootView, id);
      if (open == null) {
        break missingId;
      }

      id = R.id.open_with;
      LinearLayout openWith = ViewBindings.findChildViewById(rootView, id);
      if (openWith == null) {
        break missingId;
      }

      id = R.id.properties_option;
      LinearLayout propertiesOption = ViewBindings.findChildViewById(rootView, id);
      if (propertiesOption == null) {
        break missingId;
      }

      id = R.id.rename_option;
      LinearLayout renameOption = ViewBindings.findChildViewById(rootView, id);
      if (renameOption == null) {
        break missingId;
      }

      id = R.id.share_option;
      LinearLayout shareOption = ViewBindings.findChildViewById(rootView, id);
      if (shareOption == null) {
        break missingId;
      }

      id = R.id.unhide_option;
      LinearLayout unhideOption = ViewBindings.findChildViewById(rootView, id);
      if (unhideOption == null) {
        break missingId;
      }

      // The root cast expects the layout's top element to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new BottomSheetMenuItemBinding((LinearLayout) rootView, compress, copyOption,
          cutOption, deleteOption, ex, moveVaultOption, open, openWith, propertiesOption,
          renameOption, shareOption, unhideOption);
    }
    // Converts the failing numeric id to its resource name, so the NullPointerException names the
    // view instead of giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
