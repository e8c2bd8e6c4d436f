/*
 * Robolectric tests for start-up and the main screen around it. They cover which activity the
 * launcher, splash, onboarding and language screens open next, the storage-access round trips,
 * drawer links, storage mount broadcasts and the scheduled trash purge. Each test builds its
 * activities directly and reads what they queued to start, handing results of for-result screens
 * back with receiveResult. main() idles one second after building so delayed start-up work has
 * run. waitFor polls the looper for state that background work or broadcasts change later. Flags
 * such as first run and language pass between screens through values read and written by
 * SharedPrefHelper and PhUtils.
 */
package com.ez.filemanager.start

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.BatteryManager
import android.os.Environment
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.work.WorkManager
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.calverel.file.manager.explorer.R
import com.ez.filemanager.MainWrapper.activities.SplashActivity
import com.ez.filemanager.TestHost
import com.ez.filemanager.home.SD_CARD
import com.ez.filemanager.home.ShadowContextWithSdCardAndUsbDrive
import com.ez.filemanager.main_code.activities.IntroActivity
import com.ez.filemanager.main_code.activities.MainDrawerActivity
import com.ez.filemanager.main_code.activities.ManageStoragePermissionActivity
import com.ez.filemanager.main_code.activities.OnBoardingActivity
import com.ez.filemanager.main_code.activities.SelectLanguageActivity
import com.ez.filemanager.main_code.browser.utils.constants.TRASH_FILE_PATH
import com.ez.filemanager.main_code.restore.activities.RestoreActivity
import com.ez.filemanager.main_code.task_scheduler.TrashDeleteWorker
import com.ez.filemanager.main_code.utils.SharedPrefHelper
import com.ez.filemanager.main_code.vault.activities.SecureOnBoardingActivity
import com.ez.filemanager.utils.PhUtils
import com.getkeepsafe.taptargetview.TapTargetView
import com.google.firebase.analytics.FirebaseAnalytics
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs

