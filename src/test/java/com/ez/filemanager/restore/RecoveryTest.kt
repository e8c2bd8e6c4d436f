/*
 * Drives the recovery screens end to end. The main screen opens RestoreActivity, which either
 * scans for one file type and groups hits by folder or lists what already sits in Restored Files.
 * Its fragments then restore, copy out or delete the selected files. Helpers lay out RecyclerViews
 * by hand so view holders exist, idle 100 ms after each click, and wait on dialogs until their
 * success panel shows. Activities the screens start are built by the test from the queued intents,
 * and their results are fed back by hand. Copying out depends on the paid state, which tests
 * switch with setPaidForTests and which is reset after each test.
 */
package com.ez.filemanager.restore

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.calverel.file.manager.explorer.R
import com.ez.filemanager.TestHost
import com.ez.filemanager.main_code.activities.MainDrawerActivity
import com.ez.filemanager.main_code.browser.ui.activities.BrowseFolderActivity
import com.ez.filemanager.main_code.browser.utils.constants.RESTORE_FOLDER_PATH
import com.ez.filemanager.main_code.browser.utils.constants.TRASH_FILE_PATH
import com.ez.filemanager.main_code.browser.utils.extesnions.convertBytes
import com.ez.filemanager.main_code.restore.activities.RestoreActivity
import com.ez.filemanager.main_code.restore.models.FileModel
import com.ez.filemanager.main_code.restore.models.FolderModel
import com.zipoapps.premiumhelper.setPaidForTests
import java.io.File
import java.io.RandomAccessFile
import java.time.Duration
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

/** Recovery from the main screen: scan, restore and delete; the restored files, their copy-out gate and delete. */
@RunWith(RobolectricTestRunner::class)
class RecoveryTest {
    @After
    fun tearDown() = TestHost.tearDown()

    @Before
    fun setUp() { TestHost.setUp() }

    @After
    fun unpaid() = setPaidForTests(false)

