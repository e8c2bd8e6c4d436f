// Stand-in for the PremiumHelper SDK (not served here): unpaid; offering, settings and rate screens are not rebuilt; no ads.
package com.zipoapps.premiumhelper;

import android.app.Activity;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.zipoapps.premiumhelper.configuration.Configuration;
import com.zipoapps.premiumhelper.ui.settings.Settings;

public final class Premium {
    /** Only test code sets this. */
    static boolean paidForTests;

    private Premium() {
    }

    public static boolean hasActivePurchase() {
        return paidForTests;
    }

    public static void showPremiumOffering(Activity activity, String source) {
        Log.d("Premium", "showPremiumOffering from " + source + ": no offering screen here");
    }

    /** No rate dialog and no ad follow a happy moment here. */
    public static void onHappyMoment(AppCompatActivity activity, int rateDelay, int adDelay) {
    }

    /** No app-open ad is ever shown here, so there is nothing to skip. */
    public static void ignoreNextAppStart() {
    }

    /** No exit ad or rate dialog: the default back handling always runs. */
    public static boolean onMainActivityBackPressed(Activity activity) {
        return true;
    }

    public static void setIntroComplete() {
        PremiumHelper.getInstance().preferences.setIntroComplete();
    }

    public static PremiumHelper.Analytics getAnalytics() {
        return PremiumHelper.getInstance().analytics;
    }

    public static PremiumHelper.Preferences getPreferences() {
        return PremiumHelper.getInstance().preferences;
    }

    public static Settings getSettingsApi() {
        return new Settings();
    }

    public static Configuration getConfiguration() {
        return PremiumHelper.getInstance().configuration;
    }

    /** Debug offers: nothing is for sale here. */
    public static final class Debug {
        private Debug() {
        }

        public static void addMainOffer(String sku, String price) {
        }

        public static void addOneTimeOffer(String firstSku, String firstPrice, String secondSku, String secondPrice) {
        }
    }

    public static final class Ads {
        private Ads() {
        }

        /** No ad is shown: completes at once, running onDone if given. */
        public static void showInterstitialAd(Activity activity, Runnable onDone) {
            if (onDone != null) onDone.run();
        }
    }

    public static final class Utils {
        private Utils() {
        }

        public static void setNightMode() {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }

        public static void setDayMode() {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
    }
}
