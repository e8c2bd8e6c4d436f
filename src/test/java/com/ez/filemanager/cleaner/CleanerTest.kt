/*
 * Robolectric tests for the Clean up tab of MainDrawerActivity and the cleaner screens it opens:
 * junk, duplicates, large files, Downloads and music. Each test places files through TestHost,
 * starts a screen with start(), and waits with waitUntil(), which, unlike a plain loop, fails the
 * test on timeout. Premium offers are checked through log lines under the Premium tag, while the
 * paid state is switched with setPaidForTests and switched off again after every test. Deletes go
 * through confirmDelete(), which clicks Yes and waits for the file to vanish, and
 * deleteDialogIsReset() then checks that the reopened dialog has left its progress state.
 */
package com.ez.filemanager.cleaner

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.calverel.file.manager.explorer.R
import com.ez.filemanager.TestHost
import com.ez.filemanager.main_code.activities.*
import com.ez.filemanager.main_code.activities.viewers.AudioPlayerActivity
import com.ez.filemanager.main_code.activities.viewers.VideoViewerActivity
import com.ez.filemanager.main_code.utils.AppConstants
import com.ez.filemanager.utils.PhUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.zipoapps.premiumhelper.setPaidForTests
import org.eazegraph.lib.charts.PieChart
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.io.File
import java.io.RandomAccessFile
import java.time.Duration

/** The Clean up tab and the cleaner screens it opens, on files placed under external storage. */
@RunWith(RobolectricTestRunner::class)
class CleanerTest {
    private val looper get() = shadowOf(Looper.getMainLooper())
    /**
     * Holds the Application returned by TestHost.setUp(), so it is set before any test body runs.
     */
    private lateinit var app: Application

    @After
    fun tearDown() = TestHost.tearDown()

    @Before
    fun setUp() {
        app = TestHost.setUp()
        // The session flag is cleared before each test, so a clean run in one test cannot make a
        // later test's junk screen behave as if the same session had already cleaned.
        AppConstants.IS_SAME_SESSION = false
    }

    /**
     * Switches the paid state off after every test, so a test that set it to true does not leave
     * it on for the next.
     */
    @After
    fun unpaid() = setPaidForTests(false)

