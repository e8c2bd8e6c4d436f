// Stand-in for the AdMob SDK (not served here): told the value of a paid ad event.
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue value);
}