    /**
     * Up to 300 rounds of 100 ms virtual time plus a 10 ms real sleep, about 30 virtual seconds
     * for scans and file work on other threads.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /** RestoreActivity as the main screen starts it from [entry]. */
    private fun openRecovery(entry: Int): RestoreActivity {
        val main = Robolectric.buildActivity(MainDrawerActivity::class.java).setup().get()
        main.findViewById<View>(entry).performClick()
        // Robolectric does not launch the activity the click queues, so it is built here from that
        // same intent.
        return Robolectric.buildActivity(RestoreActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    /**
     * waitFor { true } returns after a single 100 ms idle, enough to run what the click posted.
     */
    private fun Activity.click(id: Int) = findViewById<View>(id).performClick().also { waitFor { true } }

    /**
     * Measures and lays out the list at 1000 × 4000 on every call so its rows are bound. Without a
     * layout, findViewHolderForAdapterPosition finds nothing.
     */
    private fun Activity.list(id: Int) = findViewById<RecyclerView>(id).apply { measure(0, 0); layout(0, 0, 1000, 4000) }

    private fun Activity.row(id: Int, position: Int) = list(id).findViewHolderForAdapterPosition(position)!!.itemView

    /** The rows of the file list, headers included. */
    @Suppress("UNCHECKED_CAST")
    private fun Activity.rows() = (list(R.id.rvScanned).adapter as ListAdapter<FileModel, *>).currentList

    /**
     * Header rows carry no path, so this keeps only the file rows.
     */
    private fun Activity.files() = rows().filter { it.path != null }

    /**
     * Selection happens by long click, and the named row has to be among the laid-out rows.
     */
    private fun Activity.select(name: String) = row(R.id.rvScanned, rows().indexOfFirst { it.name == name }).performLongClick()

    /**
     * 6L shl 20 is 6 × 1,048,576 = 6,291,456 bytes, set by length without writing each byte. This
     * size is what lets such a file pass the filter picked with R.id.five while small files do
     * not.
     */
    private fun bigFile(path: String) = RandomAccessFile(TestHost.file(path), "rw").use { it.setLength(6L shl 20) }

    /** Opens the size filter and picks [item] of its popup menu. */
    private fun RestoreActivity.filter(item: Int) {
        click(R.id.ivFilter)
        // Reads the private filterMenu field of the fragment in flContainer by reflection, so
        // renaming that field breaks this helper. The menu item is then run as if tapped.
        val screen = supportFragmentManager.findFragmentById(R.id.flContainer)!!
        val menu = screen.javaClass.getDeclaredField("filterMenu").apply { isAccessible = true }.get(screen) as PopupMenu
        menu.menu.performIdentifierAction(item, 0)
        waitFor { true }
    }

    /**
     * Clicks without waiting, for dialog buttons that only open something else.
     */
    private fun dialogClick(id: Int) = ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()

    /** Clicks [id] in the latest dialog and waits for its work to end. */
    private fun dialogWork(id: Int) {
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(id).performClick()
        // The success panel marks the end of the dialog's work. The dialog is captured before the
        // click so a later dialog cannot take its place.
        waitFor { dialog.findViewById<View>(R.id.cl_success).visibility == View.VISIBLE }
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun scanFindsTrashedHiddenAndDotNamedVideosByFolderThenRestoresAndDeletes() {
        // Seven files: a trashed, two hidden and one sub-folder video, a dot-named and a plain
        // video in DCIM, and a dot-named audio that a video scan has to leave out.
        TestHost.file("Movies/.Trash/t.mp4")
        TestHost.file("Movies/.hidden/h.mp4")
        bigFile("Movies/.hidden/big.mp4")
        TestHost.file("DCIM/.sub/s.mp4")
        val dot = TestHost.file("DCIM/.d.mp4")
        val plain = TestHost.file("DCIM/plain.mp4")
        TestHost.file("DCIM/.n.mp3")
        val restore = openRecovery(R.id.layout_recover)
        restore.click(R.id.llVideos)
        waitFor { restore.findViewById<View>(R.id.btnContinue).isShown }
        restore.click(R.id.btnContinue)
        val folders = (restore.list(R.id.rvFolders).adapter as ListAdapter<FolderModel, *>).currentList
        // t.mp4 shows under both "Trash" and ".Trash". DCIM holds only the dot-named .d.mp4, not
        // plain.mp4. "All Files" holds all six videos, plain.mp4 included, and the .mp3 appears
        // nowhere.
        assertEquals(mapOf("Trash" to setOf("t.mp4"), ".Trash" to setOf("t.mp4"), ".hidden" to setOf("big.mp4", "h.mp4"),
            "DCIM" to setOf(".d.mp4"), ".sub" to setOf("s.mp4"), "All Files" to setOf("t.mp4", "h.mp4", "big.mp4", ".d.mp4", "s.mp4", "plain.mp4")),
            folders.associate { it.name to it.files!!.map { f -> f.name }.toSet() })
        // Opens a folder row by name and waits until its file list exists and holds files.
        fun open(name: String) {
            restore.row(R.id.rvFolders, folders.indexOfFirst { it.name == name }).performClick()
            waitFor { restore.findViewById<View>(R.id.rvScanned)?.let { restore.files().isNotEmpty() } == true }
        }

        // Restoring from "All Files" copies into the not yet made Restored Files/Videos.
        open("All Files")
        restore.select("plain.mp4")
        restore.click(R.id.fabRestore)
        dialogWork(R.id.btn_restore)
        val restored = File(RESTORE_FOLDER_PATH, "Videos")
        // Restoring from All Files copies, so the source plain.mp4 is still there afterwards.
        assertTrue(File(restored, "plain.mp4").exists() && plain.exists())

        restore.click(R.id.ivBack)
        open(".hidden")
        // Only the 6 MiB big.mp4 passes this filter, since h.mp4 is a small file.
        restore.filter(R.id.five)
        waitFor { restore.files().size == 1 }
        assertEquals(listOf("big.mp4"), restore.files().map { it.name })
        restore.filter(R.id.all)
        restore.click(R.id.ivSort)
        // Checking the radio button applies the sort, with no confirm tap.
        ShadowDialog.getLatestDialog().findViewById<RadioButton>(R.id.rbSizeLargest).isChecked = true
        waitFor { restore.files().map { it.name } == listOf("big.mp4", "h.mp4") }
        // Selecting the only file of a size group ticks that group's header alone.
        restore.select("h.mp4")
        // Sorted largest first, the four rows are big.mp4's header, big.mp4, h.mp4's header and
        // h.mp4, so only the last two are ticked.
        waitFor { restore.rows().map { it.isSelected } == listOf(false, false, true, true) }
        // Select all then restores both .hidden files, which join plain.mp4 in Restored
        // Files/Videos.
        restore.click(R.id.ivSelectAll)
        restore.click(R.id.fabRestore)
        dialogWork(R.id.btn_restore)
        assertEquals(setOf("plain.mp4", "h.mp4", "big.mp4"), restored.list()!!.toSet())
        // Unlike the All Files restore, restoring from .hidden leaves nothing at the source.
        assertFalse(File(TestHost.storage, "Movies/.hidden/h.mp4").exists())

        restore.click(R.id.ivBack)
        open("DCIM")
        restore.select(".d.mp4")
        restore.click(R.id.fabDelete)
        dialogWork(R.id.btn_yes)
        // Delete moves the file into the trash folder under the same name instead of removing it.
        assertTrue(!dot.exists() && File(TRASH_FILE_PATH, ".d.mp4").exists())
    }

    @Test
    fun aScanThatFindsNothingReportsNothing() {
        val restore = openRecovery(R.id.layout_recover)
        restore.click(R.id.llAudios)
        waitFor { restore.findViewById<View>(R.id.btnContinue).isShown }
        // With no audio files, the counters read "0" and the formatted size of zero bytes.
        assertEquals("0", restore.text(R.id.tvScanItemsCounter))
        assertEquals(0L.convertBytes(), restore.text(R.id.tvSizeItemsCounter))
    }

    @Test
    fun sortingBySizeKeepsFilesAboveOneGigabyteInEveryCategory() {
        val huge = listOf("Images/huge.png", "Videos/huge.mp4", "Audios/huge.mp3", "Documents/huge.txt")
        // 2L shl 30 = 2,147,483,648 bytes, one more than Int.MAX_VALUE, so these sizes only fit a
        // Long. One such file goes into each category folder of Restored Files.
        huge.forEach { RandomAccessFile(TestHost.file("Restored Files/$it"), "rw").use { f -> f.setLength(2L shl 30) } }
        val restore = openRecovery(R.id.btn_restore)
        restore.click(R.id.btn_recover)
        // Category tiles pair in order with the paths, so photos go with Images/huge.png, videos
        // with Videos/huge.mp4, and so on.
        for ((category, file) in listOf(R.id.layout_photos, R.id.layout_videos, R.id.layout_music, R.id.layout_files).zip(huge)) {
            restore.click(category)
            waitFor { restore.files().size == 1 }
            restore.click(R.id.ivSort)
            ShadowDialog.getLatestDialog().findViewById<RadioButton>(R.id.rbSizeLargest).isChecked = true
            // Two rows after the sort: one size header and the file.
            waitFor { restore.rows().size == 2 }
            assertEquals(listOf(file.substringAfter('/')), restore.files().map { it.name })
            restore.click(R.id.ivBack)
        }
    }

    @Test
    fun restoredFilesAreListedDeletedAndCopiedOutOnlyWhenPaid() {
        TestHost.file("Restored Files/Images/a.jpg")
        bigFile("Restored Files/Images/.b.png")
        TestHost.file("Restored Files/Videos/v.mp4")
        TestHost.file("Download/x.txt")
        val restore = openRecovery(R.id.btn_restore)
        restore.click(R.id.btn_recover)
        // Photos count 2 because the dot-named .b.png is listed along with a.jpg. The count text
        // comes from folders_count with the number passed as a string.
        waitFor { restore.text(R.id.tv_files_photos) == restore.getString(R.string.folders_count, "2") }
        assertEquals(restore.getString(R.string.folders_count, "1"), restore.text(R.id.tv_files_videos))
        restore.click(R.id.layout_photos)
        waitFor { restore.files().size == 2 }
        restore.filter(R.id.five)
        waitFor { restore.files().size == 1 }
        assertEquals(listOf(".b.png"), restore.files().map { it.name })
        restore.filter(R.id.all)
        waitFor { restore.files().size == 2 }

        restore.click(R.id.ivSelectAll)
        restore.click(R.id.fabCopy)
        // While unpaid, the copy tap only logs a Premium message naming restore_files. No
        // destination dialog opens and no file is copied.
        assertTrue(ShadowLog.getLogsForTag("Premium").any { "restore_files" in it.msg })
        assertNull(ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tv_internal_storage))
        assertFalse(File(TestHost.storage, "Download/a.jpg").exists())

        setPaidForTests(true)
        restore.click(R.id.fabCopy)
        dialogClick(R.id.tv_internal_storage)
        // Choosing internal storage starts the folder picker for result with request code 102.
        val request = shadowOf(restore).nextStartedActivityForResult
        assertEquals(102, request.requestCode)
        val picker = Robolectric.buildActivity(BrowseFolderActivity::class.java, request.intent).setup().get()
        waitFor { picker.list(R.id.rvFolders).adapter!!.itemCount > 0 }
        // Taps the Download row's second view, then confirms. The picker finishes with its result,
        // which is delivered to the restore screen by hand.
        val rows = picker.list(R.id.rvFolders)
        (0 until rows.childCount).map { rows.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tvName).text == "Download" }.findViewById<View>(R.id.second).performClick()
        waitFor { true }
        picker.click(R.id.clPerformAction)
        waitFor { picker.isFinishing }
        shadowOf(restore).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        // Download keeps x.txt and gains both selected images, the dot-named one included.
        assertEquals(setOf("x.txt", "a.jpg", ".b.png"), File(TestHost.storage, "Download").list()!!.toSet())
        // The paid copy also sets RestoreActivity's static rewardedItemConsumed flag.
        assertTrue(RestoreActivity.rewardedItemConsumed)

        restore.click(R.id.ivSelectAll)
        restore.click(R.id.fabDelete)
        dialogWork(R.id.btn_yes)
        // Deleting moves the images to the trash: Images is left empty and the trash holds both.
        assertEquals(0, File(RESTORE_FOLDER_PATH, "Images").list()!!.size)
        assertEquals(setOf("a.jpg", ".b.png"), File(TRASH_FILE_PATH).list()!!.toSet())
    }
}
