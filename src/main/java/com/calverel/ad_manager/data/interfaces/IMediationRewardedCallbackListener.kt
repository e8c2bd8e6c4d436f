/*
 * Rewarded-ad event callbacks; all have empty defaults except onRewardedVideoCompleted, which
 * every implementer must define.
 */
package com.calverel.ad_manager.data.interfaces

interface IMediationRewardedCallbackListener {

    fun onAdLoaded(){}
    fun onAdClicked(){}
    fun onAdHidden(){}
    fun onAdDisplayed(){}
    fun onUserRewarded(){}
    fun onAdLoadFailed(){}
    fun onRewardedVideoCompleted()
    fun onConnectionError(){}

}