/** Launcher, onboarding, the main screen with its drawer, storage access, language, mount events and the trash purge. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val looper get() = shadowOf(Looper.getMainLooper())

    @After
    fun tearDown() = TestHost.tearDown()

    @Before
    fun setUp() {
        TestHost.setUp()
    }

    private fun main(): MainDrawerActivity =
        Robolectric.buildActivity(MainDrawerActivity::class.java).setup().get().also { looper.idleFor(Duration.ofSeconds(1)) }

    /**
     * Pops one queued start per call, or returns null when none is queued, so each call consumes
     * that entry.
     */
    private fun started(from: Activity): String? = shadowOf(from).nextStartedActivity?.component?.className

    /**
     * Up to 100 rounds of 100 ms virtual time plus a 20 ms real sleep, about 10 virtual seconds.
     */
    private fun waitFor(check: () -> Boolean) {
        repeat(100) {
            looper.idleFor(Duration.ofMillis(100))
            if (check()) return
            Thread.sleep(20)
        }
        fail("condition not reached")
    }

    @Test
    fun launcherGoesStraightToTheMainScreenOnceOnboardingIsDone() {
        // With first run already cleared, the intro skips onboarding. The 5 s idle lets any
        // delayed navigation run.
        SharedPrefHelper.writeBoolean("is_first_run", false)
        val intro = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        looper.idleFor(Duration.ofSeconds(5))
        assertEquals(MainDrawerActivity::class.java.name, started(intro))
        assertTrue(intro.isFinishing)
    }

    @Test
    fun onboardingShowsTwoPagesThenMarksTheIntroDone() {
        val onBoarding = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
        val pager = onBoarding.findViewById<ViewPager2>(R.id.onBoardViewPager)
        val next = onBoarding.findViewById<View>(R.id.btnNext)
        assertEquals(2, pager.adapter!!.itemCount)
        next.performClick()
        // The first Next only pages. The first-start flag stays set until the last page is left.
        assertEquals(1, pager.currentItem)
        assertTrue(PhUtils.isFirstAppStart())
        next.performClick()
        assertEquals(MainDrawerActivity::class.java.name, started(onBoarding))
        assertFalse(PhUtils.isFirstAppStart())
        assertFalse(SharedPrefHelper.readBoolean("is_first_run", true))
    }

    @Test
    fun mainScreenCountsTheSessionShowsTheTipSwitchesTabsAndGoesBack() {
        val main = main()
        // One build counts one session and stores a start time.
        assertEquals(1, SharedPrefHelper.readInteger("number_of_sessions"))
        assertTrue(SharedPrefHelper.readString("start_date_time").isNotEmpty())
        // The tip overlay is added to the decor view after start-up, so it has to be awaited.
        waitFor { (main.window.decorView as ViewGroup).children.any { it is TapTargetView } }
        main.findViewById<View>(R.id.bottom_nav_clean_up).performClick()
        looper.idleFor(Duration.ofMillis(300))
        // The clean-up tab is pager index 2. Opening it also sets the toolbar title and logs its
        // analytics event.
        assertEquals(2, main.binding.viewpager.currentItem)
        assertEquals(main.getString(R.string.clean_up), main.binding.appBarToolbar.tvToolbarTitle.text)
        assertEquals(PhUtils.EVENT_CLEANER_SCREEN, FirebaseAnalytics.getInstance(main).loggedEvents.last())
        // The first back returns to the home tab. Only a second back, from tab 0, finishes the
        // activity.
        main.onBackPressed()
        assertEquals(0, main.binding.viewpager.currentItem)
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun withoutAllFilesAccessTheAccessScreenOpensAndTheAppClosesIfStillDenied() {
        TestHost.allFilesAccess(false)
        val main = main()
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(ManageStoragePermissionActivity::class.java.name, request.intent.component!!.className)
        // The access screen is started for result, and a canceled result finishes the main screen.
        assertEquals(2222, request.requestCode)
        val screen = Robolectric.buildActivity(ManageStoragePermissionActivity::class.java, request.intent).setup().get()
        screen.findViewById<View>(R.id.iv_back).performClick()
        // The back arrow sets RESULT_CANCELED, which the test passes on to main by hand.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).resultCode)
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        assertTrue(main.isFinishing)
    }

    @Test
    fun splashOpensTheMainScreenEvenWithoutAllFilesAccess() {
        TestHost.allFilesAccess(false)
        // Unlike main, splash does not wait on storage access: after 3 s it opens main and
        // finishes.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        looper.idleFor(Duration.ofSeconds(3))
        assertEquals(MainDrawerActivity::class.java.name, started(splash))
        assertTrue(splash.isFinishing)
    }

    @Test
    fun accessGrantedOnTheSystemPageLetsTheMainScreenGoOn() {
        TestHost.allFilesAccess(false)
        val main = main()
        val request = shadowOf(main).nextStartedActivityForResult
        val screen = Robolectric.buildActivity(ManageStoragePermissionActivity::class.java, request.intent).setup()
        screen.get().findViewById<View>(R.id.btn_allow).performClick()
        // The allow button opens the system settings page for all-files access.
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, shadowOf(screen.get()).nextStartedActivity.action)
        TestHost.allFilesAccess(true)
        // Access is granted before pause and resume, so the screen's check on resume sees it, sets
        // RESULT_OK and finishes.
        screen.pause().resume()
        assertEquals(Activity.RESULT_OK, shadowOf(screen.get()).resultCode)
        assertTrue(screen.get().isFinishing)
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, null)
        assertFalse(main.isFinishing)
    }

    /** The dialog that maybeCheckStoragePermission uses below Android 11 (this host only has SDK 35, so it is called directly). */
    @Test
    fun runtimePermissionDialogAsksAgainWhenDeniedAndGoesOnWhenGranted() {
        val main = main()
        val permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
        var granted = false
        // The callback only records that it ran, so granted shows whether the flow went on.
        main.requestStoragePermission({ granted = true }, true)
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        // Positive dismisses the dialog and requests WRITE_EXTERNAL_STORAGE alone.
        dialog.getActionButton(DialogAction.POSITIVE).performClick()
        assertFalse(dialog.isShowing)
        assertEquals(permission, shadowOf(main).lastRequestedPermission.requestedPermissions.single())
        // A denial shows the same dialog again instead of giving up, and a later grant runs the
        // callback.
        main.onRequestPermissionsResult(0, arrayOf(permission), intArrayOf(PackageManager.PERMISSION_DENIED))
        assertTrue(dialog.isShowing)
        dialog.getActionButton(DialogAction.POSITIVE).performClick()
        main.onRequestPermissionsResult(0, arrayOf(permission), intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertTrue(granted)
    }

    @Test
    fun languageChosenFromTheDrawerIsSavedAndApplied() {
        // With the intro marked complete, the language screen shows its back arrow and leads to
        // main. The next test shows the first-start case, which leads to onboarding.
        PhUtils.setIntroComplete()
        val main = main()
        main.binding.navLayout.layoutLanguage.performClick()
        val intent = shadowOf(main).nextStartedActivity
        val screen = Robolectric.buildActivity(SelectLanguageActivity::class.java, intent).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rvLanguageList)
        assertEquals(12, list.adapter!!.itemCount)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.ivBack).visibility)
        // Position 1 is stored as "es", flagged as changed and applied as the app locale.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        screen.findViewById<View>(R.id.btnDone).performClick()
        assertEquals("es", SharedPrefHelper.readString("language"))
        assertTrue(SharedPrefHelper.readBoolean("language_change"))
        assertEquals("es", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        assertEquals(MainDrawerActivity::class.java.name, started(screen))
    }

    @Test
    fun onFirstStartTheLanguageScreenHasNoBackArrowAndLeadsToOnboarding() {
        val screen = Robolectric.buildActivity(SelectLanguageActivity::class.java).setup().get()
        assertEquals(View.GONE, screen.findViewById<View>(R.id.ivBack).visibility)
        screen.findViewById<RecyclerView>(R.id.rvLanguageList).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        screen.findViewById<View>(R.id.btnDone).performClick()
        assertEquals(OnBoardingActivity::class.java.name, started(screen))
    }

    @Test
    fun drawerLinksOpenTheirScreensAndThePremiumHelperEntriesReturn() {
        val main = main()
        val nav = main.binding.navLayout
        // These three start nothing and leave main running. The check below reads the oldest
        // queued start, which would be any start these clicks had queued.
        listOf(nav.layoutSettings, nav.layoutGoPremium, main.binding.appBarToolbar.imgPremium).forEach { it.performClick() }
        assertNull(started(main))
        assertFalse(main.isFinishing)
        nav.layoutVault.performClick()
        assertEquals(SecureOnBoardingActivity::class.java.name, started(main))
        nav.layoutRecover.performClick()
        assertEquals(RestoreActivity::class.java.name, started(main))
    }

    @Test
    @Config(shadows = [ShadowContextWithSdCardAndUsbDrive::class])
    fun mountAndEjectBroadcastsRefreshTheStorageTab() {
        val main = main()
        // browseFragment is the storage tab, already created because main() idled a second.
        val tab = main.browseFragment!!.requireView()
        val sdCard = tab.findViewById<View>(R.id.layout_sdcard)
        val noSdCard = tab.findViewById<View>(R.id.layout_no_sdcard)
        val card = File(SD_CARD)
        // Mount state and block stats are set before the broadcast, so the tab's refresh reads a
        // mounted card of 2000 blocks.
        ShadowEnvironment.setExternalStorageState(card, Environment.MEDIA_MOUNTED)
        ShadowStatFs.registerStats(card, 2000, 1500, 1500)
        main.sendBroadcast(Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(card)))
        waitFor { sdCard.visibility == View.VISIBLE && noSdCard.visibility == View.GONE }
        // The eject hides the card row even though the card's stats stay registered.
        main.sendBroadcast(Intent(Intent.ACTION_MEDIA_EJECT, Uri.fromFile(card)))
        looper.idle()
        assertEquals(View.GONE, sdCard.visibility)
        assertEquals(View.VISIBLE, noSdCard.visibility)
    }

    @Test
    fun mainScreenSchedulesTheDailyTrashPurgeWhichDeletesEntriesThirtyDaysOld() {
        // Order matters: writing the file updates its time, so setLastModified comes after
        // writeText.
        fun trash(name: String, age: Duration) = File(TRASH_FILE_PATH, name).apply {
            parentFile!!.mkdirs()
            writeText(name)
            setLastModified(System.currentTimeMillis() - age.toMillis())
        }
        // Exactly 30 days old is purged, while 30 days less one hour is kept.
        val old = trash("old.txt", Duration.ofDays(30))
        val young = trash("young.txt", Duration.ofDays(30).minusHours(1))
        // The folder is dated 60 days back after its fresh file is written, since writing into it
        // would reset its time. It is purged by its own age although its content is new.
        val oldFolder = trash("folder/in.txt", Duration.ZERO).parentFile!!
            .apply { setLastModified(System.currentTimeMillis() - Duration.ofDays(60).toMillis()) }
        // The battery is not low, so the work's only constraint holds.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_LEVEL, 100).putExtra(BatteryManager.EXTRA_SCALE, 100))
        val main = main()
        // Once main has started, exactly one unique work named TrashDeleteWork exists, tagged with
        // the worker's class name.
        val work = WorkManager.getInstance(main).getWorkInfosForUniqueWork("TrashDeleteWork").get().single()
        assertTrue(TrashDeleteWorker::class.java.name in work.tags)
        waitFor { !old.exists() && !oldFolder.exists() }
        assertTrue(young.exists())
    }
}
