/*
 * Drives BrowserActivity and its dialogs under Robolectric on real files in the test storage, and
 * checks the results on disk and on screen. Each test starts from Docs/a.txt ("alpha") and
 * Docs/sub/b.txt ("beta"). The file work runs off the main thread, so waitFor runs the main looper
 * in a loop until a condition holds. open starts the browser at a folder and waits for its rows;
 * rowViews maps the laid-out rows by name; menu clicks an option in a row's bottom sheet; pick
 * carries a copy or move through the folder picker and back.
 */
package com.ez.filemanager.browser

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.calverel.file.manager.explorer.R
import com.ez.filemanager.TestHost
import com.ez.filemanager.home.ShadowContextWithSdCardAndUsbDrive
import com.ez.filemanager.home.USB_DRIVE
import com.ez.filemanager.main_code.browser.models.MyFile
import com.ez.filemanager.main_code.browser.ui.activities.BrowseFolderActivity
import com.ez.filemanager.main_code.browser.ui.activities.BrowserActivity
import com.ez.filemanager.main_code.browser.utils.constants.TRASH_FILE_PATH
import com.ez.filemanager.main_code.browser.utils.extesnions.convertBytes
import com.ez.filemanager.main_code.browser.utils.extesnions.getDate
import com.ez.filemanager.main_code.browser.utils.singleton.GeneralDialogs
import java.io.File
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowMediaScannerConnection
import org.robolectric.shadows.ShadowToast

/** The file jobs of the browser on real files (Docs/a.txt, Docs/sub/b.txt), through BrowserActivity and its dialogs. */
@RunWith(RobolectricTestRunner::class)
class BrowserFileOpsTest {
    private lateinit var app: Application
    private lateinit var docs: File

    @After
    fun tearDown() = TestHost.tearDown()

    @Before
    fun setUp() {
        app = TestHost.setUp()
        TestHost.file("Docs/a.txt", "alpha")
        // The grandparent of b.txt is the Docs folder itself.
        docs = TestHost.file("Docs/sub/b.txt", "beta").parentFile!!.parentFile!!
    }

    /** Runs the main looper until [done] holds, while the IO work goes on. */
    private fun waitFor(done: () -> Boolean) {
        // 500 rounds with a 10 ms sleep each, at least five seconds, before the test fails with an
        // AssertionError.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    private fun open(path: String = docs.path): BrowserActivity {
        val intent = Intent(app, BrowserActivity::class.java).putExtra("path_to_load", path)
        val activity = Robolectric.buildActivity(BrowserActivity::class.java, intent).setup().get()
        // Waits for one row per entry on disk, two for Docs (a.txt and sub); list() is null, and
        // the test fails, when the path is not a readable folder.
        waitFor { rows(activity).size == File(path).list()!!.size }
        return activity
    }

    private fun <T : View> Activity.rowViews(list: Int, name: Int): Map<String, View> {
        val rv = findViewById<RecyclerView>(list)
        // The list has no window, so it is measured and laid out by hand to make its row views;
        // only rows that fit in the 1000 by 2000 box are made.
        rv.measure(0, 0); rv.layout(0, 0, 1000, 2000)
        // A hidden list gives no rows, and of rows with the same name text the last one is kept.
        return (0 until if (rv.isShown) rv.childCount else 0).map { rv.getChildAt(it) }
            .associateBy { it.findViewById<TextView>(name).text.toString() }
    }

    private fun rows(activity: Activity) = activity.rowViews<View>(R.id.rvFiles, R.id.firstline).keys

    /**
     * The row's second view takes the clicks and long presses, and its background shows whether
     * the row is selected.
     */
    private fun row(activity: Activity, name: String) =
        activity.rowViews<View>(R.id.rvFiles, R.id.firstline)[name]!!.findViewById<View>(R.id.second)

