// Stand-in for Firebase Analytics (not served here): keeps logged events in a readable list and logs them.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    private final List<String> events = Collections.synchronizedList(new ArrayList<>());

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        String event = params == null ? name : name + " " + params;
        events.add(event);
        Log.d("FirebaseAnalytics", event);
    }

    /** Logged events, oldest first, each as "name Bundle[{key=value, ...}]". */
    public List<String> getLoggedEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    public static final class Param {
        public static final String CONTENT_TYPE = "content_type";

        private Param() {
        }
    }
}
