// Stand-in for the PremiumHelper SDK (not served here): the settings screen is not rebuilt, so opening it returns.
package com.zipoapps.premiumhelper.ui.settings;

import android.content.Context;
import android.util.Log;

public final class Settings {
    public void openSettingActivity(Context context, Config config) {
        Log.d("Settings", "openSettingActivity: no settings screen here");
    }

    public static final class Config {
        private Config() {
        }

        public static final class Builder {
            public Builder(String supportEmail, String supportEmailVip) {
            }

            public Config build() {
                return new Config();
            }
        }
    }
}
