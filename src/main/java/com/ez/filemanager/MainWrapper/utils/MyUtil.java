/*
 * Static UI helpers: a shared progress loader, a premium-upsell dialog, a pro-feature check and a
 * minutes-to-milliseconds conversion. The pro-feature check reads the event list in
 * AppConstants.PREMIUM_SETTINGS_OBJ. The upsell dialog's subscribe button closes it and opens
 * NewPremiumActivity. The loader lives in one static field, so dismissLoader acts only on the
 * dialog from the most recent showLoader call.
 */
package com.ez.filemanager.MainWrapper.utils;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import com.ez.filemanager.MainWrapper.activities.NewPremiumActivity;
import com.calverel.file.manager.explorer.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.List;

public class MyUtil {

    /**
     * Each showLoader call overwrites this reference, so an earlier loader can no longer be
     * dismissed from here.
     */
    private static ProgressDialog dialog;

    public static void showLoader(final Context context, String message) {
        dialog = ProgressDialog.show(context, "", message, true);
        dialog.show();
    }

    /**
     * Does nothing if showLoader was never called; the field is not cleared afterwards.
     */
    public static void dismissLoader() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }


    public static void showPremiumDialog(final Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.dialog_pro_feature, null, false);
        final Dialog dialogForPremium = new Dialog(context);
        // If the window is null, the exception is sent to Crashlytics and the dialog still shows
        // with default styling.
        try {
            dialogForPremium.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            dialogForPremium.getWindow().getDecorView()
                    .setBackgroundResource(android.R.color.transparent);
            dialogForPremium.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } catch (NullPointerException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        // The content view is set only after requestFeature, because Android requires window
        // features to be requested before content is added.
        dialogForPremium.setContentView(dialogView);
        Button btnSubscribe = (Button) dialogView.findViewById(R.id.btn_subscribe);
        ImageView imgClose = (ImageView) dialogView.findViewById(R.id.img_close);

        btnSubscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogForPremium.dismiss();
                context.startActivity(new Intent(context, NewPremiumActivity.class));
            }
        });
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogForPremium.dismiss();
            }
        });

        dialogForPremium.show();
    }


    /**
     * The match is exact and case-sensitive, and the result is false whenever the settings or
     * their event list is missing or empty. Example: events ["zip"] with "zip" gives true, but
     * "Zip" gives false.
     */
    public static boolean isFeaturePro(String eventName) {
        if (AppConstants.PREMIUM_SETTINGS_OBJ != null && AppConstants.PREMIUM_SETTINGS_OBJ.getEvents() != null) {
            List<String> proEventsList = AppConstants.PREMIUM_SETTINGS_OBJ.getEvents();
            if (proEventsList != null && proEventsList.size() > 0) {
                for (int i = 0; i < proEventsList.size(); i++) {
                    if (proEventsList.get(i).equals(eventName)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }



    /**
     * Example: 5 minutes gives 5 * 60 * 1000 = 300000.
     */
    public static long getMilliseconds(long mint) {
        return (mint * 60 * 1000);
    }

}
