package com.calverel.ad_manager.domain.managers.ao_admob

/**
 * OpenAdManager calls onShowAdComplete only after a shown ad is dismissed.
 */
interface OnShowAdCompleteListener {
    fun onShowAdComplete()

    /**
     * Called when the ad fails to show.
     */
    fun onAdFail()
}
