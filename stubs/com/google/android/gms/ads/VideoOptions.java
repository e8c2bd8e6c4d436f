// Stand-in for the AdMob SDK (not served here): video options of native ads (no ad is served, so none apply).
package com.google.android.gms.ads;

public final class VideoOptions {
    private VideoOptions() {
    }

    public static final class Builder {
        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
