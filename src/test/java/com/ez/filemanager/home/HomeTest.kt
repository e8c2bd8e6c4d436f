/*
 * Robolectric tests that open the main activity on its first two pager pages and check what the
 * home and storage fragments show. The checks run against a fixed file tree and a faked data
 * partition. setUp gives every test the same seven files, each with a distinct modification
 * minute, so every newest-first order is fixed. Helpers build a fresh activity per page, poll the
 * main looper until background work fills a view, and read the browser intent that a tap queues.
 * The storage analysis activity is built by the test from its queued intent, because Robolectric
 * only records activity starts. A shadow context adds SD card and USB folder paths for tests that
 * opt in through @Config.
 */
package com.ez.filemanager.home

import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.calverel.file.manager.explorer.R
import com.ez.filemanager.TestHost
import com.ez.filemanager.main_code.activities.MainDrawerActivity
import com.ez.filemanager.main_code.activities.StorageConsumptionActivity
import com.ez.filemanager.main_code.activities.viewers.PdfViewerActivity
import com.ez.filemanager.main_code.activities.viewers.SwipeImageViewerActivity
import com.ez.filemanager.main_code.browser.ui.activities.BrowserActivity
import com.ez.filemanager.main_code.browser.utils.constants.TRASH_FILE_PATH
import com.ez.filemanager.main_code.browser.utils.singleton.CurrentPath
import com.ez.filemanager.main_code.fragments.BrowseFragment
import com.ez.filemanager.main_code.fragments.FileManagerFragment
import com.ez.filemanager.main_code.utils.ImagePathHolder
import com.ez.filemanager.main_code.view_models.MainViewModel
import java.io.File
import java.time.Duration
import org.eazegraph.lib.charts.PieChart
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowContextImpl
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast

