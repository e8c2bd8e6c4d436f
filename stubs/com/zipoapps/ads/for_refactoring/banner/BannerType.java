// Stand-in for the PremiumHelper SDK (not served here): banner kinds.
package com.zipoapps.ads.for_refactoring.banner;

public enum BannerType {
    ADAPTIVE_ANCHORED
}
