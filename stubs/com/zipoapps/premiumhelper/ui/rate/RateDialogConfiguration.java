// Stand-in for the PremiumHelper SDK (not served here): rate dialog setup (the rate dialog is not rebuilt).
package com.zipoapps.premiumhelper.ui.rate;

import com.zipoapps.premiumhelper.configuration.Configuration;

public final class RateDialogConfiguration {
    private RateDialogConfiguration() {
    }

    /**
     * Each setter in this stub ignores its argument and returns the same builder, so build gives a
     * configuration holding none of the chosen settings.
     */
    public static final class Builder {
        public Builder dialogType(Configuration.RateDialogType type) {
            return this;
        }

        public Builder dialogMode(RateHelper.RateMode mode) {
            return this;
        }

        public Builder dialogStyle(RateBarDialogStyle style) {
            return this;
        }

        public Builder rateSessionStart(int session) {
            return this;
        }

        public Builder supportEmail(String email) {
            return this;
        }

        public Builder supportEmailVip(String email) {
            return this;
        }

        public RateDialogConfiguration build() {
            return new RateDialogConfiguration();
        }
    }

    public static final class RateBarDialogStyle {
        private RateBarDialogStyle() {
        }

        public static final class Builder {
            public Builder buttonColor(int colorResId) {
                return this;
            }

            public RateBarDialogStyle build() {
                return new RateBarDialogStyle();
            }
        }
    }
}
