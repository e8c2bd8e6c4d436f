// Stand-in for the PremiumHelper SDK (not served here): result of the relaunch step (no offer is shown here).
package com.zipoapps.premiumhelper.ui.relaunch;

public final class RelaunchResult {
}
