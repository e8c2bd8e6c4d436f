/*
 * Shows an app-open ad over an otherwise plain screen, choosing the network from the "network"
 * string extra. The "ADMOB" branch hands off to the shared OpenAdManager and closes the activity
 * only when the show fails. The "APPLOVIN" branch closes it when the shared AppLovinOpenAdManager
 * has no ready ad or the SDK isn't initialized. Without the extra, or with any other value, the
 * screen just stays open.
 */
package com.calverel.ad_manager.activities

import android.app.Application
import android.os.Bundle
import com.applovin.sdk.AppLovinSdk
import com.calverel.ad_manager.R
import com.calverel.ad_manager.domain.managers.AppLovinOpenAdManager
import com.calverel.ad_manager.domain.managers.ao_admob.OnShowAdCompleteListener
import com.calverel.ad_manager.domain.managers.ao_admob.OpenAdManager
import com.calverel.ad_manager.utils.AdsPreferences
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class OpenAdActivity : Hilt_OpenAdActivity() {
    @Inject
    lateinit var preferences: AdsPreferences
    override fun onCreate(savedInstanceState: Bundle?) {
        // Hilt injects preferences during this call, so it must run before preferences is read
        // below.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_open_ad)
        if (intent.hasExtra("network")){
            when (intent.getStringExtra("network")){
                "ADMOB"->{
                    val myApplication: Application = application
                    val openAdMobManager= OpenAdManager.getInstance(myApplication,preferences)
                    // When getInstance returns null, the safe call skips showing and the activity
                    // stays open.
                    openAdMobManager?.showAdIfAvailable(this, object :
                        OnShowAdCompleteListener {
                        override fun onShowAdComplete() {

                        }

                        override fun onAdFail() {
                            finish()
                        }

                    })
                }
                "APPLOVIN"->{

                    val myApplication: Application = application
                    val currentOpenAd = AppLovinOpenAdManager.getInstance(myApplication).appOpenAd
                    if(currentOpenAd==null||!currentOpenAd.isReady||!AppLovinSdk.getInstance(this).isInitialized){
                        finish()
                    }
                    val appLovinOpenAdManager=AppLovinOpenAdManager.getInstance(myApplication)
                    appLovinOpenAdManager.showAdIfReady(this)
                }
            }
        }
    }
}
