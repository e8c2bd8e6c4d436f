// Stand-in for the AdMob SDK (not served here): the error a failed ad load reports.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }

    /** Every load here ends this way: a no-fill error, delivered on the main looper. */
    public static void postNoFill(Consumer<LoadAdError> onFailed) {
        LoadAdError error = new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.");
        new Handler(Looper.getMainLooper()).post(() -> onFailed.accept(error));
    }
}
