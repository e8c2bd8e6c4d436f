/*
 * Keeps one shared wrapper around the Firebase Analytics instance, built from the application
 * object returned by AppConfig, and logs named events through it. Both sendAnalytics overloads use
 * the event name as the Firebase event name. They also put the class name under the content-type
 * parameter and repeat the event name under "action_type". Only the two-argument form writes a
 * debug log line, and only the three-argument form adds a "value" parameter.
 */
package com.ez.filemanager.MainWrapper.managers;

import android.os.Bundle;
import android.util.Log;

import com.ez.filemanager.application.AppConfig;
import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticsManager {

    private static AnalyticsManager manager;

    private final FirebaseAnalytics firebaseAnalytics;


    private AnalyticsManager() {
        firebaseAnalytics = FirebaseAnalytics.getInstance(AppConfig.getInstance());
    }

    /**
     * Builds the instance on the first call and returns that same one afterwards, with no locking.
     */
    public static AnalyticsManager getInstance(){
        if (manager == null) {
            manager = new AnalyticsManager();
        }
        return manager;
    }

    public void sendAnalytics(String class_name, String event_name){
        //Analytics log
        Log.d("EventLog", "sendAnalytics: Class Name="+class_name+"-----Event Name="+event_name);

        //Firebase
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, class_name);
        params.putString("action_type", event_name);
        firebaseAnalytics.logEvent(event_name, params);

    }

    public void sendAnalytics(String class_name, String event_name, String extras){
        //Firebase
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, class_name);
        params.putString("action_type", event_name);
        params.putString("value", extras);
        firebaseAnalytics.logEvent(event_name, params);

    }
}
