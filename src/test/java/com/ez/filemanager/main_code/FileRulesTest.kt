/*
 * Checks small file rules on their own, without any screen: the MD5 helper, where the trash and
 * restore folders sit, file typing by extension, filename validation and byte formatting. Only the
 * folder test uses TestHost, to fix the external storage root before the constants are compared
 * with it.
 */
package com.ez.filemanager.main_code

import android.os.Environment
import com.ez.filemanager.TestHost
import com.ez.filemanager.main_code.browser.utils.constants.RESTORE_FOLDER_PATH
import com.ez.filemanager.main_code.browser.utils.constants.TRASH_FILE_PATH
import com.ez.filemanager.main_code.browser.utils.extesnions.convertBytes
import com.ez.filemanager.main_code.browser.utils.extesnions.isAValidFilename
import com.ez.filemanager.main_code.utils.MD5
import com.ez.filemanager.old.icons.Icons
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FileRulesTest {

    @Test
    fun md5IsTheHexDigestOfTheContent() {
        // A fresh temp file holding exactly the five bytes of "hello", so the expected lowercase
        // hex digest depends on content alone.
        val file = File.createTempFile("md5", ".txt").apply { writeText("hello") }
        assertEquals("5d41402abc4b2a76b9719d911017c592", MD5.calculateMD5(file))
    }

    @Test
    fun trashAndRestoreFoldersLieInExternalStorage() {
        // setUp runs first, so the external storage directory read here is the one the host
        // prepares.
        val root = TestHost.setUp().let { Environment.getExternalStorageDirectory().path }
        assertEquals("$root/.dont_delete_me_by_file_manager/trash", TRASH_FILE_PATH)
        assertEquals("$root/Restored Files", RESTORE_FOLDER_PATH)
    }

    @Test
    fun typeOfFileFollowsTheExtension() {
        // Upper-case MP3 still counts as audio, so the extension match ignores case.
        assertEquals(Icons.AUDIO, Icons.getTypeOfFile("/m/song.MP3", false))
        assertEquals(Icons.IMAGE, Icons.getTypeOfFile("/m/photo.jpg", false))
        assertEquals(Icons.VIDEO, Icons.getTypeOfFile("/m/clip.mp4", false))
        assertEquals(Icons.PDF, Icons.getTypeOfFile("/m/book.pdf", false))
        assertEquals(Icons.APK, Icons.getTypeOfFile("/m/app.apk", false))
        assertEquals(Icons.DOCUMENT, Icons.getTypeOfFile("/m/letter.docx", false))
        assertEquals(Icons.TEXT, Icons.getTypeOfFile("/m/notes.txt", false))
        // With the directory flag set, a name ending in .jpg gives NOT_KNOWN: the flag outweighs
        // the extension.
        assertEquals(Icons.NOT_KNOWN, Icons.getTypeOfFile("/m/photos.jpg", true))
    }

    @Test
    fun fileNamesWithPathOrReservedCharactersAreInvalid() {
        // Spaces and parentheses are allowed, while a slash or a colon makes a name invalid.
        assertTrue("report (1).pdf".isAValidFilename())
        assertFalse("a/b".isAValidFilename())
        assertFalse("a:b".isAValidFilename())
    }

    @Test
    fun byteCountsReadInBinaryUnits() {
        // Units step by 1024. 1536 / 1024 = 1.5 KB, and 2 × 1024 × 1024 shows as "2 MB" with no
        // decimals. Below 1024 the count stays in "byte".
        assertEquals("512 byte", 512L.convertBytes())
        assertEquals("1.5 KB", 1536L.convertBytes())
        assertEquals("2 MB", (2L * 1024 * 1024).convertBytes())
    }
}
