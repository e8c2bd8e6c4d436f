/*
 * Runs the zip and unzip operations on real temporary files and checks the archives, the extracted
 * files, the returned results and the progress views. The operations take a ProgressBar and a
 * TextView whose updates run on the main thread. run() therefore executes each operation on the IO
 * dispatcher while the test thread keeps draining the main looper until the work completes. A new
 * temporary directory holds each test's files.
 */
package com.ez.filemanager.main_code

import android.app.Application
import android.os.Looper
import android.widget.ProgressBar
import android.widget.TextView
import com.ez.filemanager.main_code.browser.models.MyFile
import com.ez.filemanager.main_code.browser.utils.async.ZipOperationsAsync
import com.ez.filemanager.main_code.browser.utils.constants.UnzipResult
import java.io.File
import java.nio.file.Files
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ZipOperationsAsyncTest {
    /**
     * JUnit builds a new instance for each test, so every test gets a fresh directory.
     */
    private val dir = Files.createTempDirectory("zip").toFile()
    /**
     * The horizontal style makes the bar determinate, so its progress value can be checked.
     */
    private val progressBar =
        ProgressBar(RuntimeEnvironment.getApplication(), null, android.R.attr.progressBarStyleHorizontal)
    private val tvProgress = TextView(RuntimeEnvironment.getApplication())

    /** Runs the work off the main thread while the main looper takes its progress updates. */
    private fun <T> run(block: suspend () -> T): T {
        // Started on IO so the main thread stays free to run the progress updates the operation
        // posts.
        val work = CoroutineScope(Dispatchers.IO).async { block() }
        // Spins on idle() instead of blocking, because blocking here would keep the posted
        // progress updates from running until the work finished.
        while (!work.isCompleted) shadowOf(Looper.getMainLooper()).idle()
        // The work has already completed, so await returns its value at once or rethrows its
        // exception.
        return runBlocking { work.await() }
    }

    @Test
    fun zipKeepsFoldersAndContents() {
        val docs = File(dir, "Docs").apply { mkdirs() }
        File(docs, "sub").mkdirs()
        File(docs, "a.txt").writeText("alpha")
        File(docs, "sub/b.txt").writeText("beta")
        val zip = File(dir, "out.zip")

        assertTrue(run { ZipOperationsAsync.zipFiles(listOf(MyFile(docs, isDirectory = true)), zip, progressBar, tvProgress) })

        ZipFile(zip).use {
            assertEquals("alpha", it.getInputStream(it.getEntry("Docs/a.txt")).reader().readText())
            assertEquals("beta", it.getInputStream(it.getEntry("Docs/sub/b.txt")).reader().readText())
        }
        assertEquals("100%", tvProgress.text.toString())
    }

    @Test
    fun unzipWritesEveryEntryIntoTheTarget() {
        val zip = File(dir, "in.zip")
        ZipOutputStream(zip.outputStream()).use {
            // One nested entry, whose parent folder x has to be created on extraction, and one
            // top-level entry.
            it.putNextEntry(ZipEntry("x/y.txt")); it.write("why".toByteArray()); it.closeEntry()
            it.putNextEntry(ZipEntry("z.txt")); it.write("zed".toByteArray()); it.closeEntry()
        }
        val target = File(dir, "target")

        val result = run { ZipOperationsAsync.unzipFile(MyFile(zip), target, progressBar, tvProgress) }

        assertEquals(UnzipResult.Success(target), result)
        assertEquals("why", File(target, "x/y.txt").readText())
        assertEquals("zed", File(target, "z.txt").readText())
        assertEquals(100, progressBar.progress)
    }

    @Test
    fun unzipOfANonArchiveFails() {
        val notZip = File(dir, "plain.zip").apply { writeText("not a zip") }
        // A file with a .zip name but plain text content yields a Failure result instead of an
        // exception escaping run().
        assertTrue(run { ZipOperationsAsync.unzipFile(MyFile(notZip), dir, progressBar, tvProgress) } is UnzipResult.Failure)
    }
}
