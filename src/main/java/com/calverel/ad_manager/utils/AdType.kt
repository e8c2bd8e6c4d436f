/*
 * Enumerates five ad formats the module tells apart internally.
 */
package com.calverel.ad_manager.utils

internal enum class AdType {
    INTERSTITIAL,
    NATIVE,
    BANNER,
    REWARDED_VIDEO,
    REWARDED_INTERSTITIAL,
}