    /** The row's menu button, then an option of its bottom sheet. */
    private fun menu(activity: Activity, name: String, option: Int) {
        activity.rowViews<View>(R.id.rvFiles, R.id.firstline)[name]!!.findViewById<View>(R.id.properties).performClick()
        dialog().findViewById<View>(option).performClick()
    }

    /**
     * Always the newest dialog, so a call made after a click sees the dialog that click opened.
     */
    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()
    private fun Dialog.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Dialog.click(id: Int) = findViewById<View>(id).performClick()

    @Test
    fun createsAFolderAndAFileAfterTheNameChecks() {
        val activity = open()
        activity.findViewById<View>(R.id.fabNewItem).performClick()
        val dialog = dialog()
        val name = dialog.findViewById<EditText>(R.id.item_title_hint)
        // Each rejected name sets the matching error on the field and keeps the dialog open: an
        // empty name, a colon, and the name of the existing a.txt.
        for ((typed, error) in listOf("" to R.string.please_enter_name, "x:y" to R.string.name_contains_invalid_characteristics,
                "a.txt" to R.string.file_or_folder_with_that_name_already_exists)) {
            name.setText(typed)
            dialog.click(R.id.btn_create)
            assertEquals(activity.getString(error), name.error.toString())
        }
        assertTrue(dialog.isShowing)
        name.setText("New")
        dialog.findViewById<RadioButton>(R.id.dialog_radio_directory).isChecked = true
        dialog.click(R.id.btn_create)
        assertTrue(File(docs, "New").isDirectory)
        assertFalse(dialog.isShowing)
        waitFor { "New" in rows(activity) }

        activity.findViewById<View>(R.id.fabNewItem).performClick()
        // The type is left at its default this time, and the dialog makes a file.
        dialog().findViewById<EditText>(R.id.item_title_hint).setText("c.txt")
        dialog().click(R.id.btn_create)
        assertTrue(File(docs, "c.txt").isFile)
        waitFor { "c.txt" in rows(activity) }
    }

    @Test
    fun withoutAllFilesAccessNothingIsCreated() {
        // A second setUp empties storage again, so a.txt is made anew, now with all-files access
        // refused.
        TestHost.setUp(allFilesAccess = false)
        TestHost.file("Docs/a.txt")
        val activity = open()
        activity.findViewById<View>(R.id.fabNewItem).performClick()
        dialog().findViewById<EditText>(R.id.item_title_hint).setText("New")
        dialog().findViewById<RadioButton>(R.id.dialog_radio_directory).isChecked = true
        dialog().click(R.id.btn_create)
        assertEquals(activity.getString(R.string.error, activity.getString(R.string.permissions_not_granted)),
            ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("a.txt"), docs.list()!!.toList())
    }

    /** Picks [folders] one after the other in BrowseFolderActivity for a copy or move of [file]; the result goes back to the browser. */
    private fun pick(activity: BrowserActivity, option: Int, vararg folders: String, file: String = "a.txt"): BrowseFolderActivity {
        // The row's copy or move option opens a storage dialog; internal storage starts the folder
        // picker for a result.
        menu(activity, file, option)
        dialog().click(R.id.tv_internal_storage)
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(102, request.requestCode)
        // Robolectric records the start but does not run it, so the picker is built from the
        // recorded intent.
        val picker = Robolectric.buildActivity(BrowseFolderActivity::class.java, request.intent).setup().get()
        for (name in folders) {
            var row: View? = null
            // Each folder row appears only after the picker's background load, so the test waits
            // for it before opening it.
            waitFor { row = picker.rowViews<View>(R.id.rvFolders, R.id.tvName)[name]; row != null }
            row!!.findViewById<View>(R.id.second).performClick()
        }
        // Counting toasts first tells a refusal, which shows a toast and keeps the picker open,
        // from success, which finishes it.
        val toasts = ShadowToast.shownToastCount()
        picker.findViewById<View>(R.id.clPerformAction).performClick()
        waitFor { picker.isFinishing || ShadowToast.shownToastCount() > toasts }
        if (picker.isFinishing) {
            // The picker's result is handed back to the browser by hand, as Robolectric does not
            // deliver it.
            shadowOf(activity).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        }
        return picker
    }

