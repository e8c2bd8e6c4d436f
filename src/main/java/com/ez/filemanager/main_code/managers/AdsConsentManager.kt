package com.ez.filemanager.main_code.managers

import android.app.Activity
import android.content.Context
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

/**
 * Asks for the user's GDPR consent to ads through the User Messaging Platform; ads may be requested
 * once consent is given or not required.
 */
class AdsConsentManager(context: Context) {
    private val consentInformation = UserMessagingPlatform.getConsentInformation(context)

    val canRequestAds: Boolean
        get() = consentInformation.canRequestAds()

    /** Updates the consent info, shows the form if it is required, then calls back with the form's error, if any. */
    fun showGDPRConsent(activity: Activity, underAgeOfConsent: Boolean, onConsentGathered: (FormError?) -> Unit) {
        val parameters = ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(underAgeOfConsent).build()
        consentInformation.requestConsentInfoUpdate(activity, parameters, {
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { formError -> onConsentGathered(formError) }
        }, { requestError -> onConsentGathered(requestError) })
    }
}
