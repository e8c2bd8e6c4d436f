/*
 * Robolectric test that follows the real start-up path from the manifest's launch intent.
 * Robolectric records each activity start instead of performing it, so the test builds each next
 * activity from the recorded intent: intro, then onboarding, then the main drawer. It advances the
 * main looper so delays and clicks take effect. It saves a PNG of the decor view at each stage and
 * of each of the main screen's three tabs.
 */
package com.ez.filemanager

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.calverel.file.manager.explorer.R
import com.ez.filemanager.main_code.activities.IntroActivity
import com.ez.filemanager.main_code.activities.MainDrawerActivity
import com.ez.filemanager.main_code.activities.OnBoardingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start command (README): runs the launcher with the manifest's AppConfig, all-files access
 * granted on the host side, walks to the main screen and each tab, and writes a PNG of each screen
 * into target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStartTest {
    /**
     * A getter, so each use reaches the shadow of the current main looper.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())

    @After
    fun tearDown() = TestHost.tearDown()

    @Test
    fun launcherLeadsThroughOnboardingToTheMainScreenAndItsTabs() {
        val app = TestHost.setUp()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val intro = Robolectric.buildActivity(IntroActivity::class.java, launch).setup().get()
        screenshot(intro, "1-launcher")
        // Moving the looper's clock forward by five seconds runs the intro's delayed work,
        // including its start of the next activity.
        looper.idleFor(Duration.ofSeconds(5))
        val toOnBoarding = shadowOf(intro).nextStartedActivity
        assertEquals(OnBoardingActivity::class.java.name, toOnBoarding.component!!.className)

        val onBoarding = Robolectric.buildActivity(OnBoardingActivity::class.java, toOnBoarding).setup().get()
        screenshot(onBoarding, "2-onboarding")
        // Two Next taps, each followed by idling, move onboarding far enough that it starts the
        // main screen.
        repeat(2) {
            onBoarding.findViewById<View>(R.id.btnNext).performClick()
            looper.idle()
        }
        val toMain = shadowOf(onBoarding).nextStartedActivity
        assertEquals(MainDrawerActivity::class.java.name, toMain.component!!.className)

        val main = Robolectric.buildActivity(MainDrawerActivity::class.java, toMain).setup().get()
        looper.idleFor(Duration.ofSeconds(2))
        val pager = main.findViewById<ViewPager2>(R.id.viewpager)
        // Each of tabs 0 to 2 gets one second of looper time to load before its screenshot.
        for (tab in 0..2) {
            pager.currentItem = tab
            looper.idleFor(Duration.ofSeconds(1))
            screenshot(main, "3-main-tab-$tab")
        }
    }

    private fun screenshot(activity: Activity, name: String) {
        val view = activity.window.decorView
        // The bitmap is the size of the laid-out decor view; with the qualifiers above, 360dp by
        // 640dp at xhdpi (2x) gives 720 by 1280 pixels.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // A relative path, so target/screens is created under the working directory of the test
        // run.
        val file = File("target/screens/$name.png")
        file.parentFile!!.mkdirs()
        // PNG is lossless, so the quality value of 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