    @Test
    fun copyAndMoveIntoAPickedFolderNumberTheClashes() {
        TestHost.file("Docs/notes", "n")
        TestHost.file("Docs/sub/notes", "old")
        val activity = open()
        pick(activity, R.id.copy_option, "Docs", "sub")
        // A second copy into sub, where a.txt now exists, is numbered: a (1).txt.
        pick(activity, R.id.copy_option, "Docs", "sub")
        assertEquals("alpha", File(docs, "sub/a.txt").readText())
        assertEquals("alpha", File(docs, "sub/a (1).txt").readText())
        assertTrue(File(docs, "a.txt").exists())
        // A name with no extension takes the number at its end: notes (1).
        pick(activity, R.id.copy_option, "Docs", "sub", file = "notes")
        assertEquals("n", File(docs, "sub/notes (1)").readText())

        // Moves number a clash the same way, going on from the copies: a (2).txt, since a.txt and
        // a (1).txt are taken.
        val move = pick(activity, R.id.cut_option, "Docs", "sub")
        assertEquals(2, move.intent.getIntExtra("selected_operation", 0))
        assertEquals("alpha", File(docs, "sub/a (2).txt").readText())
        assertFalse(File(docs, "a.txt").exists())
        // A moved file is passed to the media scanner under its new path.
        assertTrue("$docs/sub/a (2).txt" in ShadowMediaScannerConnection.getSavedPaths())
        pick(activity, R.id.cut_option, "Docs", "sub", file = "notes")
        assertEquals("n", File(docs, "sub/notes (2)").readText())
        // After both moves Docs keeps only sub.
        waitFor { rows(activity) == setOf("sub") }
    }

    @Test
    @Config(shadows = [ShadowContextWithSdCardAndUsbDrive::class])
    fun theUsbOptionOfTheStorageDialogOpensThePickerOnTheDrive() {
        // The shadow adds an SD card and a USB drive to the context; the drive is marked mounted
        // before the browser opens.
        ShadowEnvironment.setExternalStorageState(File(USB_DRIVE), Environment.MEDIA_MOUNTED)
        val activity = open()
        menu(activity, "a.txt", R.id.copy_option)
        dialog().click(R.id.tvOTG)
        assertEquals(USB_DRIVE, shadowOf(activity).nextStartedActivityForResult.intent.getStringExtra("path_to_load"))
    }

    @Test
    fun copyIntoTheFolderItCameFromOrMoveOfAFolderIntoItselfIsRefused() {
        TestHost.file("Docs/c.txt")
        val activity = open()
        // Copying a.txt into Docs, where it already is, and moving sub into sub itself are both
        // refused.
        for ((option, folders, file) in listOf(Triple(R.id.copy_option, arrayOf("Docs"), "a.txt"),
                Triple(R.id.cut_option, arrayOf("Docs", "sub"), "sub"))) {
            val picker = pick(activity, option, *folders, file = file)
            assertFalse(picker.isFinishing)
            assertEquals(picker.getString(R.string.already_in_this_directory), ShadowToast.getTextOfLatestToast())
            // The picker counts the folders of the folder it shows.
            val shown = File(docs.parentFile, folders.joinToString("/"))
            // For Docs this is a count of 1 (sub); for Docs/sub it is 0, as that folder holds only
            // b.txt.
            val label = picker.getString(R.string.folders_count, shown.listFiles()!!.count { it.isDirectory }.toString())
            waitFor { picker.findViewById<TextView>(R.id.tvFolderFileCount).text == label }
            // Nothing on disk changes after either refusal.
            assertEquals(listOf("a.txt", "c.txt", "sub"), docs.list()!!.sorted())
            assertEquals(listOf("b.txt"), File(docs, "sub").list()!!.toList())
        }
    }

