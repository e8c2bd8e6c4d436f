/*
 * Holds ad configuration for the whole process in one lazily created instance. Callers get it
 * through getInstance, store ad items, ad control, API info and the impression flag with the
 * setters, and read them back later. The fields are also exposed directly to Java through
 * @JvmField.
 */
package com.calverel.ad_manager.utils

import com.calverel.ad_manager.data.models.AdControl
import com.calverel.ad_manager.data.models.AdItem
import com.calverel.ad_manager.data.models.ApiInfo

internal class RemoteConfigValues private constructor() {
    /**
     * Starts at 15 and, unlike the nullable fields below, always has a value.
     */
    var resumeOpenAdTimer = 15L
    @JvmField var adControl: AdControl? = null
    @JvmField var adItems: List<AdItem>? = null
    @JvmField var apiInfo: ApiInfo? = null

    /**
     * Stays false until setShouldRecordImpression is called.
     */
    @JvmField var shouldRecordImpression: Boolean = false

    // Values stay null until the remote config has been applied
    fun getAdItems(): List<AdItem>? {
        return adItems
    }

    fun setAdItems(adItems: List<AdItem>) {
        this.adItems = adItems
    }

    fun getAdControl(): AdControl? {
        return adControl
    }

    fun setAdControl(adControl: AdControl) {
        this.adControl = adControl
    }

    fun getApiInfo(): ApiInfo? {
        return apiInfo
    }

    fun setApiInfo(apiInfo: ApiInfo) {
        this.apiInfo = apiInfo
    }

    fun shouldRecordImpression(): Boolean {
        return shouldRecordImpression
    }

    fun setShouldRecordImpression(shouldRecordImpression: Boolean) {
        this.shouldRecordImpression = shouldRecordImpression
    }

    companion object {
        private var instance: RemoteConfigValues? = null

        fun getInstance(): RemoteConfigValues {
            // The first call creates the instance and later calls return that same object, so
            // everything set through it is shared.
            if (instance == null) {
                instance = RemoteConfigValues()
            }
            return instance!!
        }
    }
}
