// Stand-in for the AdMob SDK (not served here): the value of a paid ad event (no ad is served, so none is made).
package com.google.android.gms.ads;

public abstract class AdValue {
    public abstract int getPrecisionType();

    public abstract long getValueMicros();
}
