/*
 * Reports whether a mediation SDK finished initializing; implementers must handle both outcomes.
 */
package com.calverel.ad_manager.data.interfaces

interface IMediationSDKInitializationCallback {
    fun onSDKInitializeSuccessfully()
    fun onSDKInitializeFailure()
}
