/*
 * Robolectric tests that open BrowserActivity on a folder path or a category constant and check
 * what it lists, counts, saves and starts. Each test creates files through TestHost, opens the
 * screen with open(), and reads results from the RecyclerView rows, the count text, the latest
 * dialog or toast, and the intents the activity starts. Listing runs off the main thread, so
 * shows() and counts() first pump the main looper through settle() until the expected value
 * appears and only then assert. Timestamps passed to file() are in seconds, which fixes the date
 * order each test expects.
 */
package com.ez.filemanager.browser

import android.app.AlertDialog
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.SearchView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calverel.file.manager.explorer.R
import com.ez.filemanager.TestHost
import com.ez.filemanager.main_code.activities.viewers.AudioPlayerActivity
import com.ez.filemanager.main_code.activities.viewers.ImageViewerActivity
import com.ez.filemanager.main_code.activities.viewers.PdfViewerActivity
import com.ez.filemanager.main_code.activities.viewers.SwipeImageViewerActivity
import com.ez.filemanager.main_code.activities.viewers.VideoViewerActivity
import com.ez.filemanager.main_code.browser.ui.activities.BrowserActivity
import com.ez.filemanager.main_code.browser.utils.singleton.CurrentPath
import com.ez.filemanager.main_code.utils.SharedPrefHelper
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * rows reads only the children the RecyclerView has laid out, not the adapter's items, so the tall
 * screen qualifier gives every row of these short lists room to be attached.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class BrowserJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val looper get() = shadowOf(Looper.getMainLooper())

    @After fun tearDown() = TestHost.tearDown()

    @Before fun setUp() { TestHost.setUp() }

    /**
     * The path_to_load extra picks either a real folder or a CurrentPath category, and setup()
     * takes the activity through create, start and resume before the test reads its views.
     */
    private fun open(path: String): BrowserActivity = Robolectric.buildActivity(BrowserActivity::class.java,
        Intent(app, BrowserActivity::class.java).putExtra("path_to_load", path)).setup().get()

    /** Runs the main looper, giving the IO work time, until [done]. */
    private fun settle(done: () -> Boolean) {
        // At most 300 rounds of 50 ms looper time plus a 20 ms real sleep that lets background IO
        // finish; it returns as soon as done() is true and never fails on its own, so callers
        // assert afterwards.
        repeat(300) { looper.idleFor(Duration.ofMillis(50)); if (done()) return; Thread.sleep(20) }
    }

    /**
     * time is in seconds and is scaled to milliseconds; size sets the content length, so
     * file("a.txt", 200, size = 50) makes a 50-byte file modified at 200000 ms.
     */
    private fun file(path: String, time: Long, size: Int = 1) =
        TestHost.file(path, "x".repeat(size)).apply { setLastModified(time * 1000) }

    private val BrowserActivity.rows get() = findViewById<RecyclerView>(R.id.rvFiles).let { list -> (0 until list.childCount).map { list.getChildAt(it) } }
    private val BrowserActivity.names get() = rows.map { it.findViewById<TextView>(R.id.firstline).text.toString() }
    /**
     * Throws if no attached row shows the name, so callers first wait for the list with shows() or
     * settle().
     */
    private fun BrowserActivity.row(name: String) = rows.first { it.findViewById<TextView>(R.id.firstline).text == name }
    private fun BrowserActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Waiting first and asserting afterwards means a mismatch fails with both lists printed
     * instead of a timeout.
     */
    private fun BrowserActivity.shows(vararg expected: String) {
        settle { names == expected.toList() }
        assertEquals(expected.toList(), names)
    }

    private fun BrowserActivity.counts(expected: String) {
        settle { text(R.id.tvFolderFileCount) == expected }
        assertEquals(expected, text(R.id.tvFolderFileCount))
    }

    /**
     * Passing false to setQuery changes the text without submitting, so the search follows the
     * activity's text-change path.
     */
    private fun BrowserActivity.search(query: String) {
        val item = findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.search)
        item.expandActionView()
        (item.actionView as SearchView).setQuery(query, false)
    }

    /**
     * The properties button on a row opens an options dialog; the option is clicked in the most
     * recently shown dialog, and idling runs whatever that click posts.
     */
    private fun BrowserActivity.sheetOption(name: String, option: Int) {
        row(name).findViewById<View>(R.id.properties).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(option).performClick()
        looper.idle()
    }

    /**
     * Each call pops the next started intent from the shadow's queue, so two calls in a row return
     * different intents, and it yields null when nothing is left.
     */
    private fun BrowserActivity.started() = shadowOf(this).nextStartedActivity

    @Test
    fun browseFoldersShowsPathCountsRefreshesAndGoesBackUpToTheStart() {
        file("Docs/a.txt", 300); file("Docs/sub/b.txt", 200); file("top.txt", 100)
        val browser = open(CurrentPath.INTERNAL_STORAGE)
        // Folders come before files, and the default order is newest first: files dated 300, 200
        // and 100 give Docs, then top.txt.
        browser.shows("Docs", "top.txt")
        assertEquals(CurrentPath.INTERNAL_STORAGE, browser.text(R.id.tvPath))
        browser.counts("1 folders, 1 files")

        browser.row("Docs").performClick()
        browser.shows("sub", "a.txt")
        assertEquals("/storage/emulated/0/Docs", browser.text(R.id.tvPath))
        file("Docs/c.txt", 400)
        browser.onRefresh()
        // c.txt, dated 400, is listed before a.txt, dated 300, only once onRefresh reloads the
        // folder.
        browser.shows("sub", "c.txt", "a.txt")
        browser.counts("1 folders, 2 files")

        browser.onBackPressed()
        browser.shows("Docs", "top.txt")
        assertEquals(CurrentPath.INTERNAL_STORAGE, browser.text(R.id.tvPath))
        // The first back goes up to the start folder; the second, at the start folder, finishes
        // the activity.
        browser.onBackPressed()
        assertTrue(browser.isFinishing)
    }

    @Test
    fun eachCategoryListsItsFilesFromTheMediaStore() {
        file("DCIM/a.jpg", 100); file("Movies/v.mp4", 100); file("Music/s.mp3", 100); file("Documents/d.pdf", 100)
        file("Download/app.apk", 200); file("Download/x.zip", 100)
        // The APK category lists app.apk but not x.zip from the same folder, while the Download
        // category below lists both, newest first.
        mapOf(CurrentPath.IMAGES to "a.jpg", CurrentPath.VIDEOS to "v.mp4", CurrentPath.AUDIOS to "s.mp3",
            CurrentPath.DOCS to "d.pdf", CurrentPath.APKs to "app.apk").forEach { (category, name) ->
            val browser = open(category)
            browser.shows(name)
            browser.counts("0 folders, 1 files")
            // The new-item button stays hidden in every category view.
            assertEquals(View.GONE, browser.findViewById<View>(R.id.fabNewItem).visibility)
        }
        open(CurrentPath.DOWNLOAD).shows("app.apk", "x.zip")
    }

    @Test
    fun appManagerListsInstalledAppsAndItsSheetOpensPlayStoreInfoAndShare() {
        val pm = shadowOf(app.packageManager)
        pm.installPackage(PackageInfo().apply {
            packageName = "com.example.notes"
            applicationInfo = ApplicationInfo().apply {
                packageName = "com.example.notes"; nonLocalizedLabel = "Notes"; sourceDir = TestHost.file("notes.apk").path
            }
        })
        val main = ComponentName("com.example.notes", "com.example.notes.Main")
        pm.addActivityIfNotPresent(main)
        // The launcher filter lets the open option resolve the app's main activity.
        pm.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        // A settings activity matching APPLICATION_DETAILS_SETTINGS with the package scheme lets
        // the properties option resolve its package: intent.
        val settings = ComponentName("com.android.settings", "AppInfo").also { pm.addActivityIfNotPresent(it) }
        pm.addIntentFilterForActivity(settings,
            IntentFilter(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("package") })

        val browser = open(CurrentPath.APP_MANAGER)
        settle { "Notes" in browser.names }
        browser.sheetOption("Notes", R.id.open_option)
        assertEquals(main, browser.started().component)
        browser.sheetOption("Notes", R.id.properties_option)
        assertEquals("package:com.example.notes", browser.started().dataString)
        browser.sheetOption("Notes", R.id.play_option)
        assertEquals("market://details?id=com.example.notes", browser.started().dataString)
        browser.sheetOption("Notes", R.id.share_option)
        // The share option starts an intent that carries the ACTION_SEND intent in EXTRA_INTENT.
        val share = browser.started().getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
    }

    @Test
    fun filesOpenInTheirViewerByTypeOthersInAChooserAndApksInThePackageDialog() {
        listOf("photo.jpg", "clip.mp4", "song.mp3", "book.pdf", "notes.txt", "app.apk").forEachIndexed { i, name ->
            file("Files/$name", 100L + i)
        }
        val browser = open("/storage/emulated/0/Files")
        settle { browser.names.size == 6 }
        // A row click on a known type starts its viewer; for a photo this is the swipe viewer,
        // while the sheet's open option below starts the plain image viewer.
        mapOf("photo.jpg" to SwipeImageViewerActivity::class.java, "clip.mp4" to VideoViewerActivity::class.java,
            "song.mp3" to AudioPlayerActivity::class.java, "book.pdf" to PdfViewerActivity::class.java).forEach { (name, viewer) ->
            browser.row(name).performClick()
            assertEquals(viewer.name, browser.started().component!!.className)
        }
        browser.sheetOption("photo.jpg", R.id.open)
        assertEquals(ImageViewerActivity::class.java.name, browser.started().component!!.className)
        browser.row("notes.txt").performClick()
        val chooser = browser.started()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("text/plain", chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.type)

        browser.row("app.apk").performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Tapping an APK shows an AlertDialog, and only its positive button starts the
        // package-archive intent.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        looper.idle()
        assertEquals("application/vnd.android.package-archive", browser.started().type)
    }

    @Test
    fun searchRunsRecursivelyAfterASecondInAFolderAndFiltersACategoryAtOnce() {
        file("Docs/sub/report.txt", 300); file("Docs/notes.txt", 200); file("report.pdf", 100)
        val browser = open(CurrentPath.INTERNAL_STORAGE)
        browser.shows("Docs", "report.pdf")
        browser.search("report")
        // After 900 ms the folder listing is still unchanged, so the recursive search has not yet
        // run.
        looper.idleFor(Duration.ofMillis(900))
        assertEquals(listOf("Docs", "report.pdf"), browser.names)
        // The search reaches report.txt inside Docs/sub as well as report.pdf at the top, and
        // drops notes.txt and the Docs folder itself.
        browser.shows("report.txt", "report.pdf")

        file("DCIM/a.jpg", 200); file("DCIM/b.jpg", 100)
        val images = open(CurrentPath.IMAGES)
        images.shows("a.jpg", "b.jpg")
        images.search("b")
        // In a category the filter applies without any looper time passing.
        looper.idle()
        assertEquals(listOf("b.jpg"), images.names)
    }

    @Test
    fun sortChoiceIsSavedAndAppliedFoldersFirst() {
        // Sizes are a 50, b 1, c 10 bytes and dates a 200, b 100, c 300, so each sort gives a
        // different order of the three files.
        file("a.txt", 200, size = 50); file("b.txt", 100); file("c.txt", 300, size = 10)
        File(TestHost.storage, "zdir").mkdir()
        val browser = open(CurrentPath.INTERNAL_STORAGE)
        // The default date-newest order gives c, a, b, with the empty folder zdir first in every
        // order.
        browser.shows("zdir", "c.txt", "a.txt", "b.txt")
        fun choose(option: Int) {
            shadowOf(browser).clickMenuItem(R.id.sort)
            ShadowDialog.getLatestDialog().findViewById<View>(option).performClick()
        }
        choose(R.id.rbNameDesc)
        browser.shows("zdir", "c.txt", "b.txt", "a.txt")
        choose(R.id.rbSizeSmallest)
        // Smallest first gives b (1 byte), c (10), a (50).
        browser.shows("zdir", "b.txt", "c.txt", "a.txt")
        choose(R.id.rbDateOldest)
        // Oldest first gives b (100), a (200), c (300).
        browser.shows("zdir", "b.txt", "a.txt", "c.txt")
        assertEquals("LAST_MODIFIED" to "ASCENDING", SharedPrefHelper.readString("sort_type") to SharedPrefHelper.readString("sort_order"))
        // A freshly opened browser applies the saved sort without any choice being made.
        open(CurrentPath.INTERNAL_STORAGE).shows("zdir", "b.txt", "a.txt", "c.txt")
    }

    @Test
    fun gridOrListIsSavedPerCategory() {
        file("DCIM/a.jpg", 100); file("Movies/v.mp4", 100)
        val images = open(CurrentPath.IMAGES)
        images.shows("a.jpg")
        shadowOf(images).clickMenuItem(R.id.viewType)
        assertTrue(images.findViewById<RecyclerView>(R.id.rvFiles).layoutManager is GridLayoutManager)
        images.shows("a.jpg")
        // The view type is stored under a key that includes the category name, so switching Images
        // to grid leaves Videos in the list layout.
        assertEquals("GRID", SharedPrefHelper.readString("key_view_type_Images"))
        assertTrue(open(CurrentPath.IMAGES).findViewById<RecyclerView>(R.id.rvFiles).layoutManager is GridLayoutManager)
        assertTrue(open(CurrentPath.VIDEOS).findViewById<RecyclerView>(R.id.rvFiles).layoutManager !is GridLayoutManager)
    }

    @Test
    fun hiddenFilesShowOnlyWhenSwitchedOn() {
        file(".secret", 200); file("seen.txt", 100)
        val browser = open(CurrentPath.INTERNAL_STORAGE)
        browser.shows("seen.txt")
        shadowOf(browser).clickMenuItem(R.id.hiddenitems)
        // The switch reveals .dont_delete_me_by_file_manager, which this test did not create, and
        // the count below shows it as the one folder.
        browser.shows(".dont_delete_me_by_file_manager", ".secret", "seen.txt")
        browser.counts("1 folders, 2 files")
        shadowOf(browser).clickMenuItem(R.id.hiddenitems)
        browser.shows("seen.txt")
    }

    @Test
    fun missingFolderAndSearchWithoutHitsShowTheNoFileView() {
        file("Docs/a.txt", 100)
        // A path that does not exist gives zero counts and the no-file view rather than an error.
        val empty = open("/storage/emulated/0/Gone")
        empty.counts("0 folders, 0 files")
        assertEquals(View.VISIBLE, empty.findViewById<View>(R.id.llNoFile).visibility)

        val docs = open("/storage/emulated/0/Docs")
        docs.shows("a.txt")
        docs.search("zzz")
        // The search runs after a delay, so the test waits for the toast before checking it.
        settle { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("No item found!", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, docs.findViewById<View>(R.id.llNoFile).visibility)
    }

    @Test
    fun appWithoutLauncherOrSettingsAppGivesAToastAndFileWithoutTypeFallsBackToTheChooser() {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.example.tool"
            applicationInfo = ApplicationInfo().apply {
                packageName = "com.example.tool"; nonLocalizedLabel = "Tool"; sourceDir = TestHost.file("tool.apk").path
            }
        })
        val browser = open(CurrentPath.APP_MANAGER)
        settle { "Tool" in browser.names }
        browser.sheetOption("Tool", R.id.open_option)
        // With no launcher activity for the package, the open option only shows the not_allowed
        // toast.
        assertEquals(app.getString(R.string.not_allowed), ShadowToast.getTextOfLatestToast())
        browser.sheetOption("Tool", R.id.properties_option)
        // With no settings activity registered, the properties option shows something_went_wrong.
        assertEquals(app.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast())

        file("Files/data.qqq", 100)
        val files = open("/storage/emulated/0/Files")
        files.shows("data.qqq")
        files.row("data.qqq").performClick()
        assertEquals(app.getString(R.string.no_app_found), ShadowToast.getTextOfLatestToast())
        // A file with an unknown extension shows no_app_found and still starts a chooser.
        assertEquals(Intent.ACTION_CHOOSER, files.started()?.action)
    }
}
