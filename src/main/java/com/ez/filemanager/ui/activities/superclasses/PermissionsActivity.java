/*
 * Base activity that puts the subclass's explanation dialog in front of one runtime permission
 * request at a time. requestPermission keeps the callback and dialog, and wires the dialog's
 * positive button to dismiss it and ask the system. onRequestPermissionsResult then runs the
 * callback on a grant, or shows the same dialog again otherwise.
 */
package com.ez.filemanager.ui.activities.superclasses;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Base of the main screen: asks for a runtime permission behind the subclass's dialog, which
 * stays until the permission is granted, and then runs the given callback.
 */
public abstract class PermissionsActivity extends AppCompatActivity {
    /**
     * Both fields hold the most recent requestPermission call and are read only in
     * onRequestPermissionsResult.
     */
    private OnPermissionGranted permissionCallback;
    private MaterialDialog permissionDialog;

    public interface OnPermissionGranted {
        void onPermissionGranted();
    }

    public abstract boolean checkStoragePermission();

    public abstract void requestStoragePermission(OnPermissionGranted onPermissionGranted, boolean isInitialStart);

    public void requestPermission(Activity activity, String permission, int code, MaterialDialog dialog,
                                  OnPermissionGranted onPermissionGranted, boolean isInitialStart) {
        permissionCallback = onPermissionGranted;
        permissionDialog = dialog;
        // The button listener is set on the dialog itself, so showing the dialog again after a
        // denial asks the system once more.
        dialog.getActionButton(DialogAction.POSITIVE).setOnClickListener(v -> {
            dialog.dismiss();
            ActivityCompat.requestPermissions(activity, new String[]{permission}, code);
        });
        dialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results from requests that never went through requestPermission are ignored.
        if (permissionCallback == null) return;
        // Only the first result is read. An empty array, which the system gives when the request
        // is interrupted, counts as a denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            permissionCallback.onPermissionGranted();
        } else {
            permissionDialog.show();
        }
    }
}
