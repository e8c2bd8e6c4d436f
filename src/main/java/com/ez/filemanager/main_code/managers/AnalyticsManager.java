/*
 * Sends analytics events to Firebase through one lazily created instance bound to the application
 * object from AppConfig. Each sendAnalytics call first writes a debug log line. It then logs an
 * event named after the action, with a bundle that carries the class name as content type and the
 * action as action_type. The three-argument form also adds a value parameter.
 */
package com.ez.filemanager.main_code.managers;

import android.os.Bundle;
import android.util.Log;

import com.ez.filemanager.AppConfig;
import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticsManager {
    private final FirebaseAnalytics firebaseAnalytics;
    private static AnalyticsManager manager;

    private AnalyticsManager() {
        firebaseAnalytics = FirebaseAnalytics.getInstance(AppConfig.getInstance());
    }

    public static AnalyticsManager getInstance() {
        if (manager == null) {
            manager = new AnalyticsManager();
        }
        return manager;
    }

    public void sendAnalytics(String className, String actionDetail) {
        Log.d("EventLog", "sendAnalytics: Class Name=" + className + "-----Event Name=" + actionDetail);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, className);
        bundle.putString("action_type", actionDetail);
        // actionDetail serves both as the Firebase event name and as the action_type parameter
        // inside the bundle.
        firebaseAnalytics.logEvent(actionDetail, bundle);
    }

    public void sendAnalytics(String className, String actionDetail,String value) {
        Log.d("EventLog", "sendAnalytics: Class Name=" + className + "-----Event Name=" + actionDetail+value);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, className);
        bundle.putString("action_type", actionDetail);
        bundle.putString("value", value);
        firebaseAnalytics.logEvent(actionDetail, bundle);
    }
}
