/*
 * Drives the vault feature end to end under Robolectric. Each test builds activities, clicks their
 * views and menus, then checks three things: the intents they start, the files in the vault folder
 * and the rows the repositories return. The private helpers at the bottom are shared: setUpVault
 * stores PIN 1234 with the second question and answer Sam, hideFromBrowser and hideInto move files
 * into the vault, and waitFor polls while background threads and the main looper advance. Each
 * test runs between TestHost.setUp and TestHost.tearDown. pinScreen needs setUpVault first, since
 * it waits for password row 1.
 */
package com.ez.filemanager.vault

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.SearchView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.calverel.file.manager.explorer.R
import com.ez.filemanager.AppComponent
import com.ez.filemanager.TestHost
import com.ez.filemanager.main_code.activities.MainDrawerActivity
import com.ez.filemanager.main_code.browser.models.MyFile
import com.ez.filemanager.main_code.browser.ui.activities.BrowseFolderActivity
import com.ez.filemanager.main_code.browser.ui.activities.BrowserActivity
import com.ez.filemanager.main_code.browser.utils.singleton.GeneralDialogs
import com.ez.filemanager.main_code.utils.SharedPrefHelper
import com.ez.filemanager.main_code.vault.activities.FilePickerActivity
import com.ez.filemanager.main_code.vault.activities.SecureOnBoardingActivity
import com.ez.filemanager.main_code.vault.activities.VaultActivity
import com.ez.filemanager.main_code.vault.activities.VaultPasswordActivity
import com.ez.filemanager.main_code.vault.utils.PassWordUtil
import com.ez.filemanager.main_code.vault.view_models.SecurityViewModel
import com.ez.filemanager.main_code.vault.utils.getVaultPath
import com.ez.filemanager.main_code.vault.utils.getVaultTempPath
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.iamhco.db.room.password.data.Question
import `in`.aabhasjindal.otptextview.OtpTextView
import java.io.File
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class VaultTest {
    /**
     * A getter, so every use fetches the main looper's shadow afresh; its idle and idleFor run
     * main-thread work that clicks and loads have posted.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())
    /**
     * Also a getter, so the repositories always come from the application of the running test.
     */
    private val component get() = AppComponent.of(RuntimeEnvironment.getApplication())

    @After
    fun tearDown() = TestHost.tearDown()

    @Before
    fun setUp() {
        TestHost.setUp()
    }

    @Test
    fun theMainScreensVaultIconLeadsThroughTwoOnboardingPagesToThePinScreen() {
        val main = Robolectric.buildActivity(MainDrawerActivity::class.java).setup().get()
        main.findViewById<View>(R.id.img_vault).performClick()
        // nextStartedActivity consumes the recorded intent; it is passed on to build the
        // onboarding screen so its extras arrive as the app sent them.
        val toOnBoarding = shadowOf(main).nextStartedActivity
        // Only create() at first, so the Next button can be checked as disabled before the screen
        // starts.
        val controller = Robolectric.buildActivity(SecureOnBoardingActivity::class.java, toOnBoarding).create()
        val onBoarding = controller.get()
        val next = onBoarding.findViewById<View>(R.id.btnNext)
        assertFalse(next.isEnabled)
        controller.start().resume().visible()
        // Advancing the main clock four seconds lets delayed work posted during start and resume
        // run, after which Next must be enabled.
        looper.idleFor(Duration.ofSeconds(4))
        assertTrue(next.isEnabled)
        next.performClick()
        looper.idle()
        assertEquals(1, onBoarding.findViewById<ViewPager2>(R.id.onBoardViewPager).currentItem)
        // The second click is on the last page (index 1), so it leaves onboarding: the PIN screen
        // starts and onboarding finishes.
        next.performClick()
        assertEquals(VaultPasswordActivity::class.java.name, shadowOf(onBoarding).nextStartedActivity.component!!.className)
        assertTrue(onBoarding.isFinishing)
    }

    @Test
    fun aPinIsStoredEncryptedAndOnlyTheRightOneOpensTheVault() {
        setUpVault()
        assertTrue(SharedPrefHelper.readBoolean("is_vault_set"))
        // Row id 1 is the single password row setUpVault writes; first() takes the flow's current
        // value.
        val row = runBlocking { component.securityRepo.getSinglePasswordDetails(1L).first()!! }
        // The stored pin is neither empty nor the typed digits, so it is kept in a transformed
        // form.
        assertNotEquals("", row.pin)
        assertNotEquals("1234", row.pin)
        assertEquals(Question.BROTHER, row.question)
        assertEquals("Sam", row.answer)

        // Wrong digits (9999) only show the error text and start nothing; the right ones (1234)
        // open the vault.
        val screen = pinScreen()
        pin(screen, "9999")
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.tvError).visibility)
        assertNull(shadowOf(screen).nextStartedActivity)
        pin(screen, "1234")
        assertEquals(VaultActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun theAnswerLetsTheUserSetANewPinWhichThenOpensTheVault() {
        setUpVault()
        val screen = pinScreen()
        pin(screen, "9999")
        // Tapping the error text leads to the security question.
        screen.findViewById<View>(R.id.tvError).performClick()
        // The right answer under the wrong question (q1, while setup chose q2) is refused with a
        // toast.
        answer(screen, R.id.tv_q1, "Sam")
        assertEquals("Wrong answer", ShadowToast.getTextOfLatestToast())
        // Lowercase sam under q2 is accepted though Sam was stored, so the comparison ignores
        // case, and the screen moves on to a new PIN.
        answer(screen, R.id.tv_q2, "sam")
        assertEquals("Set a 4-digit PIN", screen.findViewById<TextView>(R.id.tvTitle).text)
        // The new PIN and the new question q3 with Ann replace the stored row, as the check on the
        // answer shows.
        setPinAndAnswer(screen, "5678", R.id.tv_q3, "Ann")
        assertEquals(VaultActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertEquals("Ann", runBlocking { component.securityRepo.getSinglePasswordDetails(1L).first()!!.answer })

        val next = pinScreen()
        pin(next, "5678")
        assertEquals(VaultActivity::class.java.name, shadowOf(next).nextStartedActivity.component!!.className)
    }

    @Test
    fun hidingFromTheBrowserChecksForAPinThenMovesTheFilesIntoTheVaultWithRows() {
        val a = TestHost.file("Download/a.txt")
        val b = TestHost.file("Download/b.jpg")
        val c = TestHost.file("Download/c.mp3")
        val browser = Robolectric.buildActivity(BrowserActivity::class.java,
            Intent().putExtra("path_to_load", a.parent)).setup().get()
        // The rows are polled until the folder's three files are listed.
        waitFor { rows(browser).size == 3 }
        rows(browser).getValue("a.txt").findViewById<View>(R.id.properties).performClick()
        // With no PIN stored yet, the move-to-vault option starts onboarding instead of the move
        // dialog.
        sheet(R.id.move_vault_option)
        waitFor { shadowOf(browser).peekNextStartedActivity() != null }
        assertEquals(SecureOnBoardingActivity::class.java.name, shadowOf(browser).nextStartedActivity.component!!.className)

        setUpVault()
        // Once a PIN exists, the same option opens the move dialog.
        rows(browser).getValue("a.txt").findViewById<View>(R.id.properties).performClick()
        sheet(R.id.move_vault_option)
        hideInMoveDialog(1)
        // The long click starts a selection with b, and the plain click on c adds it.
        rows(browser).getValue("b.jpg").findViewById<View>(R.id.second).performLongClick()
        rows(browser).getValue("c.mp3").findViewById<View>(R.id.second).performClick()
        looper.idle()
        // The toolbar's vault action moves the whole selection; the count of 3 includes a, hidden
        // before.
        browser.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.vault, 0)
        hideInMoveDialog(3)

        // None of the originals remain, so hiding moves files rather than copying them.
        assertFalse(a.exists() || b.exists() || c.exists())
        val stored = vaultFiles().map { row(it)!! }
        assertEquals(setOf("a" to "txt", "b" to "jpg", "c" to "mp3"), stored.map { it.fileOldName to it.fileExt }.toSet())
        // fileOldPath holds the folder the file came from, not the file's full path.
        assertTrue(stored.all { it.fileOldPath == a.parent })
        val hidden = vaultFiles().single { row(it)!!.fileOldName == "a" }
        // Hidden files are renamed to digits plus .alz, so the old name and extension live only in
        // the row; row() looks it up by the digits.
        assertTrue(hidden.name.matches(Regex("\\d+\\.alz")))
        // The content TestHost.file gave a.txt survives the move unchanged.
        assertEquals("Download/a.txt", hidden.readText())
    }

    @Test
    fun theVaultPicksFilesAndMovesThemIn() {
        setUpVault()
        val files = listOf(TestHost.file("b.txt"), TestHost.file("c.png"))
        val vault = openVault()
        vault.findViewById<View>(R.id.fabNewItem).performClick()
        // Choosing internal storage starts FilePickerActivity for a result with request code 104.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_internal_storage).performClick()
        val toPicker = shadowOf(vault).nextStartedActivityForResult
        assertEquals(104, toPicker.requestCode)
        val picker = Robolectric.buildActivity(FilePickerActivity::class.java, toPicker.intent).setup().get()
        waitFor { rows(picker).keys.containsAll(listOf("b.txt", "c.png")) }
        rows(picker).getValue("b.txt").findViewById<View>(R.id.second).performClick()
        rows(picker).getValue("c.png").findViewById<View>(R.id.second).performClick()
        picker.findViewById<View>(R.id.btnPerformAction).performClick()
        hideInMoveDialog(2)
        // The picker finishes with RESULT_OK only after both files are moved.
        waitFor { picker.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertTrue(files.none { it.exists() })
        assertEquals(setOf("b", "c"), vaultFiles().map { row(it)!!.fileOldName }.toSet())
        // The picker was built apart from the vault, so its result is handed to the vault by hand;
        // the vault then lists both files.
        shadowOf(vault).receiveResult(toPicker.intent, Activity.RESULT_OK, null)
        waitFor { vault.findViewById<RecyclerView>(R.id.rvFiles).adapter!!.itemCount == 2 }
        assertEquals(2, vault.findViewById<RecyclerView>(R.id.rvFiles).adapter!!.itemCount)
    }

    @Test
    fun securityInfoShowsTheChosenQuestionAndAnswerOncePerTap() {
        setUpVault()
        val vault = openVault()
        // The provider is scoped to the vault activity, so this is the same view model the
        // activity uses.
        val model = ViewModelProvider(vault)[SecurityViewModel::class.java]
        // Two taps check that each tap adds exactly one dialog, not one more per earlier tap.
        repeat(2) {
            val shown = ShadowDialog.getShownDialogs().size
            // The row held before this tap; the wait below compares by identity, so a fresh
            // emission is required.
            val last = model.passwordSingleDetails.replayCache.firstOrNull()
            shadowOf(vault).clickMenuItem(R.id.security_info)
            // Waits for this tap's row as well, which a listener left from an earlier tap would also get.
            waitFor { model.passwordSingleDetails.replayCache.firstOrNull().let { it != null && it !== last } && ShadowDialog.getShownDialogs().size > shown }
            looper.idle()
            assertEquals(shown + 1, ShadowDialog.getShownDialogs().size)
            val info = ShadowDialog.getLatestDialog()
            assertEquals(vault.getString(PassWordUtil.getQuestionFromType(Question.BROTHER)), info.findViewById<TextView>(R.id.tvQuestion).text)
            assertEquals("Sam", info.findViewById<TextView>(R.id.tvAnswer).text)
            info.dismiss()
        }
    }

    @Test
    fun aVaultFileOpensThroughATempCopyWipedOnBack() {
        // The vault is opened directly, so no PIN is entered in this test.
        val vault = openVault()
        val hidden = hideInto(vault, TestHost.file("DCIM/p.jpg", "picture"))
        // A tap on the row starts the viewer for a result, request code 110, on a copy in the temp
        // folder under the original name p.jpg, while the hidden file stays.
        item(vault, 0, R.id.second).performClick()
        waitFor { shadowOf(vault).peekNextStartedActivityForResult() != null }
        val viewer = shadowOf(vault).nextStartedActivityForResult
        assertEquals(110, viewer.requestCode)
        val copy = File(viewer.intent.getStringExtra("file_path")!!)
        assertEquals(File(getVaultTempPath(), "p.jpg"), copy)
        assertEquals("picture", copy.readText())
        assertTrue(hidden.exists())
        // Going back wipes the temp copy; waitFor allows for the delete to happen off the main
        // thread.
        vault.onBackPressed()
        waitFor { !copy.exists() }
        assertFalse(copy.exists())
    }

    @Test
    fun unhideFromTheSheetOrTheSelectionMovesTheFileBackAndDropsItsRow() {
        val vault = openVault()
        val a = TestHost.file("Download/a.txt")
        val hiddenA = hideInto(vault, a)
        item(vault, 0, R.id.properties).performClick()
        sheet(R.id.unhide_option)
        // Unhiding restores the original path and content and removes both the hidden file and its
        // row.
        waitFor { a.exists() && row(hiddenA) == null }
        assertEquals("Download/a.txt", a.readText())
        assertFalse(hiddenA.exists())
        assertNull(row(hiddenA))

        val b = TestHost.file("DCIM/b.txt")
        val hiddenB = hideInto(vault, b)
        // The same unhide is reached through a selection and the action menu.
        item(vault, 0, R.id.second).performLongClick()
        shadowOf(vault).clickMenuItem(R.id.unhideItems)
        waitFor { b.exists() && row(hiddenB) == null }
        assertEquals("DCIM/b.txt", b.readText())
        assertNull(row(hiddenB))
    }

    @Test
    fun theListDropsEachDeletedOrUnhiddenFileAtOnce() {
        val vault = openVault()
        // Three rounds check that the list drops items on every change, not only the first.
        repeat(3) { round ->
            val deleted = hideInto(vault, TestHost.file("Download/d$round.txt"))
            val unhidden = hideInto(vault, TestHost.file("Download/u$round.txt"))
            // Vault rows are keyed by the hidden name, digits plus .alz, which is what the list
            // shows.
            rows(vault).getValue(deleted.name).findViewById<View>(R.id.properties).performClick()
            sheet(R.id.delete_option)
            // Deleting asks for confirmation first; btn_yes confirms.
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_yes).performClick()
            waitFor { deleted.name !in rows(vault) }
            assertEquals(setOf(unhidden.name), rows(vault).keys)

            rows(vault).getValue(unhidden.name).findViewById<View>(R.id.second).performLongClick()
            shadowOf(vault).clickMenuItem(R.id.unhideItems)
            waitFor { unhidden.name !in rows(vault) }
            assertEquals(emptySet<String>(), rows(vault).keys)
        }
    }

    @Test
    fun aVaultFileIsCopiedOutThenDeletedWithItsRow() {
        val vault = openVault()
        val hidden = hideInto(vault, TestHost.file("Download/a.txt"))
        item(vault, 0, R.id.second).performLongClick()
        shadowOf(vault).clickMenuItem(R.id.cpy)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_internal_storage).performClick()
        // Copying to internal storage starts BrowseFolderActivity for a result.
        val toFolders = shadowOf(vault).nextStartedActivityForResult
        val folders = Robolectric.buildActivity(BrowseFolderActivity::class.java, toFolders.intent).setup().get()
        // The action button picks the folder the screen opened at, which the assertion below shows
        // is TestHost.storage.
        folders.findViewById<View>(R.id.clPerformAction).performClick()
        waitFor { folders.isFinishing }
        // The folder screen's result is forwarded to the vault by hand, as with the picker.
        shadowOf(vault).receiveResult(toFolders.intent, shadowOf(folders).resultCode, shadowOf(folders).resultIntent)
        // The copy keeps the hidden name and the original content, and the vault file stays until
        // the delete below.
        assertEquals("Download/a.txt", File(TestHost.storage, hidden.name).readText())

        item(vault, 0, R.id.properties).performClick()
        sheet(R.id.delete_option)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_yes).performClick()
        waitFor { !hidden.exists() && row(hidden) == null }
        assertFalse(hidden.exists())
        assertNull(row(hidden))
    }

    @Test
    fun theVaultListIsSearchedSortedAndShownAsAGrid() {
        val vault = openVault()
        // Sizes of 100 bytes and 1 byte make the largest-first order unambiguous: big must be at
        // position 0.
        val big = hideInto(vault, TestHost.file("Download/big.txt", "x".repeat(100)))
        val small = hideInto(vault, TestHost.file("Download/small.txt", "x"))
        shadowOf(vault).clickMenuItem(R.id.sort)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.rbSizeLargest).performClick()
        waitFor { (item(vault, 0, R.id.firstline) as TextView).text == big.name }
        assertEquals(big.name, (item(vault, 0, R.id.firstline) as TextView).text)

        val search = vault.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.search).actionView as SearchView
        // The query is the digits of the hidden name, which match only small, leaving one item.
        search.setQuery(small.nameWithoutExtension, false)
        val list = vault.findViewById<RecyclerView>(R.id.rvFiles)
        waitFor { list.adapter!!.itemCount == 1 }
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals(small.name, (item(vault, 0, R.id.firstline) as TextView).text)

        shadowOf(vault).clickMenuItem(R.id.viewType)
        // The view-type item switches the list to a grid and saves GRID under
        // key_browse_view_type.
        assertTrue(list.layoutManager is GridLayoutManager)
        assertEquals("GRID", SharedPrefHelper.readString("key_browse_view_type"))
    }

    private fun setUpVault() {
        val screen = Robolectric.buildActivity(VaultPasswordActivity::class.java).setup().get()
        // Two digits are rejected before any confirmation step.
        pin(screen, "12")
        assertEquals("Enter 4 digits", screen.findViewById<TextView>(R.id.tvError).text)
        pin(screen, "1234")
        // A confirmation that differs from the first entry is rejected and the flow starts over.
        pin(screen, "4321")
        assertEquals("The PINs do not match", screen.findViewById<TextView>(R.id.tvError).text)
        // 1234 twice, then question two with Sam, finishes the setup and opens the vault.
        setPinAndAnswer(screen, "1234", R.id.tv_q2, "Sam")
        assertEquals(VaultActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    /** Hides the file from the browser, then refreshes the open vault. */
    private fun hideInto(vault: VaultActivity, file: File) = hideFromBrowser(file).also { hidden ->
        vault.updateItems()
        // The vault must show the hidden file's name before callers click on it.
        waitFor { hidden.name in rows(vault) }
    }

    /** Hides the file through the browser's move-to-vault dialog, the step its PIN check leads to. */
    private fun hideFromBrowser(file: File): File {
        // A snapshot of the folder, so the set difference afterwards is exactly what this hide
        // added.
        val before = vaultFiles()
        val browser = Robolectric.buildActivity(BrowserActivity::class.java,
            Intent().putExtra("path_to_load", file.parent)).setup().get()
        // The dialog is opened directly, without the browser's PIN check.
        GeneralDialogs.moveToVaultDialog(browser, ".dont_delete_me_by_file_manager/files/V/A/U/L/T/files",
            arrayListOf(MyFile(file)), browser)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_hide).performClick()
        // Waits for a row as well as the new file, so callers can look the row up at once.
        waitFor { (vaultFiles() - before).any { row(it) != null } }
        // single() fails if this hide added more than one file.
        return (vaultFiles() - before).single()
    }

    /**
     * listFiles returns null when the folder is missing; orEmpty turns that into an empty set.
     */
    private fun vaultFiles() = File(getVaultPath()).listFiles().orEmpty().toSet()

    /**
     * Rows are keyed by the name without extension; first() yields null when none exists, which
     * the unhide and delete tests assert.
     */
    private fun row(file: File) = runBlocking { component.filesRepo.getSingleFilesDetails(file.nameWithoutExtension).first() }

    private fun openVault() = Robolectric.buildActivity(VaultActivity::class.java).setup().get().also { waitForList(it) }

    /** Waits until the vault's list shows what the vault folder holds. */
    private fun waitForList(vault: VaultActivity) = waitFor {
        val list = vault.findViewById<RecyclerView>(R.id.rvFiles)
        // An empty folder should show the no-file view; otherwise the list must be visible with
        // one item per file.
        if (vaultFiles().isEmpty()) vault.findViewById<View>(R.id.llNoFile).visibility == View.VISIBLE
        else list.visibility == View.VISIBLE && list.adapter!!.itemCount == vaultFiles().size
    }

    /** The PIN entry screen, once its view model holds the stored row, as when a user starts typing. */
    private fun pinScreen(): VaultPasswordActivity {
        val controller = Robolectric.buildActivity(VaultPasswordActivity::class.java)
        // The view model is fetched before setup and its load is awaited, so the stored row is
        // present when the activity is created.
        val model = ViewModelProvider(controller.get())[SecurityViewModel::class.java]
        model.getSinglePasswordDetails(1L)
        waitFor { model.passwordSingleDetails.replayCache.firstOrNull() != null }
        return controller.setup().get()
    }

    /** Waits for the move-to-vault dialog, hides, and waits until the vault holds [count] files with rows. */
    private fun hideInMoveDialog(count: Int) {
        // Waits for a showing dialog that has btn_hide, so the click below cannot hit an earlier
        // dialog.
        waitFor { ShadowDialog.getLatestDialog()?.run { isShowing && findViewById<View>(R.id.btn_hide) != null } == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_hide).performClick()
        // count is the total of vault files with rows, not the number just added: the browser test
        // passes 1, then 3.
        waitFor { vaultFiles().count { row(it) != null } == count }
    }

    /** The list's rows by the name they show; none while the list is hidden. */
    private fun rows(screen: Activity): Map<String, View> {
        val list = screen.findViewById<RecyclerView>(R.id.rvFiles)
        // A hidden list yields no rows, so waitFor conditions on row counts stay false until it
        // shows.
        if (list.visibility != View.VISIBLE) return emptyMap()
        // Child views exist only after a measure and layout pass; only children laid out in the
        // 2000-pixel height are returned.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        // Rows with the same shown name collapse to the last one.
        return (0 until list.childCount).map { list.getChildAt(it) }
            .associateBy { it.findViewById<TextView>(R.id.firstline).text.toString() }
    }

    private fun item(screen: Activity, position: Int, id: Int): View {
        val list = screen.findViewById<RecyclerView>(R.id.rvFiles)
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        // The holder is null, and !! throws, if the position is not laid out in the 1000-pixel
        // height.
        return list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(id)
    }

    private fun sheet(id: Int) {
        (ShadowDialog.getLatestDialog() as BottomSheetDialog).findViewById<View>(id)!!.performClick()
        looper.idle()
    }

    private fun setPinAndAnswer(screen: Activity, value: String, question: Int, text: String) {
        // The PIN is entered twice, the second time as its confirmation, before the question step.
        pin(screen, value)
        pin(screen, value)
        answer(screen, question, text)
        waitFor { screen.isFinishing }
    }

    private fun pin(screen: Activity, value: String) {
        // setOTP fills the digit boxes; the confirm click is what submits them.
        screen.findViewById<OtpTextView>(R.id.etPassword).setOTP(value)
        screen.findViewById<View>(R.id.btnConfirm).performClick()
        looper.idle()
    }

    private fun answer(screen: Activity, question: Int, text: String) {
        // ll_selected opens the question list, and the question view picks one before the answer
        // is typed.
        screen.findViewById<View>(R.id.ll_selected).performClick()
        screen.findViewById<View>(question).performClick()
        screen.findViewById<EditText>(R.id.et_answer).setText(text)
        screen.findViewById<View>(R.id.btn_next).performClick()
        looper.idle()
    }

    /** Lets background work and the main looper's delays run until [done], at most 200 rounds of about 50 ms. */
    private fun waitFor(done: () -> Boolean) {
        // After 200 rounds it returns without failing, so callers rely on the assertions that
        // follow.
        repeat(200) {
            if (done()) return
            Thread.sleep(50)
            // Each round sleeps 50 ms of real time for background threads and advances the main
            // clock 200 ms: 200 rounds allow about 10 s real time and 40 s of looper time.
            looper.idleFor(Duration.ofMillis(200))
        }
    }
}
