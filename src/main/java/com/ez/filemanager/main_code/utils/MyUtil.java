/*
 * Two UI helpers: one applies a saved language tag to a Resources object, the other shows a
 * single-button notice that no junk files were found.
 */
package com.ez.filemanager.main_code.utils;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.appcompat.app.AlertDialog;

import com.calverel.file.manager.explorer.R;

import java.util.Locale;

public class MyUtil {

    /**
     * Applies the language saved by the language screen ("language") to these resources. Nothing
     * changes while none is saved.
     */
    public static void setAppLocale(Resources resources) {
        String code = SharedPrefHelper.readString("language");
        if (code == null || code.isEmpty()) {
            return;
        }
        Locale locale = Locale.forLanguageTag(code);
        // This also replaces the process-wide default Locale, so formatting elsewhere follows the
        // saved language too. A stored "pt-BR" gives language pt and region BR.
        Locale.setDefault(locale);
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public static void shoNoJunkFileDialog(Activity activity) {
        // The OK button has no listener; tapping it only closes the dialog.
        new AlertDialog.Builder(activity, R.style.AppCompatAlertDialogStyle)
                .setTitle(R.string.junk_files)
                .setMessage(R.string.no_junk_files_found)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
