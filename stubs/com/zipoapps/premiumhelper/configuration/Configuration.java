// Stand-in for the PremiumHelper SDK (not served here): configuration keys and debug overrides.
package com.zipoapps.premiumhelper.configuration;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Debug overrides are stored in a map that nothing in this stub reads, so setting one changes no
 * value here.
 */
public final class Configuration {
    public static final Param HAPPY_MOMENT_CAPPING_SECONDS = new Param("happy_moment_capping_seconds");
    public static final Param INTERSTITIAL_CAPPING_SECONDS = new Param("interstitial_capping_seconds");
    public static final Param SHOW_AD_ON_APP_EXIT = new Param("show_ad_on_app_exit");

    private final Map<String, Object> debugValues = new ConcurrentHashMap<>();

    public void overrideDebugValue(String key, Object value) {
        debugValues.put(key, value);
    }

    public static final class Param {
        private final String key;

        private Param(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }

    public enum RateDialogType {
        STARS
    }
}
