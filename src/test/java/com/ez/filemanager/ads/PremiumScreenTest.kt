/*
 * Opens NewPremiumActivity with the PREMIUM extra under Robolectric and checks three things: the
 * unpaid screen, its self-sliding feature pages and the cancel dialog a subscribed user sees.
 * open() builds the activity through resume and runs the main looper once, so posted work is done
 * before the test reads views. Whether the user counts as subscribed comes from the
 * is_ads_disabled preference.
 */
package com.ez.filemanager.ads

import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.calverel.file.manager.explorer.R
import com.ez.filemanager.TestHost
import com.ez.filemanager.main_code.activities.MainDrawerActivity
import com.ez.filemanager.main_code.activities.NewPremiumActivity
import com.ez.filemanager.main_code.utils.AppConstants
import com.ez.filemanager.main_code.utils.SharedPrefHelper
import com.google.firebase.analytics.FirebaseAnalytics
import com.zipoapps.premiumhelper.Premium
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** NewPremiumActivity opened by its intent, with the billing stand-in (nothing for sale, unpaid). */
@RunWith(RobolectricTestRunner::class)
class PremiumScreenTest {
    private val app by lazy { TestHost.setUp() }

    @After
    fun tearDown() = TestHost.tearDown()

    @Before
    fun setUp() {
        app
    }

    private fun open() = Robolectric.buildActivity(NewPremiumActivity::class.java,
        Intent(app, NewPremiumActivity::class.java).putExtra(AppConstants.PREMIUM, true)).setup().get()
        .also { shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun unpaidScreenShowsItsFeaturesBuysNothingAndClosesToTheMainScreen() {
        val activity = open()
        assertEquals(4, activity.findViewById<ViewPager>(R.id.sViewPager).adapter!!.count)
        val price = activity.findViewById<TextView>(R.id.tv_default_price).text.toString()
        assertFalse("no product came from the store", price.startsWith("Then "))
        // With nothing for sale, tapping buy leaves no purchase and leaves ads enabled.
        activity.findViewById<View>(R.id.btn_default_sku).performClick()
        assertFalse(Premium.hasActivePurchase())
        assertFalse(SharedPrefHelper.readBoolean("is_ads_disabled"))

        activity.findViewById<View>(R.id.imgClose).performClick()
        // Closing logs its analytics event, starts the main screen and finishes the activity.
        assertTrue(FirebaseAnalytics.getInstance(app).loggedEvents.any { it.startsWith("InAppPurchase_close_topright_btn") })
        assertEquals(MainDrawerActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun featurePagesSlideOnTheirOwnPastTheFirstPage() {
        val pager = open().findViewById<ViewPager>(R.id.sViewPager)
        // The slide's timer runs in real time; page 2 drops page 0 from the pager.
        repeat(600) {
            shadowOf(Looper.getMainLooper()).idle()
            if (pager.currentItem == 2) return
            Thread.sleep(50)
        }
        fail("the pager did not slide to page 2")
    }

    @Test
    fun subscribedUserCanOpenTheCancelSubscriptionDialog() {
        // Written before open so the screen is created as for a subscribed user and shows its
        // cancel button.
        SharedPrefHelper.writeBoolean("is_ads_disabled", true)
        val activity = open()
        val cancel = activity.findViewById<View>(R.id.btn_cancel)
        assertEquals(View.VISIBLE, cancel.visibility)
        cancel.performClick()
        val dialog = ShadowDialog.getLatestDialog() as Dialog
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.btn_no).performClick()
        assertFalse(dialog.isShowing)
    }
}
