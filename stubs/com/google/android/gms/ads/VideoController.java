// Stand-in for the AdMob SDK (not served here): video control of a native ad (no ad is served, so none is made).
package com.google.android.gms.ads;

public abstract class VideoController {
    public abstract boolean hasVideoContent();

    public abstract VideoLifecycleCallbacks getVideoLifecycleCallbacks();

    public abstract void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks);

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
