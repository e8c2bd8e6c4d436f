/*
 * Ad event callbacks whose empty default bodies let implementers override only the events they
 * need.
 */
package com.calverel.ad_manager.data.interfaces

interface IMediationCallbackListener {

    fun onAdLoaded(){}
    fun onAdFailed(){}
    fun onAdImpression(){}
    fun onAdClicked(){}
    fun onAdDismiss(){}
    fun onAdShowing(){}
}
