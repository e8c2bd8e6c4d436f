// Stand-in for the AdMob SDK (not served here): the ad source of a loaded ad (no ad is served, so none is made).
package com.google.android.gms.ads;

public abstract class AdapterResponseInfo {
    public abstract String getAdSourceName();

    public abstract String getAdSourceId();

    public abstract String getAdSourceInstanceId();

    public abstract String getAdSourceInstanceName();
}
