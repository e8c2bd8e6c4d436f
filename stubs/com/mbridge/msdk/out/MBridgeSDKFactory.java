// Stand-in for the Mintegral SDK (not served here): logs the consent status.
package com.mbridge.msdk.out;

import android.content.Context;
import android.util.Log;

public final class MBridgeSDKFactory {
    private static final MBridgeSDK sdk = new MBridgeSDK();

    private MBridgeSDKFactory() {
    }

    public static MBridgeSDK getMBridgeSDK() {
        return sdk;
    }

    public static final class MBridgeSDK {
        private MBridgeSDK() {
        }

        public void setConsentStatus(Context context, int status) {
            Log.d("MBridgeSDK", "consent status: " + status);
        }
    }
}
