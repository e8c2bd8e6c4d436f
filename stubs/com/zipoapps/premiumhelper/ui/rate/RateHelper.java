// Stand-in for the PremiumHelper SDK (not served here): rate dialog modes (the rate dialog is not rebuilt).
package com.zipoapps.premiumhelper.ui.rate;

public final class RateHelper {
    private RateHelper() {
    }

    public enum RateMode {
        VALIDATE_INTENT
    }
}