/** The home tab, recent files, the storage tab and the storage analysis, opened from the main screen. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    /**
     * A getter, so each use fetches the main looper's shadow afresh instead of keeping one from
     * construction time.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())
    /**
     * Set by page(), so a test reads it only after calling page(). assertOpensBrowser and the
     * toast check need the same activity that handled the tap.
     */
    private lateinit var main: MainDrawerActivity

    @After
    fun tearDown() = TestHost.tearDown()

    @Before
    fun setUp() {
        // Runs before any file is written, because TestHost.file places files under the storage
        // that TestHost.storage points to.
        TestHost.setUp()
        // The data partition: 1000 blocks of 4096 bytes, 250 of them free.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 250, 250)
        // The seven sizes add up to 4738 bytes. Minutes 3 to 9 give each file a distinct,
        // ascending timestamp, so newest-first lists have one fixed order.
        file("DCIM/a.jpg", 2048, 3)
        file("DCIM/b.png", 1024, 4)
        file("Movies/v.mp4", 1536, 5)
        file("Music/s.mp3", 100, 6)
        file("Documents/d.pdf", 10, 7)
        file("Documents/r.docx", 10, 8)
        file("Download/app.apk", 10, 9)
    }

    /**
     * Writes size copies of "x", so the byte count equals size. It also stores minute as
     * milliseconds since the epoch, e.g. minute 4 gives 240000 ms.
     */
    private fun file(path: String, size: Int, minute: Long) =
        TestHost.file(path, "x".repeat(size)).setLastModified(minute * 60_000)

    /**
     * Polls up to 50 times. Each round advances the main looper by 100 ms of virtual time, then
     * sleeps 20 ms of real time so worker threads can finish and post results. If check never
     * passes within about 5 virtual seconds, the test fails.
     */
    private fun waitFor(check: () -> Boolean) {
        repeat(50) {
            looper.idleFor(Duration.ofMillis(100))
            if (check()) return
            Thread.sleep(20)
        }
        fail("screen not filled")
    }

    /**
     * Builds a new main activity on every call, stores it in main, moves the pager to index and
     * idles one second so the page's fragment exists. Index 0 picks the FileManagerFragment and
     * any other index the BrowseFragment. single() throws unless exactly one such fragment is
     * present.
     */
    private fun page(index: Int): View {
        main = Robolectric.buildActivity(MainDrawerActivity::class.java).setup().get()
        main.findViewById<ViewPager2>(R.id.viewpager).currentItem = index
        looper.idleFor(Duration.ofSeconds(1))
        val fragments = main.supportFragmentManager.fragments
        return (if (index == 0) fragments.filterIsInstance<FileManagerFragment>()
            else fragments.filterIsInstance<BrowseFragment>()).single().requireView()
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    /**
     * Reads the file-name label of each child the RecyclerView has bound, so rows that are not
     * laid out are not seen.
     */
    private fun names(list: RecyclerView) = (0 until list.childCount).map { text(list.getChildAt(it), R.id.tv_file_name) }

    /**
     * Pops the oldest queued activity start, so successive calls check successive taps in order,
     * then compares its path_to_load extra with path.
     */
    private fun assertOpensBrowser(activity: Activity, path: String) {
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(BrowserActivity::class.java.name, intent.component!!.className)
        assertEquals(path, intent.getStringExtra("path_to_load"))
    }

    @Test
    fun homeShowsTheCategoriesAndStorageAndATapOpensTheCategory() {
        val home = page(0)
        val grid = home.findViewById<RecyclerView>(R.id.rvCategories)
        // Waits for all eight tiles and for the used label to leave its placeholder "Phone used".
        // That label changes only once the storage figures are in.
        waitFor { grid.childCount == 8 && text(home, R.id.tvPhoneUsed) != "Phone used" }
        assertEquals(listOf("Downloads", "Audio", "Images", "Videos", "Documents", "APKs", "Apps", "Trash"),
            (0 until 8).map { text(grid.getChildAt(it), R.id.tvMenuText) })
        // Free is 250 blocks × 4096 = 1,024,000 bytes = 1000 KB. Used is 750 × 4096 = 3,072,000
        // bytes, which is about 2.93 MB in binary units.
        assertEquals("Free: 1000 KB", text(home, R.id.tvPhoneAvailable))
        assertEquals("Used: 2.93 MB", text(home, R.id.tvPhoneUsed))
        val pie = home.findViewById<PieChart>(R.id.piechart).data
        assertEquals(listOf("Used:", "Free:"), pie.map { it.legendLabel })
        // The two slices are summed and compared with the files directory's total space, not with
        // the registered 1000 blocks, within a tolerance of 1e6.
        assertEquals(main.filesDir.totalSpace.toDouble(), pie.sumOf { it.value.toDouble() }, 1e6)

        // Child 2 is Images and child 7 is Trash, following the order asserted above. The trash
        // tap also leaves the trash folder in place as a directory.
        grid.getChildAt(2).performClick()
        assertOpensBrowser(main, CurrentPath.IMAGES)
        grid.getChildAt(7).performClick()
        assertOpensBrowser(main, TRASH_FILE_PATH)
        assertTrue(File(TRASH_FILE_PATH).isDirectory)
    }

    @Test
    fun recentFilesAreBucketedByTypeWithoutTrashAndATapOpensTheViewer() {
        // Dated minute 10, this trashed image is newer than every other file, so it would lead the
        // photos list if the trash folder were not skipped.
        file(".dont_delete_me_by_file_manager/trash/old.jpg", 10, 10)
        val home = page(0)
        val buckets = home.findViewById<RecyclerView>(R.id.rv_recent_files)
        // Four buckets: photos, videos, music and documents. The APK falls into none of them.
        waitFor { home.findViewById<View>(R.id.ll_recent_files).visibility == View.VISIBLE && buckets.childCount == 4 }
        val photos = buckets.getChildAt(0).findViewById<RecyclerView>(R.id.rvPhotos)
        // b.png (minute 4) comes before a.jpg (minute 3), newest first.
        assertEquals(listOf("b.png", "a.jpg"), names(photos))
        // In the video row the name field holds the size: 1536 bytes reads 1.5 KB.
        assertEquals(listOf("1.5 KB"), names(buckets.getChildAt(1).findViewById(R.id.rvVideos)))
        assertEquals(listOf("s.mp3"), names(buckets.getChildAt(2).findViewById(R.id.rvMusicFiles)))
        val documents = buckets.getChildAt(3).findViewById<RecyclerView>(R.id.rvDocumentFiles)
        assertEquals(listOf("r.docx", "d.pdf"), names(documents))

        // Tapping the second photo opens the swipe viewer at position 1. It also publishes the
        // whole photo list, in display order, through ImagePathHolder.
        photos.getChildAt(1).performClick()
        val viewer = shadowOf(main).nextStartedActivityForResult
        assertEquals(SwipeImageViewerActivity::class.java.name, viewer.intent.component!!.className)
        assertEquals(1, viewer.intent.getIntExtra("position", -1))
        assertEquals(listOf("b.png", "a.jpg"), ImagePathHolder.imagePaths.map { File(it).name })
        // The second document row is d.pdf, which goes to the PDF viewer with its absolute path.
        documents.getChildAt(1).performClick()
        val pdf = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(PdfViewerActivity::class.java.name, pdf.component!!.className)
        assertEquals(File(TestHost.storage, "Documents/d.pdf").path, pdf.getStringExtra("file_path"))
    }

    @Test
    fun recentsAreTheHundredNewestFilesOfKnownTypes() {
        (10..110).forEach { file("DCIM/$it.jpg", 1, it.toLong()) }
        // The seven setup files (minutes 3 to 9) plus 10.jpg to 110.jpg make 108 candidates. The
        // newest hundred are 110.jpg down to 11.jpg, so 10.jpg and every setup file fall out. The
        // view model is used on its own, without a screen.
        val model = MainViewModel(RuntimeEnvironment.getApplication())
        // getRecents fills mutableRecentFiles from background work, hence the wait before reading
        // it.
        model.getRecents(RuntimeEnvironment.getApplication())
        waitFor { model.mutableRecentFiles.value != null }
        assertEquals((110 downTo 11).map { "$it.jpg" }, model.mutableRecentFiles.value!!.map { it.name })
    }

    @Test
    fun withoutAllFilesAccessHomeShowsNoRecentsAndRefusesTheAnalysis() {
        // Runs setUp again on top of @Before, this time with all-files access off, before any
        // activity is built.
        TestHost.setUp(allFilesAccess = false)
        val home = page(0)
        home.findViewById<View>(R.id.llAnalyzeStorage).performClick()
        assertEquals(main.getString(R.string.grantfailed), ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, home.findViewById<View>(R.id.ll_recent_files).visibility)
        // Drains every queued start until the queue yields null, so the analysis activity is
        // absent from all of them, not just the first.
        val started = generateSequence { shadowOf(main).nextStartedActivity }.map { it.component?.className }
        assertFalse(StorageConsumptionActivity::class.java.name in started.toList())
    }

    @Test
    @Config(shadows = [ShadowContextWithSdCardAndUsbDrive::class])
    fun storageTabShowsInternalAndSdCardFiguresAndATapOpensTheCard() {
        // Mounts the card through the shadowed environment and gives it 2000 blocks, 1500 free.
        // That makes free 6,144,000 bytes ≈ 5.86 MB and used 2,048,000 bytes ≈ 1.95 MB, so the
        // card bar shows 25.
        ShadowEnvironment.setExternalStorageState(File(SD_CARD), Environment.MEDIA_MOUNTED)
        ShadowStatFs.registerStats(SD_CARD, 2000, 1500, 1500)
        val tab = page(1)
        waitFor { tab.findViewById<View>(R.id.layout_sdcard).visibility == View.VISIBLE }
        assertEquals("Free: 1000 KB", text(tab, R.id.tvPhoneAvailable))
        assertEquals("Used: 2.93 MB", text(tab, R.id.tvPhoneUsed))
        // The internal bar shows the used share: 750 of 1000 blocks gives 75.
        assertEquals(75, tab.findViewById<ProgressBar>(R.id.pb_internal_storage).progress)
        assertEquals("Free: 5.86 MB", text(tab, R.id.tvCardAvailable))
        assertEquals("Used: 1.95 MB", text(tab, R.id.tvCardUsed))
        assertEquals(25, tab.findViewById<ProgressBar>(R.id.pb_sd_card).progress)
        assertEquals(View.GONE, tab.findViewById<View>(R.id.layout_no_sdcard).visibility)

        tab.findViewById<View>(R.id.btn_view_sd_card).performClick()
        assertOpensBrowser(main, CurrentPath.EXTERNAL_STORAGE)
        tab.findViewById<View>(R.id.btn_view_internal_storage).performClick()
        assertOpensBrowser(main, CurrentPath.INTERNAL_STORAGE)
    }

    /**
     * Without the shadow context no card path is reported. The card row stays hidden, and the
     * fallback row answers a tap with a dialog and starts nothing.
     */
    @Test
    fun withoutAnSdCardTheCardRowTellsSo() {
        val tab = page(1)
        assertEquals(View.GONE, tab.findViewById<View>(R.id.layout_sdcard).visibility)
        tab.findViewById<View>(R.id.layout_no_sdcard).performClick()
        // Lets the dialog the tap posted be shown before it is read.
        looper.idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("No SD card is inserted in this device.", dialog.findViewById<TextView>(android.R.id.message)!!.text)
        assertEquals(null, shadowOf(main).nextStartedActivity)
    }

    @Test
    fun storageAnalysisCountsMediaStoreFilesAndATapOpensTheCategory() {
        val home = page(0)
        home.findViewById<View>(R.id.llAnalyzeStorage).performClick()
        // The analysis is started for result, which Robolectric only queues. The test therefore
        // builds the activity itself from the same intent.
        val intent: Intent = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(StorageConsumptionActivity::class.java.name, intent.component!!.className)
        val analysis = Robolectric.buildActivity(StorageConsumptionActivity::class.java, intent).setup().get()
        val root = analysis.window.decorView
        // The counts fill in asynchronously, and a label ending in "Files" marks that they have
        // arrived.
        waitFor { text(root, R.id.tvPhotosCount).endsWith("Files") }
        assertEquals("2 Files", text(root, R.id.tvPhotosCount))
        assertEquals("3 KB", text(root, R.id.tvPhotosConsumption) + " " + text(root, R.id.tvPhotosSizeUnit))
        assertEquals("1 Files", text(root, R.id.tvVideosCount))
        assertEquals("1.5 KB", text(root, R.id.tvVideosConsumption) + " " + text(root, R.id.tvVideosSizeUnit))
        assertEquals("1 Files", text(root, R.id.tvMusicCount))
        assertEquals("100 byte", text(root, R.id.tvMusicConsumption) + " " + text(root, R.id.tvMusicSizeUnit))
        // Others counts all seven files: 2048 + 1024 + 1536 + 100 + 10 + 10 + 10 = 4738 bytes,
        // about 4.6 KB.
        assertEquals("7 Files", text(root, R.id.tvOthersCount))
        assertEquals("4.6 KB", text(root, R.id.tvOtherConsumption) + " " + text(root, R.id.tvOtherSizeUnit))
        assertEquals(listOf("Used", "Free"), analysis.findViewById<PieChart>(R.id.piechart).data.map { it.legendLabel })

        root.findViewById<View>(R.id.clAudios).performClick()
        assertOpensBrowser(analysis, CurrentPath.AUDIOS)
    }
}

/**
 * The card root that the shadow context reports and that tests mount and register block stats for.
 */
const val SD_CARD = "/storage/1A2B-3C4D"
const val USB_DRIVE = "/storage/usb0"

/**
 * A device with slots for an SD card and a USB drive: the app's files folders lie on the primary storage, the
 * card and the drive. A test mounts the ones it uses.
 */
@Implements(className = ShadowContextImpl.CLASS_NAME)
class ShadowContextWithSdCardAndUsbDrive : ShadowContextImpl() {
    /**
     * Returns all three paths whether or not a test has mounted the card or the drive.
     */
    @Implementation
    override fun getExternalFilesDirs(type: String?): Array<File> = arrayOf(File(TestHost.storage, "Android/data/files"),
        File(SD_CARD, "Android/data/files"), File(USB_DRIVE, "Android/data/files"))
}
