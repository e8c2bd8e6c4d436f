// Stand-in for the PremiumHelper SDK (not served here): ad unit setup (no ads are shown, so none is used).
package com.zipoapps.ads.config;

public final class AdManagerConfiguration {
    private AdManagerConfiguration() {
    }

    public static final class Builder {
        public Builder bannerAd(String adUnitId) {
            return this;
        }

        public Builder interstitialAd(String adUnitId) {
            return this;
        }

        public Builder rewardedAd(String adUnitId) {
            return this;
        }

        public Builder nativeAd(String adUnitId) {
            return this;
        }

        public Builder exitBannerAd(String adUnitId) {
            return this;
        }

        public Builder exitNativeAd(String adUnitId) {
            return this;
        }

        public AdManagerConfiguration build() {
            return new AdManagerConfiguration();
        }
    }
}
