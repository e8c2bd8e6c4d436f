/*
 * Robolectric tests that check AppComponent's wiring against the real app classes. One builds
 * BrowserActivity and checks that its injected manager and its view models' repositories are the
 * component's own instances. The others go through the component's repositories: a files row is
 * written, read back by hidden name and deleted, and a password row keeps an encrypted PIN with
 * its question and answer. TestHost prepares and clears the environment around each test.
 */
package com.ez.filemanager

import androidx.lifecycle.ViewModelProvider
import com.ez.filemanager.main_code.browser.ui.activities.BrowserActivity
import com.ez.filemanager.main_code.browser.viewModels.BrowserViewModel
import com.ez.filemanager.main_code.vault.db.entity.FilesData
import com.ez.filemanager.main_code.vault.utils.decryptString
import com.ez.filemanager.main_code.vault.utils.encryptString
import com.ez.filemanager.main_code.vault.view_models.FilesViewModel
import com.ez.filemanager.main_code.vault.view_models.SecurityViewModel
import com.iamhco.db.room.password.data.Password
import com.iamhco.db.room.password.data.Question
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppComponentTest {
    /**
     * A getter, so each access looks up the component of the current test's application.
     */
    private val component get() = AppComponent.of(RuntimeEnvironment.getApplication())

    @After
    fun tearDown() = TestHost.tearDown()

    @Before
    fun setUp() {
        TestHost.setUp()
    }

    @Test
    fun browserActivityGetsItsFieldsAndViewModelsFromTheComponent() {
        val activity = Robolectric.buildActivity(BrowserActivity::class.java).setup().get()
        // assertSame compares identity, so this fails if the activity was given a separate
        // instance.
        assertSame(component.mediationAdManager, activity.mediationAdManager)
        val provider = ViewModelProvider(activity)
        assertSame(component.filesRepo, provider[FilesViewModel::class.java].filesRepo)
        assertSame(component.securityRepo, provider[SecurityViewModel::class.java].securityRepo)
        assertTrue(provider[BrowserViewModel::class.java] is BrowserViewModel)
    }

    @Test
    fun filesRepoStoresARowAndReadsItBackByItsHiddenName() = runBlocking {
        val repo = component.filesRepo
        val id = repo.insertToRoomDatabase(
            FilesData(fileName = "a.txt", fileHiddenName = "1700000000000", fileOldName = "a",
                fileOldPath = "/sdcard/Download", fileHiddenPath = "/v/1700000000000.alz", lastModified = 5L)
        )
        // first() takes the flow's first emission, and !! fails the test if no row came back.
        val row = repo.getSingleFilesDetails("1700000000000").first()!!
        assertEquals(id, row.id)
        assertEquals("a.txt", row.fileName)
        assertEquals("/sdcard/Download", row.fileOldPath)
        assertEquals(5L, row.lastModified)
        repo.deleteSingleFilesDetails("1700000000000")
        // After the delete, the flow's first emission is null.
        assertEquals(null, repo.getSingleFilesDetails("1700000000000").first())
    }

    @Test
    fun securityRepoStoresAnEncryptedPinWithItsQuestionAndAnswer() = runBlocking {
        val key = "0123456789abcdef"
        // The PIN is encrypted before the insert, so the repository stores only ciphertext.
        component.securityRepo.insertPassword(Password(1L, encryptString("2468", key), Question.FATHER, "Tom"))
        val stored = component.securityRepo.getSinglePasswordDetails(1L).first()!!
        assertNotEquals("2468", stored.pin)
        // Decrypting with the same key gives back the original PIN.
        assertEquals("2468", decryptString(stored.pin!!, key))
        assertEquals(Question.FATHER, stored.question)
        assertEquals("Tom", stored.answer)
    }
}
