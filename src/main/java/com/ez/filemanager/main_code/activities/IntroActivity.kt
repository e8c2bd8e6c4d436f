/*
 * Splash screen that animates the logo, resolves ad consent, starts the mediation ad SDK and then
 * opens either onboarding or the main screen before finishing itself. Firebase and the app locale
 * are set up in attachBaseContext, before onCreate runs. Control flows onCreate → init → loadData
 * (run directly, or from the consent form's callback) → SDK init callback →
 * goToNextActivityDelayed → goToNextActivity. The consent manager created in onCreate is read
 * again in init and loadData.
 */
package com.ez.filemanager.main_code.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.ez.filemanager.databinding.ActivityLauncherBinding
import com.ez.filemanager.main_code.managers.AdsConsentManager
import com.ez.filemanager.main_code.utils.AppConstants
import com.ez.filemanager.main_code.utils.MyUtil
import com.ez.filemanager.main_code.utils.SharedPrefHelper
import com.calverel.ad_manager.data.interfaces.IMediationSDKInitializationCallback
import com.calverel.ad_manager.domain.managers.MediationAdManager
import com.calverel.ad_manager.utils.Utilities
import com.calverel.file.manager.explorer.R
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class IntroActivity : Hilt_IntroActivity() {

    /**
     * Lazy, so setAnimationProperties is the first access that loads it; the interpolator and
     * duration are therefore set before startAnimation uses it.
     */
    private val topToMiddleAnimation by lazy {
        AnimationUtils.loadAnimation(this, R.anim.item_fall_down_animation)
    }
    val binding by lazy { ActivityLauncherBinding.inflate(layoutInflater) }
    private var adsConsentManager: AdsConsentManager? = null

    @Inject
    lateinit var mediationAdManager: MediationAdManager

    /**
     * Runs before onCreate, so Firebase and the locale are ready before the layout is inflated; a
     * null context skips both.
     */
    override fun attachBaseContext(newBase: Context?) {
        newBase?.also {
            FirebaseApp.initializeApp(it)
            MyUtil.setAppLocale(it.resources)
        }
        super.attachBaseContext(newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.statusBarColor = ContextCompat.getColor(this, R.color.light_blue)

        setContentView(binding.root)

        // Any exception here is recorded and swallowed; if it happens before init, nothing
        // navigates away and the splash stays on screen.
        try {
            adsConsentManager = AdsConsentManager(this)

            setAnimationProperties()

            binding.llLogo.startAnimation(topToMiddleAnimation)

            init()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    private fun init() {
        Log.d("MediationAdManager", "checking consent....")
        // If adsConsentManager is null, `null == false` is false, so the form is skipped and
        // loadData runs directly; the form shows only when ads can't be requested and
        // "is_ads_disabled" is false.
        if (adsConsentManager?.canRequestAds == false && !SharedPrefHelper.readBoolean(
                "is_ads_disabled"
            )
        ) {
            // loadData runs in this callback whether or not the form reported an error, so a form
            // failure still continues startup.
            adsConsentManager?.showGDPRConsent(this, false) { formError ->
                if (formError != null) {
                    Log.w(
                        "SplashActivity", String.format(
                            "%s: %s",
                            formError.errorCode,
                            formError.message
                        )
                    )
                }
                Log.d("MediationAdManager", "loading data....")
                loadData()
            }
        } else {
            Log.d("MediationAdManager", "loading data....")
            loadData()
        }
    }

    private fun loadData() {
        try {
            // A missing consent manager is passed on as no consent.
            Utilities.setHasUserConsent(adsConsentManager?.canRequestAds ?: false, applicationContext)
            mediationAdManager.apply {
                remoteConfigJsonKey = "ad_IDs"
                remoteConfigDefaultsXml = R.xml.remote_config_defaults
                Log.d("MediationAdManager", "initializing....")
                // Success and failure both navigate on, so a failed SDK start never blocks the
                // user; an exception thrown in this block is recorded and leaves the splash open.
                init("resume_ao",
                    object : IMediationSDKInitializationCallback {
                        override fun onSDKInitializeSuccessfully() {
                            goToNextActivityDelayed()
                        }

                        override fun onSDKInitializeFailure() {
                            goToNextActivityDelayed()
                        }
                    })
            }

        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Despite the name, it navigates at once with no delay.
     */
    private fun goToNextActivityDelayed() {
        goToNextActivity()
    }


    private fun goToNextActivity() {
        // Onboarding opens only when "is_first_run" reads true (its default) and
        // "onboarding_settings" is not AppConstants.DISABLED; for example, a fresh install with
        // that setting unset goes to OnBoardingActivity.
        if (SharedPrefHelper.readBoolean(
                "is_first_run", true
            ) && SharedPrefHelper.readString(
                "onboarding_settings"
            ) != AppConstants.DISABLED
        ) startActivity(
            Intent(this, OnBoardingActivity::class.java)
        )
        else
            startActivity(
                Intent(this, MainDrawerActivity::class.java)
            )

        // Finishing removes the splash, so Back from the next screen does not return here.
        finish()
    }


    private fun setAnimationProperties() {
        topToMiddleAnimation.interpolator = AccelerateDecelerateInterpolator()
        // The duration is in milliseconds, so the logo fall takes one second.
        topToMiddleAnimation.duration = 1000
    }

    companion object
}
