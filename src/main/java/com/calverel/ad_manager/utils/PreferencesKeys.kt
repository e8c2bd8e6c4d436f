/*
 * Eight lowercase constants; name() on each returns exactly that lowercase string.
 */
package com.calverel.ad_manager.utils

internal enum class PreferencesKeys {
    is_ads_disabled,
    is_showing_interstitial,
    show_open_ad,
    is_ad_clicked,
    is_google_drive_sign_in,
    is_showing_premium,
    is_on_splash,
    is_showing_rewarded
}
