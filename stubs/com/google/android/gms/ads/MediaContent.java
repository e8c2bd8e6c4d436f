// Stand-in for the AdMob SDK (not served here): media of a native ad (no ad is served, so none is made).
package com.google.android.gms.ads;

public interface MediaContent {
    VideoController getVideoController();
}
