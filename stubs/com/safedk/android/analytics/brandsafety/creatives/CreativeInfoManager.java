// Stand-in for SafeDK's creative tracking (not served here): tracks nothing, hands the stream back.
package com.safedk.android.analytics.brandsafety.creatives;

import java.io.FileOutputStream;

public final class CreativeInfoManager {
    private CreativeInfoManager() {
    }

    public static FileOutputStream a(String sdkPackage, String path, FileOutputStream stream) {
        return stream;
    }
}