    /**
     * Checks before idling, so a condition already true costs no looper time; otherwise it runs up
     * to 300 rounds of 100 ms looper time plus a 20 ms real sleep for background work, then fails
     * with "timed out".
     */
    private fun waitUntil(check: () -> Boolean) {
        repeat(300) {
            if (check()) return
            looper.idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        fail("timed out")
    }

    /**
     * A null intent is allowed for screens that need no extras; setup() brings the activity to
     * resumed.
     */
    private inline fun <reified A : Activity> start(intent: Intent? = null): A =
        Robolectric.buildActivity(A::class.java, intent).setup().get()

    /**
     * ShadowLog keeps every line logged during the test, so a source counts as offered once any
     * Premium line has mentioned it.
     */
    private fun offered(source: String) =
        ShadowLog.getLogsForTag("Premium").any { it.msg.contains(source) }

    private fun rows(list: RecyclerView): List<View> {
        looper.idleFor(Duration.ofMillis(100))
        // Positions without a bound view holder are dropped, so the result can be shorter than
        // itemCount when rows are off screen.
        return (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
    }

    /** The row at [i], scrolled into view: the lists show one row or copy per screen here. */
    private fun row(list: RecyclerView, i: Int): View {
        list.scrollToPosition(i)
        looper.idleFor(Duration.ofMillis(100))
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    private fun names(list: RecyclerView) = rows(list).map { it.name() }

    /**
     * Rows of these lists show their name in tv_folder.
     */
    private fun View.name() = findViewById<TextView>(R.id.tv_folder).text.toString()

    /** Clicks Yes in the latest delete dialog and waits until the given file is gone. */
    private fun confirmDelete(activity: Activity, gone: File) {
        activity.findViewById<View>(R.id.btn_delete_files).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_yes).performClick()
        waitUntil { !gone.exists() }
        // The extra five seconds let the post-delete animation and list refresh finish before the
        // test checks the list.
        looper.idleFor(Duration.ofSeconds(5))
    }

    /** Opens the delete dialog again after a delete: it is back in its first state, without the last delete's progress. */
    private fun deleteDialogIsReset(activity: Activity) {
        activity.findViewById<View>(R.id.btn_delete_files).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // A reset dialog hides the progress area and shows the size area again.
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.rl_progress).visibility)
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.llFilesSize).visibility)
    }

    @Test
    fun cleanUpTabShowsStorageOffersPremiumAndOpensTheCleaners() {
        val main = start<MainDrawerActivity>()
        // Page 2 of the pager is the Clean up tab; the pie chart gets its two entries only after
        // storage has been measured.
        main.findViewById<ViewPager2>(R.id.viewpager).currentItem = 2
        waitUntil { main.findViewById<PieChart>(R.id.piechart)?.data?.size == 2 }
        assertTrue(main.findViewById<TextView>(R.id.tvUsedSpace).text.endsWith("B"))
        assertTrue(main.findViewById<TextView>(R.id.tvFreeSpace).text.endsWith("B"))
        val total = main.findViewById<TextView>(R.id.tvTotalStorage)
        // The unit label is the second child of the total's parent.
        assertEquals("GB", ((total.parent as ViewGroup).getChildAt(1) as TextView).text)

        main.findViewById<View>(R.id.ll_view_duplicate_reward_ad).performClick()
        val reward = ShadowDialog.getLatestDialog()
        assertTrue(reward.findViewById<TextView>(R.id.tvTitle).text.endsWith(" duplicate"))
        reward.findViewById<View>(R.id.btn_subscribe).performClick()
        // Subscribing from the reward dialog closes it and logs an offer tagged
        // cleanup_fragment_reward.
        assertFalse(reward.isShowing)
        assertTrue(offered("cleanup_fragment_reward"))

        val targets = mapOf(R.id.btn_view_junk_files to CleanupJunkFilesActivity::class.java,
            R.id.btn_view_duplicate_files to DuplicateFinderActivity::class.java,
            R.id.btn_view_large_files to LargeFilesActivity::class.java,
            R.id.btn_view_downloads to SpecificFolderActivity::class.java,
            R.id.btn_view_screenshots to SpecificFolderActivity::class.java,
            R.id.btn_view_videos to MusicFilesActivity::class.java)
        // Buttons are clicked in the map's insertion order, so started[3] and started[4] are the
        // Downloads and Screenshots launches, and each click's intent is popped before the next.
        val started = targets.map { (button, target) ->
            main.findViewById<View>(button).performClick()
            shadowOf(main).nextStartedActivity.also { assertEquals(target.name, it.component!!.className) }
        }
        assertEquals("Downloads", started[3].getStringExtra("folder_type"))
        assertEquals("Screenshots", started[4].getStringExtra("folder_type"))
    }

    @Test
    fun junkIsFoundAndDeletedOnlyWhenPaidThenTheSessionSkipsTheScan() {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "org.other.app"
            applicationInfo = ApplicationInfo().apply { packageName = "org.other.app" }
        })
        val tmp = TestHost.file("Download/old.tmp", "x".repeat(3000))
        val kept = TestHost.file("Download/kept.txt")
        // The other app's external cache folder is derived by putting its package name into this
        // app's external cache path.
        val otherCache = File(app.externalCacheDir!!.absolutePath.replace(app.packageName, "org.other.app"))
        File(otherCache, "c.bin").apply { parentFile!!.mkdirs(); writeText("c".repeat(2000)) }

        val junk = start<CleanupJunkFilesActivity>()
        // 3000 + 2000 bytes make about 4.88 KB, so the unit reaching KB shows that the scan has
        // finished.
        waitUntil { junk.findViewById<TextView>(R.id.tvFileSizeUnit).text.toString() == "KB" }
        val size = junk.findViewById<TextView>(R.id.tvFilesSize).text.toString().toDouble()
        // Each installed app's cache folder counts by the files in it; this app's holds none.
        assertEquals((3000 + 2000) / 1024.0, size, 0.1)

        junk.findViewById<View>(R.id.btn_delete_junk_files).performClick()
        assertTrue(offered("cleanup_junk_file_dialog"))
        // Unpaid, the delete button only logs the premium offer, and every junk file is left in
        // place.
        assertTrue(tmp.exists() && otherCache.exists())

        setPaidForTests(true)
        junk.findViewById<View>(R.id.btn_delete_junk_files).performClick()
        waitUntil { !tmp.exists() && !otherCache.exists() }
        // kept.txt lies in the same folder as old.tmp but is not removed with the junk.
        assertTrue(kept.exists())
        waitUntil { junk.findViewById<View>(R.id.lottie_check).visibility == View.VISIBLE }

        val again = start<CleanupJunkFilesActivity>()
        again.findViewById<View>(R.id.btn_delete_junk_files).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // A second junk screen in the same session reports no junk without a scan.
        assertEquals(app.getString(R.string.no_junk_files_found), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }

    @Test
    fun junkCountdownReachesZeroAndFinishesOnceForSmallAndLargeSizes() {
        setPaidForTests(true)
        // Counts how many cleanup-finished events have been logged to analytics so far, so each
        // round can check that it added exactly one.
        fun finished() = FirebaseAnalytics.getInstance(app).loggedEvents.count { it == PhUtils.EVENT_CLEANUP_FINISHED }
        // 500 bytes and 500 shl 10 = 512000 bytes make the countdown start from a small and a
        // large size.
        for (bytes in listOf(500, 500 shl 10)) {
            AppConstants.IS_SAME_SESSION = false
            TestHost.file("Download/old.tmp", "x".repeat(bytes))
            val junk = start<CleanupJunkFilesActivity>()
            val unit = junk.findViewById<TextView>(R.id.tvFileSizeUnit)
            val size = junk.findViewById<TextView>(R.id.tvFilesSize)
            waitUntil { size.text.toString() != "0" }
            val before = finished()
            junk.findViewById<View>(R.id.btn_delete_junk_files).performClick()
            waitUntil { junk.findViewById<View>(R.id.imgCircle).visibility == View.VISIBLE }
            looper.idleFor(Duration.ofSeconds(5))
            // The countdown ends at 0 with the unit byte for both sizes.
            assertEquals("0 byte", size.text.toString() + " " + unit.text)
            assertEquals(before + 1, finished())
        }
    }

    @Test
    fun duplicatesAreGroupedWarnedWhenAllCopiesAreSelectedAndDeleted() {
        // a.txt and b.txt share content, as do big1.txt and big2.txt, and c.txt is unique, so the
        // scan finds exactly two groups.
        val first = TestHost.file("DCIM/a.txt", "same")
        val copy = TestHost.file("Download/b.txt", "same")
        val other = TestHost.file("Pictures/c.txt", "other")
        val big1 = TestHost.file("Documents/big1.txt", "bigger")
        val big2 = TestHost.file("Music/big2.txt", "bigger")
        val finder = start<DuplicateFinderActivity>()
        val groups = finder.findViewById<RecyclerView>(R.id.rv_duplicates)
        waitUntil { groups.adapter!!.itemCount == 2 }
        assertEquals("big2.txt", row(groups, 0).findViewById<TextView>(R.id.tv_file_name).text.toString())
        val group = row(groups, 1)
        assertEquals("a.txt", group.findViewById<TextView>(R.id.tv_file_name).text.toString())
        val copies = group.findViewById<RecyclerView>(R.id.rv_files)
        // The copies of a group are listed under their folder names; clicking both selects every
        // copy and raises the warning.
        assertEquals(listOf("DCIM", "Download"), (0..1).map { row(copies, it).apply { performClick() }.name() })
        looper.idle()
        val warning = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(finder.getString(R.string.all_duplicate_file_selected),
            warning.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // One warning, however often the rows are bound again.
        assertEquals(1, ShadowDialog.getShownDialogs().count {
            (it as? AlertDialog)?.findViewById<TextView>(android.R.id.message)?.text == warning.findViewById<TextView>(android.R.id.message)!!.text })
        // After No on the warning one copy stays selected, and the delete below removes only the
        // Download copy.
        warning.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        looper.idle()
        assertEquals("1", finder.findViewById<TextView>(R.id.tvSelectedItems).text.toString())

        confirmDelete(finder, copy)
        assertTrue(first.exists() && other.exists())
        waitUntil { groups.adapter!!.itemCount == 1 }
        deleteDialogIsReset(finder)

        // Leaving the screen while a delete's animation plays: no rescan opens its progress dialog there.
        ShadowDialog.getLatestDialog().cancel()
        // The screen's progress dialog is read by reflection so the test can see whether it is
        // ever shown.
        val progress = DuplicateFinderActivity::class.java.getDeclaredField("progressDialog")
            .apply { isAccessible = true }.get(finder) as Dialog
        var shown = false
        progress.setOnShowListener { shown = true }
        // Selects a copy in the remaining group so that a second delete starts, after which the
        // screen is closed while it runs.
        row(row(groups, 0).findViewById(R.id.rv_files), 0).performClick()
        finder.findViewById<View>(R.id.btn_delete_files).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_yes).performClick()
        waitUntil { !big1.exists() || !big2.exists() }
        ShadowDialog.getLatestDialog().cancel()
        finder.finish()
        looper.idleFor(Duration.ofSeconds(5))
        // The rescan that follows the delete never shows the progress dialog of a finished screen.
        assertFalse(shown)
    }

    @Test
    fun largeFilesAreListedBiggestFirstAndDeleted() {
        fun sparse(path: String, mb: Long) = File(TestHost.storage, path).apply {
            // setLength makes files of mb shl 20 bytes without writing their content, so 25 MB is
            // 26214400 bytes.
            parentFile!!.mkdirs(); RandomAccessFile(this, "rw").use { it.setLength(mb shl 20) }
        }
        val big = sparse("Movies/big.bin", 25)
        val bigger = sparse("Download/bigger.bin", 30)
        sparse("Download/small.bin", 20)
        val large = start<LargeFilesActivity>()
        val list = large.findViewById<RecyclerView>(R.id.rv_duplicates)
        waitUntil { list.adapter!!.itemCount == 2 }
        val rows = rows(list)
        // The 20 MB file is not listed, and the other two come biggest first.
        assertEquals(listOf("bigger.bin", "big.bin"), rows.map { it.name() })

        rows[0].performClick()
        // Selecting bigger.bin sets the selected total to 30 MB.
        assertEquals("30 MB", large.findViewById<TextView>(R.id.tvTotalSize).text.toString())
        confirmDelete(large, bigger)
        assertTrue(big.exists())
        waitUntil { list.adapter!!.itemCount == 1 }
    }

    @Test
    fun downloadsAreSortedAndSelectedFilesDeleted() {
        // Sizes are a 7, b 2 and c 4 bytes, so each size sort has a single answer.
        val a = TestHost.file("Download/a.txt", "1234567")
        val b = TestHost.file("Download/b.txt", "12")
        val c = TestHost.file("Download/c.txt", "1234")
        val downloads = start<SpecificFolderActivity>(
            Intent().putExtra("folder_type", "Downloads"))
        val grid = downloads.findViewById<RecyclerView>(R.id.rvFiles)
        waitUntil { grid.adapter?.itemCount == 3 }

        fun sortBy(item: Int, vararg expected: String) {
            downloads.popUpMenu.menu.performIdentifierAction(item, 0)
            waitUntil { names(grid) == expected.toList() }
        }
        sortBy(R.id.name_desc, "c.txt", "b.txt", "a.txt")
        sortBy(R.id.size_smallest, "b.txt", "c.txt", "a.txt")
        // Largest first gives a (7), c (4), b (2), and this order is kept after the delete below.
        sortBy(R.id.size_largest, "a.txt", "c.txt", "b.txt")

        rows(grid)[0].performClick()
        confirmDelete(downloads, a)
        assertTrue(b.exists() && c.exists())
        assertEquals(listOf("c.txt", "b.txt"), names(grid))
        deleteDialogIsReset(downloads)
    }

    @Test
    fun downloadsOpenVideosAndPdfsWithTheirRowAndDropAVideoDeletedInItsViewer() {
        TestHost.file("Download/clip.mp4")
        TestHost.file("Download/book.pdf")
        val downloads = start<SpecificFolderActivity>(Intent().putExtra("folder_type", "Downloads"))
        val grid = downloads.findViewById<RecyclerView>(R.id.rvFiles)
        waitUntil { grid.adapter?.itemCount == 2 }
        // Each view button starts a viewer for a result, with the row's adapter position as the
        // position extra.
        val opened = (0..1).map { row(grid, it).findViewById<View>(R.id.tv_view).performClick(); shadowOf(downloads).nextStartedActivityForResult }
        assertEquals(listOf(0, 1), opened.map { it.intent.getIntExtra("position", -1) })

        // The video viewer's request is told apart by its request code.
        val video = opened.single { it.requestCode == 108 }
        val viewer = Robolectric.buildActivity(VideoViewerActivity::class.java, video.intent).setup().get()
        viewer.findViewById<View>(R.id.iv_delete).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_yes).performClick()
        waitUntil { viewer.isFinishing }
        // The viewer's result is fed back to the Downloads screen, which then drops the deleted
        // video from its list.
        shadowOf(downloads).receiveResult(video.intent, shadowOf(viewer).resultCode, shadowOf(viewer).resultIntent)
        waitUntil { names(grid) == listOf("book.pdf") }
    }

    @Test
    fun musicIsListedSortedOpenedAndDeleted() {
        val song = TestHost.file("Music/song.mp3", "short")
        // note.txt in the Music folder is not listed; the list holds only the two mp3 files, one
        // of them found in Download.
        val long = TestHost.file("Download/long.mp3", "a longer song")
        TestHost.file("Music/note.txt")
        val music = start<MusicFilesActivity>()
        val grid = music.findViewById<RecyclerView>(R.id.rv_duplicates)
        waitUntil { grid.adapter?.itemCount == 2 }
        music.popUpMenu.menu.performIdentifierAction(R.id.name_asc, 0)
        // Sorting by name ascending puts long.mp3 before song.mp3, so row 1 is song.mp3 in the
        // steps below.
        waitUntil { names(grid) == listOf("long.mp3", "song.mp3") }

        rows(grid)[1].findViewById<View>(R.id.tv_view).performClick()
        val opened = shadowOf(music).nextStartedActivity
        assertEquals(AudioPlayerActivity::class.java.name, opened.component!!.className)
        // The audio player receives the file's full path in file_path.
        assertEquals(song.path, opened.getStringExtra("file_path"))

        // Clicking the row itself selects it for deletion, while its view button opens the player.
        rows(grid)[1].performClick()
        confirmDelete(music, song)
        assertTrue(long.exists())
        assertEquals(listOf("long.mp3"), names(grid))
        deleteDialogIsReset(music)
    }
}