    @Test
    fun renameChecksTheNameThenRenamesInPlace() {
        val activity = open()
        menu(activity, "a.txt", R.id.rename_option)
        val dialog = dialog()
        val name = dialog.findViewById<EditText>(R.id.etName)
        assertEquals("a.txt", name.text.toString())
        name.setText("")
        dialog.click(R.id.btn_rename)
        assertEquals(activity.getString(R.string.field_required), name.error.toString())
        // Renaming a.txt to sub clashes with the folder, so the dialog reports it cannot rename
        // and the file stays.
        name.setText("sub")
        dialog.click(R.id.btn_rename)
        waitFor { dialog.text(R.id.tvMessage) == activity.getString(R.string.cannot_rename_file) }
        assertTrue(File(docs, "a.txt").isFile)

        menu(activity, "a.txt", R.id.rename_option)
        dialog().findViewById<EditText>(R.id.etName).setText("c.txt")
        dialog().click(R.id.btn_rename)
        waitFor { rows(activity) == setOf("c.txt", "sub") }
        assertEquals(activity.getString(R.string.renamed_successfully), dialog().text(R.id.tvMessage))
        assertEquals("alpha", File(docs, "c.txt").readText())
        assertFalse(File(docs, "a.txt").exists())
    }

    @Test
    fun deleteMovesToTheTrashOrDeletesForGood() {
        val activity = open()
        menu(activity, "a.txt", R.id.delete_option)
        assertEquals(activity.getString(R.string.move_to_trash), dialog().text(R.id.tvTitle))
        // Without the checkbox, delete moves the file into the trash folder with its content.
        dialog().click(R.id.btn_yes)
        waitFor { rows(activity) == setOf("sub") }
        assertEquals("alpha", File(TRASH_FILE_PATH, "a.txt").readText())

        menu(activity, "sub", R.id.delete_option)
        // Ticking the checkbox deletes the folder for good, so it does not show up in the trash.
        dialog().findViewById<CheckBox>(R.id.cb_delete_files).isChecked = true
        dialog().click(R.id.btn_yes)
        waitFor { rows(activity).isEmpty() }
        assertFalse(File(docs, "sub").exists())
        assertFalse(File(TRASH_FILE_PATH, "sub").exists())

        // Inside the trash, delete asks for final deletion and empties the folder.
        val trash = open(TRASH_FILE_PATH)
        assertEquals(setOf("a.txt"), rows(trash))
        menu(trash, "a.txt", R.id.delete_option)
        assertEquals(activity.getString(R.string.are_you_sure_to_delete_this_file), dialog().text(R.id.tvDescription))
        dialog().click(R.id.btn_yes)
        waitFor { rows(trash).isEmpty() }
        assertEquals(0, File(TRASH_FILE_PATH).list()!!.size)
    }

    @Test
    fun compressesAFolderThenExtractsTheArchiveInItsFolder() {
        val activity = open()
        menu(activity, "sub", R.id.compress)
        val dialog = dialog()
        val name = dialog.findViewById<EditText>(R.id.etName)
        assertEquals("sub", name.text.toString())
        name.setText("")
        dialog.click(R.id.btn_compress)
        assertEquals(activity.getString(R.string.error_file_name_required), name.error.toString())
        name.setText("pack")
        dialog.click(R.id.btn_compress)
        waitFor { dialog.text(R.id.tvMessage) == activity.getString(R.string.compression_complete) }
        waitFor { "pack.zip" in rows(activity) }

        // The folder is removed first, so the extraction has to recreate sub/b.txt from the
        // archive, beside pack.zip.
        File(docs, "sub").deleteRecursively()
        menu(activity, "pack.zip", R.id.ex)
        waitFor { dialog().text(R.id.tvMessage) == activity.getString(R.string.extract_complete) }
        assertEquals("beta", File(docs, "sub/b.txt").readText())
    }

