// Stand-in for the Vungle SDK (not served here): logs the GDPR consent.
package com.vungle.ads;

import android.util.Log;

public final class VunglePrivacySettings {
    private VunglePrivacySettings() {
    }

    public static void setGDPRStatus(boolean optIn, String consentMessageVersion) {
        Log.d("VunglePrivacySettings", "GDPR consent: " + optIn + " (" + consentMessageVersion + ")");
    }
}
