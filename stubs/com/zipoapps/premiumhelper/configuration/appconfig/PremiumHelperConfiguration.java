// Stand-in for the PremiumHelper SDK (not served here): app setup; only the main activity class is used here.
package com.zipoapps.premiumhelper.configuration.appconfig;

import android.app.Activity;

import com.zipoapps.ads.config.AdManagerConfiguration;
import com.zipoapps.premiumhelper.ui.rate.RateDialogConfiguration;

public final class PremiumHelperConfiguration {
    private final Class<? extends Activity> mainActivityClass;

    private PremiumHelperConfiguration(Class<? extends Activity> mainActivityClass) {
        this.mainActivityClass = mainActivityClass;
    }

    public Class<? extends Activity> getMainActivityClass() {
        return mainActivityClass;
    }

    public static final class Builder {
        private Class<? extends Activity> mainActivityClass;

        public Builder(boolean debug) {
        }

        public Builder introActivityClass(Class<? extends Activity> introActivityClass) {
            return this;
        }

        public Builder mainActivityClass(Class<? extends Activity> mainActivityClass) {
            this.mainActivityClass = mainActivityClass;
            return this;
        }

        public Builder configureMainOffer(String sku) {
            return this;
        }

        public Builder startLikeProActivityLayout(int layoutResId) {
            return this;
        }

        public Builder relaunchPremiumActivityLayout(int layoutResId) {
            return this;
        }

        public Builder relaunchOneTimeActivityLayout(int layoutResId) {
            return this;
        }

        public Builder rateDialogConfiguration(RateDialogConfiguration configuration) {
            return this;
        }

        public Builder adManagerConfiguration(AdManagerConfiguration configuration) {
            return this;
        }

        public Builder showOnboardingInterstitial(boolean show) {
            return this;
        }

        public Builder preventAdFraud(boolean prevent) {
            return this;
        }

        public Builder setInterstitialCapping(long seconds) {
            return this;
        }

        public Builder useTestAds(boolean useTestAds) {
            return this;
        }

        public Builder setHappyMomentCapping(long seconds) {
            return this;
        }

        public Builder termsAndConditionsUrl(String url) {
            return this;
        }

        public Builder privacyPolicyUrl(String url) {
            return this;
        }

        /**
         * Only the main activity class reaches the built configuration, since the other setters
         * drop their values here, while PremiumHelper keeps them to set up offers, ads and rating.
         */
        public PremiumHelperConfiguration build() {
            return new PremiumHelperConfiguration(mainActivityClass);
        }
    }
}