    @Test
    fun brokenArchiveAndPathsWithNoParentEndInErrors() {
        TestHost.file("Docs/bad.zip", "not a zip")
        val activity = open()
        menu(activity, "bad.zip", R.id.ex)
        waitFor { dialog().text(R.id.tvMessage) == activity.getString(R.string.error_in_extracting_file) }

        // A MyFile for a bare x.txt has no parent folder; compressing and renaming it both end in
        // error messages, and nothing on disk changes.
        GeneralDialogs.compressFileDialog(activity, listOf(MyFile(File("x.txt"))), activity)
        dialog().click(R.id.btn_compress)
        waitFor { dialog().text(R.id.tvMessage) == activity.getString(R.string.error_in_compressing_file) }
        GeneralDialogs.renameFileDialog(activity, MyFile(File("x.txt")), activity)
        dialog().click(R.id.btn_rename)
        waitFor { dialog().text(R.id.tvMessage) == activity.getString(R.string.cannot_rename_file) }
        assertEquals(listOf("a.txt", "bad.zip", "sub"), docs.list()!!.sorted())
    }

    @Test
    fun sharesOneFileOrTheSelectionAsProviderUris() {
        TestHost.file("Docs/c.txt", "gamma")
        val activity = open()
        menu(activity, "a.txt", R.id.share_option)
        // The share is sent wrapped in a chooser, and the inner intent is the actual share.
        fun sent(): Intent = shadowOf(activity).nextStartedActivity.run {
            assertEquals(Intent.ACTION_CHOOSER, action)
            getParcelableExtra(Intent.EXTRA_INTENT)!!
        }
        // Content is read back through the content resolver, so each Uri must open through a
        // provider.
        fun read(uri: Uri) = app.contentResolver.openInputStream(uri)!!.reader().readText()
        val one = sent()
        assertEquals(Intent.ACTION_SEND, one.action)
        assertEquals("alpha", read(one.getParcelableExtra(Intent.EXTRA_STREAM)!!))

        // A long press starts selection with a.txt, and a plain click adds c.txt.
        row(activity, "a.txt").performLongClick()
        row(activity, "c.txt").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.share, 0)
        val many = sent()
        assertEquals(Intent.ACTION_SEND_MULTIPLE, many.action)
        assertEquals(setOf("alpha", "gamma"), many.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.map(::read).toSet())
    }

    @Test
    fun propertiesShowNamePathFolderSizeAndDate() {
        TestHost.file("Docs/sub/deep/d.txt", "delta")
        val activity = open()
        menu(activity, "sub", R.id.properties_option)
        val dialog = dialog()
        val sub = File(docs, "sub")
        assertEquals("sub", dialog.text(R.id.tvName))
        assertEquals(sub.path, dialog.text(R.id.tvLocation))
        assertEquals(sub.lastModified().getDate(activity), dialog.text(R.id.tvDate))
        // 9 bytes is the total for sub: "beta" in b.txt and "delta" in deep/d.txt, 4 + 5. The size
        // is counted in the background, hence the wait.
        waitFor { dialog.text(R.id.tvSize) == 9L.convertBytes() }
    }

    @Test
    fun longPressSelectsAndAllSelectsThenDeselectsEverything() {
        val activity = open()
        val title = activity.findViewById<TextView>(R.id.tvTitle)
        val menu = activity.findViewById<Toolbar>(R.id.toolbar).menu
        row(activity, "a.txt").performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The title shows how many rows are selected.
        assertEquals("1", title.text.toString())

        // Select all, with a.txt already selected, marks both rows, a.txt and sub, in dim blue.
        menu.performIdentifierAction(R.id.all, 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("2", title.text.toString())
        val blue = activity.getColor(R.color.dim_blue)
        assertTrue(rows(activity).all { (row(activity, it).background as ColorDrawable).color == blue })

        // The same item again clears the selection: the title goes back to the file_manager string
        // and the item leaves the menu.
        menu.performIdentifierAction(R.id.all, 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.file_manager), title.text.toString())
        assertNull(menu.findItem(R.id.all))
        assertFalse(rows(activity).any { (row(activity, it).background as ColorDrawable).color == blue })
    }
}
