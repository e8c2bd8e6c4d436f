// Stand-in for the PremiumHelper SDK (not served here): no offers, ads or relaunch screen; tells the main activity its relaunch is complete.
package com.zipoapps.premiumhelper;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zipoapps.premiumhelper.configuration.Configuration;
import com.zipoapps.premiumhelper.configuration.appconfig.PremiumHelperConfiguration;
import com.zipoapps.premiumhelper.ui.relaunch.OnRelaunchListener;
import com.zipoapps.premiumhelper.ui.relaunch.RelaunchResult;

public final class PremiumHelper {
    private static PremiumHelper instance;
    final Configuration configuration = new Configuration();
    final Preferences preferences;
    final Analytics analytics;

    private PremiumHelper(Application application, PremiumHelperConfiguration appConfiguration) {
        preferences = new Preferences(application.getSharedPreferences("premium_helper", Context.MODE_PRIVATE));
        analytics = new Analytics(FirebaseAnalytics.getInstance(application));
        application.registerActivityLifecycleCallbacks(new RelaunchCallbacks(appConfiguration.getMainActivityClass()));
    }

    public static void initialize(Application application, PremiumHelperConfiguration configuration) {
        instance = new PremiumHelper(application, configuration);
    }

    public static PremiumHelper getInstance() {
        if (instance == null) throw new IllegalStateException("PremiumHelper is not initialized");
        return instance;
    }

    /** No transition interstitial is ever shown here, so there is nothing to skip. */
    public void skipNextTransitionInterstitial() {
    }

    public static final class Preferences {
        private final SharedPreferences sharedPreferences;

        Preferences(SharedPreferences sharedPreferences) {
            this.sharedPreferences = sharedPreferences;
        }

        public boolean isFirstAppStart() {
            return !sharedPreferences.getBoolean("intro_complete", false);
        }

        void setIntroComplete() {
            sharedPreferences.edit().putBoolean("intro_complete", true).apply();
        }
    }

    public static final class Analytics {
        private final FirebaseAnalytics firebaseAnalytics;

        Analytics(FirebaseAnalytics firebaseAnalytics) {
            this.firebaseAnalytics = firebaseAnalytics;
        }

        public void sendEvent(String name) {
            firebaseAnalytics.logEvent(name, null);
        }
    }

    /** No relaunch offer is shown: a freshly created main activity hears onRelaunchComplete when it starts. */
    private static final class RelaunchCallbacks implements Application.ActivityLifecycleCallbacks {
        private final Class<? extends Activity> mainActivityClass;
        private Activity pending;

        RelaunchCallbacks(Class<? extends Activity> mainActivityClass) {
            this.mainActivityClass = mainActivityClass;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            if (savedInstanceState == null && mainActivityClass != null && mainActivityClass.isInstance(activity)) {
                pending = activity;
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            if (activity != pending) return;
            pending = null;
            if (activity instanceof OnRelaunchListener) ((OnRelaunchListener) activity).onRelaunchComplete(new RelaunchResult());
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (activity == pending) pending = null;
        }
    }
}
