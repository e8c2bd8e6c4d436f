// Stand-in for the PremiumHelper SDK (not served here): told when the app's relaunch step is complete.
package com.zipoapps.premiumhelper.ui.relaunch;

public interface OnRelaunchListener {
    void onRelaunchComplete(RelaunchResult result);
}
