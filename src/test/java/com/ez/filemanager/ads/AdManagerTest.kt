/*
 * Runs IntroActivity under Robolectric and checks the ad setup it starts: the stored ad
 * placements, the remote config capping values, the interstitial counter and the app-open ad on
 * return from the background. Before each test the static open-ad manager is cleared, and the main
 * looper is run until the SDK start has set it again. The private show decision is reached by
 * reflection.
 */
package com.ez.filemanager.ads

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.calverel.ad_manager.activities.OpenAdActivity
import com.calverel.ad_manager.data.interfaces.IMediationCallbackListener
import com.calverel.ad_manager.data.repository.AdsDataRepositoryImpl
import com.calverel.ad_manager.domain.managers.AdmobInterstitialListener
import com.calverel.ad_manager.domain.managers.AdmobManager
import com.calverel.ad_manager.domain.managers.MediationAdManager
import com.calverel.ad_manager.domain.managers.ao_admob.OpenAdManager
import com.calverel.ad_manager.utils.RemoteConfigValues
import com.calverel.ad_manager.utils.Utilities
import com.ez.filemanager.AppComponent
import com.ez.filemanager.TestHost
import com.ez.filemanager.main_code.activities.IntroActivity
import com.ez.filemanager.main_code.activities.OnBoardingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** The ad manager as IntroActivity starts it, with the ad SDK stand-ins (every load is a no-fill). */
@RunWith(RobolectricTestRunner::class)
class AdManagerTest {
    private val looper get() = shadowOf(Looper.getMainLooper())
    private lateinit var component: AppComponent
    private lateinit var intro: ActivityController<IntroActivity>

    @After
    fun tearDown() = TestHost.tearDown()

    @Before
    fun startTheApp() {
        // Cleared so the wait below ends only once this test's start has made a manager, not on
        // one left from an earlier test.
        OpenAdManager.openAdManager = null
        component = AppComponent.of(TestHost.setUp())
        intro = Robolectric.buildActivity(IntroActivity::class.java).setup()
        // The SDKs initialise on a background thread, then set up the app-open ad on the main thread.
        repeat(500) { if (OpenAdManager.openAdManager == null) { looper.idleFor(Duration.ofMillis(20)); Thread.sleep(10) } }
    }

    @Test
    fun startInitialisesTheAdsFromTheRemoteConfigDefaultsAndGoesOn() {
        val adManager = component.mediationAdManager
        assertTrue(adManager.isInitialized)
        // The SDK start stores the ad placements as JSON under AD_JSON_KEY; placements are looked
        // up in it by name, and an unknown name gives null.
        val stored = component.preferences.getStringValue("AD_JSON_KEY", "")
        val openAd = Utilities.getFilteredAdFromJson(stored, "resume_ao")!!
        assertEquals("app-open-ad-unit" to "AdMob", openAd.adId to openAd.networkName)
        assertNull(Utilities.getFilteredAdFromJson(stored, "no_such_placement"))
        val capping = RemoteConfigValues.getInstance().adItems!!.first { it.adName == "interstitial_all" }
        assertEquals(3 to 60L, capping.showAt to capping.interval)
        assertEquals(30L, RemoteConfigValues.getInstance().resumeOpenAdTimer)
        assertEquals(OnBoardingActivity::class.java.name, shadowOf(intro.get()).nextStartedActivity.component!!.className)

        var failed = false
        adManager.loadInterstitial(intro.get(), "cleanup_i", object : IMediationCallbackListener {
            override fun onAdFailed() { failed = true }
        })
        looper.idle()
        assertTrue("a no-fill load takes the no-ad path", failed)
    }

    @Test
    fun interstitialShowsFirstThenEveryThirdTimeAndDismissalResetsTheCount() {
        val adManager = component.mediationAdManager
        val shouldShow = MediationAdManager::class.java.getDeclaredMethod("shouldShowInterstitialAd", String::class.java)
            .apply { isAccessible = true }
        // The counter is static, so it is set to 0 to keep the count independent of earlier calls.
        MediationAdManager.interstitialAdCounter = 0
        // Each call adds one to the counter: three calls from 0 give true, false, true and leave
        // it at 3.
        assertEquals(listOf(true, false, true), List(3) { shouldShow.invoke(adManager, "interstitial_all") })
        assertEquals(3, MediationAdManager.interstitialAdCounter)

        var dismissed = false
        // The listener is built directly and sent the dismissal the SDK would send after a shown
        // ad.
        AdmobInterstitialListener(AdmobManager.getInstance(AdsDataRepositoryImpl.getInstance()), object : IMediationCallbackListener {
            override fun onAdDismiss() { dismissed = true }
        }).onAdDismissedFullScreenContent()
        assertTrue(dismissed)
        assertEquals(0, MediationAdManager.interstitialAdCounter)
        assertTrue(component.preferences.getBoolean("show_open_ad", false))
        // Right after a dismissal the decision is false, even though the counter is back at 0.
        assertFalse(shouldShow.invoke(adManager, "interstitial_all") as Boolean)
    }

    @Test
    fun appOpenAdComesBackOnlyAfterTheTimerInTheBackground() {
        // The cast lets the test set the process state and send its lifecycle events itself.
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        val openAdManager = OpenAdManager.openAdManager!!
        // 30 is the remote config resume timer asserted in the first test; at 1, a background of
        // 100 ms stays under it and one of 1100 ms goes past it.
        assertEquals(30, openAdManager.openAdRemoteTimer)
        openAdManager.openAdRemoteTimer = 1 // the manager times the background by the wall clock
        fun openAdAfterBackground(millis: Long): Boolean {
            process.currentState = Lifecycle.State.RESUMED
            // Empties the queue of started activities, since generateSequence stops at the first
            // null, so the check below sees only starts made on this return.
            generateSequence { shadowOf(intro.get()).nextStartedActivity }.toList()
            intro.pause().stop()
            process.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            Thread.sleep(millis)
            intro.start().resume()
            process.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
            // Only an OpenAdActivity start carrying the ADMOB network counts as the app-open ad.
            return generateSequence { shadowOf(intro.get()).nextStartedActivity }
                .any { it.component?.className == OpenAdActivity::class.java.name && it.getStringExtra("network") == "ADMOB" }
        }
        assertFalse(openAdAfterBackground(100))
        assertTrue(openAdAfterBackground(1100))
    }
}
