/*
 * Drives the app's file viewers under Robolectric the way a user reaches them: a file is opened
 * through MyFileOperations.openFile or the browser list, and the captured intent starts the viewer
 * activity. Each test then checks the shown name, the shared content URI and what delete does. A
 * normal delete moves the file into TRASH_FILE_PATH and puts the browser position in the result
 * intent, while the delete_permanently extra removes the file outright. TestHost.setUp and
 * tearDown wrap every test, and work that finishes later is awaited by idling the main looper in
 * waitFor. The swipe viewer reads its pages from the ImagePathHolder.imagePaths list, which the
 * browser fills before starting it.
 */
package com.ez.filemanager.viewers

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.calverel.file.manager.explorer.R
import com.ez.filemanager.TestHost
import com.ez.filemanager.main_code.activities.viewers.*
import com.ez.filemanager.main_code.browser.models.MyFile
import com.ez.filemanager.main_code.browser.ui.activities.BrowserActivity
import com.ez.filemanager.main_code.browser.utils.constants.TRASH_FILE_PATH
import com.ez.filemanager.main_code.browser.utils.singleton.MyFileOperations
import com.ez.filemanager.main_code.utils.ImagePathHolder
import com.github.chrisbanes.photoview.PhotoView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVideoView
import java.io.File

/**
 * Native graphics gives bitmaps real pixels, so the PNGs that png writes decode to their fill
 * colour and shownColour can read that colour back.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowPdfRenderer::class, ShadowPdfRenderer.ShadowPage::class])
class ViewersTest {
    /**
     * Fetched anew on each use; idle() runs the tasks already queued on the main looper, and
     * posted UI work runs only then.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())

    @After
    fun tearDown() = TestHost.tearDown()

    @Before
    fun setUp() { TestHost.setUp() }

    /**
     * Polls up to 600 times: it idles the main looper, tests the condition and then sleeps 50 ms.
     * A condition that never holds therefore fails after roughly 30 seconds of sleeping. Results
     * that other threads post to the main thread run only when it is idled.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(600) { looper.idle(); if (condition()) return; Thread.sleep(50) }
        fail("timed out")
    }

    /**
     * Writes an 8×8 PNG filled with the given ARGB colour at path under TestHost.storage, creating
     * folders as needed; the default 0 is fully transparent.
     */
    private fun png(path: String, colour: Int = 0) = File(TestHost.storage, path).apply {
        parentFile!!.mkdirs()
        val bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(colour) }
        outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** The intent and request code MyFileOperations.openFile (the browser's file click) starts. */
    private fun openedByBrowser(file: File, position: Int): Pair<Intent, Int> {
        // A bare activity stands in as the caller. Robolectric records the startActivityForResult
        // call instead of launching anything, so the intent and request code can be read back.
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        MyFileOperations.openFile(MyFile(file), caller, position)
        val started = shadowOf(caller).nextStartedActivityForResult
        return started.intent to started.requestCode
    }

    private fun <T : View> Activity.view(id: Int) = findViewById<T>(id)

    /**
     * The share button starts a chooser; the actual share intent sits in its EXTRA_INTENT, and the
     * file's URI is in that intent's EXTRA_STREAM.
     */
    private fun sharedStream(activity: Activity): Uri? {
        activity.view<View>(R.id.iv_share).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        return chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra(Intent.EXTRA_STREAM)
    }

    /**
     * Taps delete, then the dialog's yes button, then idles the looper so that what the click
     * posted runs; the PDF viewer uses a different dialog and is confirmed by hand.
     */
    private fun confirmDelete(activity: Activity) {
        activity.view<View>(R.id.iv_delete).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_yes).performClick()
        looper.idle()
    }

    /**
     * Only checks that a file of the same name exists in the trash folder, not its contents.
     */
    private fun trashed(file: File) = File(TRASH_FILE_PATH, file.name).exists()

    @Test
    fun imageViewerShowsSharesAndTrashesTheFileAndReturnsItsPosition() {
        val file = png("DCIM/cat.png")
        val (intent, request) = openedByBrowser(file, 3)
        // 110 is the request code openFile gives images; 108, 109 and 111 below are those it gives
        // video, audio and PDF files.
        assertEquals(110, request)
        val viewer = Robolectric.buildActivity(ImageViewerActivity::class.java, intent).setup().get()
        assertEquals("cat.png", viewer.view<TextView>(R.id.tvImageName).text)
        // The picture loads asynchronously, so the test waits until PhotoView has a drawable
        // before going on.
        waitFor { viewer.view<PhotoView>(R.id.photo_view).drawable != null }
        // The authority is the app id, and TestHost.storage appears as the external segment, so
        // DCIM/cat.png keeps its relative path in the URI.
        assertEquals("content://com.calverel.file.manager.explorer/external/DCIM/cat.png", sharedStream(viewer).toString())

        confirmDelete(viewer)
        // Trashing finishes the viewer; the result must carry position 3, the value passed to
        // openFile.
        waitFor { viewer.isFinishing }
        assertFalse(file.exists())
        assertTrue(trashed(file))
        assertEquals(Activity.RESULT_OK, shadowOf(viewer).resultCode)
        assertEquals(3, shadowOf(viewer).resultIntent.getIntExtra("position", -1))
    }

    @Test
    fun imageViewerOpensAViewUriFromAnotherAppAndDeletesPermanently() {
        val file = png("Download/dog.png")
        // An outside app's view intent carries a media content URI rather than a file path.
        val view = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse("content://media/external/images/media/1"), "image/png")
        val target = viewerFor(view)
        assertEquals(ImageViewerActivity::class.java.name, target.component!!.className)
        val viewer = Robolectric.buildActivity(ImageViewerActivity::class.java, target.putExtra("delete_permanently", true)).setup().get()
        // The name appears only once the URI has been resolved, so it is awaited rather than read
        // at once.
        waitFor { viewer.view<TextView>(R.id.tvImageName).text == "dog.png" }

        confirmDelete(viewer)
        waitFor { viewer.isFinishing }
        assertFalse(file.exists())
        // Permanent deletion leaves nothing in the trash and, unlike the trash path above, does
        // not report RESULT_OK.
        assertFalse(trashed(file))
        assertEquals(Activity.RESULT_CANCELED, shadowOf(viewer).resultCode)
    }

    private fun viewerFor(intent: Intent): Intent {
        // single() demands that exactly one manifest activity accepts the intent and fails on none
        // or several; the copy is then made explicit with that activity's class.
        val info = RuntimeEnvironment.getApplication().packageManager.queryIntentActivities(intent, 0).single().activityInfo
        return Intent(intent).setClassName(info.packageName, info.name)
    }

    /** The colour of the picture the pager's current page draws, once Glide has loaded it. */
    private fun shownColour(pager: ViewPager2): Int {
        // ViewPager2 keeps its pages in a RecyclerView, its first child.
        val pages = pager.getChildAt(0) as RecyclerView
        lateinit var photo: ImageView
        waitFor {
            // Each try forces a 320×470 measure and layout so the current page's view holder
            // exists; without a layout, findViewHolderForAdapterPosition gives null and the !!
            // throws instead of retrying.
            pager.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY))
            pager.layout(0, 0, 320, 470)
            photo = pages.findViewHolderForAdapterPosition(pager.currentItem)!!.itemView.findViewById(R.id.photo_view)
            photo.drawable != null
        }
        // The top-left pixel is compared with the fill colour png wrote, which tells the three
        // images apart.
        return (photo.drawable as BitmapDrawable).bitmap.getPixel(0, 0)
    }

    @Test
    fun swipeViewerPagesThroughTheFolderImagesFromTheBrowserAndTrashesTheShownOnes() {
        // One opaque, distinct colour per image, so a page can be identified by its pixels.
        val colours = mapOf("a.png" to 0xFFFF0000.toInt(), "b.png" to 0xFF00FF00.toInt(), "c.png" to 0xFF0000FF.toInt())
        val images = colours.map { (name, colour) -> png("Pictures/$name", colour) }
        // A non-image in the same folder: the browser lists it, making four rows, but it must not
        // reach the image list.
        TestHost.file("Pictures/d.txt")
        val browserIntent = Intent(RuntimeEnvironment.getApplication(), BrowserActivity::class.java)
            .putExtra("path_to_load", images[0].parent)
        val browser = Robolectric.buildActivity(BrowserActivity::class.java, browserIntent).setup().get()
        val list = browser.view<RecyclerView>(R.id.rvFiles)
        waitFor { list.adapter!!.itemCount == 4 }
        // An unspecified measure and then a 1000×4000 layout make all four rows child views, so
        // the b.png row can be found and clicked.
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        (0..3).map { list.getChildAt(it) }.single { it.findViewById<TextView>(R.id.firstline).text == "b.png" }
            .findViewById<View>(R.id.second).performClick()
        val intent = shadowOf(browser).nextStartedActivity
        // Only the three PNGs reach ImagePathHolder, in an order the test does not fix; paths
        // keeps that order for the index lookups below.
        assertEquals(images.map { it.path }.toSet(), ImagePathHolder.imagePaths.toSet())
        val paths = ImagePathHolder.imagePaths.toList()

        val viewer = Robolectric.buildActivity(SwipeImageViewerActivity::class.java, intent).setup().get()
        val pager = viewer.view<ViewPager2>(R.id.viewPager)
        // The pager opens on b.png's index in that list, wherever it falls.
        assertEquals(paths.indexOf(images[1].path), pager.currentItem)
        assertEquals("b.png", viewer.view<TextView>(R.id.tvImageName).text)
        assertEquals(colours["b.png"], shownColour(pager))
        // Jumping to page 0 makes the deletes below act on paths[0] and then paths[1].
        pager.currentItem = 0
        looper.idle()

        // Two deletes in a row from the first page: each trashes the shown file and the next image takes its page.
        for (deleted in 0..1) {
            // Three pages at the start: pass 0 trashes paths[0] and leaves two pages starting at
            // paths[1], and pass 1 trashes paths[1] and leaves paths[2] alone.
            val gone = File(paths[deleted]); val next = File(paths[deleted + 1])
            assertEquals(gone.name, viewer.view<TextView>(R.id.tvImageName).text)
            assertEquals(FileProvider.getUriForFile(viewer, viewer.packageName, gone), sharedStream(viewer))
            confirmDelete(viewer)
            // Waits for the adapter to shrink: from 3 to 2 on the first pass and from 2 to 1 on
            // the second.
            waitFor { pager.adapter!!.itemCount == 2 - deleted }
            assertTrue(trashed(gone) && !gone.exists())
            // Both deletes happen on page 0, so the reported position is 0 each time.
            assertEquals(0, shadowOf(viewer).resultIntent.getIntExtra("position", -1))
            // The shared list itself loses the deleted path and keeps the rest in order.
            assertEquals(paths.drop(deleted + 1), ImagePathHolder.imagePaths)
            assertEquals(next.name, viewer.view<TextView>(R.id.tvImageName).text)
            assertEquals(colours[next.name], shownColour(pager))
            // The pager's RecyclerView must hold one child per remaining page, so no view of the
            // deleted page lingers.
            assertEquals(2 - deleted, (pager.getChildAt(0) as RecyclerView).childCount)
        }
        assertEquals(FileProvider.getUriForFile(viewer, viewer.packageName, File(paths[2])), sharedStream(viewer))
    }

    @Test
    fun videoViewerHandsTheFileToTheVideoViewAndTrashesIt() {
        val file = TestHost.file("Movies/clip.mp4")
        val (intent, request) = openedByBrowser(file, 2)
        assertEquals(108, request)
        val viewer = Robolectric.buildActivity(VideoViewerActivity::class.java, intent).setup().get()
        val video = viewer.view<VideoView>(R.id.vdVw)
        waitFor { viewer.view<TextView>(R.id.tvVideoName).text == "clip.mp4" }
        assertEquals(Uri.fromFile(file).toString(), shadowOf(video).videoURIString)
        assertEquals(ShadowVideoView.START, shadowOf(video).currentVideoState)
        assertEquals("content://com.calverel.file.manager.explorer/external/Movies/clip.mp4", sharedStream(viewer).toString())

        confirmDelete(viewer)
        waitFor { viewer.isFinishing }
        assertTrue(!file.exists() && trashed(file))
        assertEquals(2, shadowOf(viewer).resultIntent.getIntExtra("position", -1))
    }

    @Test
    fun audioPlayerPreparesExoPlayerOnTheFileAndTrashesIt() {
        val file = TestHost.file("Music/song.mp3")
        val (intent, request) = openedByBrowser(file, 4)
        assertEquals(109, request)
        val viewer = Robolectric.buildActivity(AudioPlayerActivity::class.java, intent).setup().get()
        assertEquals("song.mp3", viewer.view<TextView>(R.id.audio_name_text_view).text)
        // exoPlayer is private, so it is read by reflection.
        val player = AudioPlayerActivity::class.java.getDeclaredField("exoPlayer").apply { isAccessible = true }.get(viewer) as ExoPlayer
        assertEquals(Uri.fromFile(file), player.currentMediaItem!!.localConfiguration!!.uri)
        assertTrue(player.playWhenReady)
        assertEquals(Player.REPEAT_MODE_ALL, player.repeatMode)
        assertEquals("content://com.calverel.file.manager.explorer/external/Music/song.mp3", sharedStream(viewer).toString())

        confirmDelete(viewer)
        waitFor { viewer.isFinishing }
        assertTrue(!file.exists() && trashed(file))
        assertEquals(4, shadowOf(viewer).resultIntent.getIntExtra("position", -1))
    }

    @Test
    fun pdfViewerRendersEachPageAndDeletesWithResultPosition() {
        // PdfDocument has no native side under Robolectric: the PDF is written as text.
        val file = TestHost.file("Documents/book.pdf", "%PDF-1.4\n1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n" +
            "2 0 obj << /Type /Pages /Kids [3 0 R 4 0 R] /Count 2 >> endobj\n" +
            "3 0 obj << /Type /Page /MediaBox [0 0 100 200] /Parent 2 0 R >> endobj\n" +
            "4 0 obj << /Type /Page /MediaBox [0 0 100 200] /Parent 2 0 R >> endobj\ntrailer << /Root 1 0 R >>\n%%EOF\n")
        val (intent, request) = openedByBrowser(file, 5)
        assertEquals(111, request)
        val viewer = Robolectric.buildActivity(PdfViewerActivity::class.java, intent).setup().get()
        assertEquals("book.pdf", viewer.view<TextView>(R.id.tvPdfName).text)
        val pages = viewer.view<RecyclerView>(R.id.rvPages)
        // Two items, one for each page object that the text declares.
        assertEquals(2, pages.adapter!!.itemCount)
        // Each page row is itself an ImageView holding the rendered bitmap.
        val page = ((pages.getChildAt(0) as ImageView).drawable as BitmapDrawable).bitmap
        // Pages are drawn at screen width and keep the MediaBox ratio: 100 × 200 doubles the
        // width, so a 320 px wide screen gives a 640 px tall bitmap.
        assertEquals(viewer.resources.displayMetrics.widthPixels * 2, page.height)

        // This viewer confirms through an AlertDialog's positive button rather than the btn_yes
        // view that confirmDelete taps.
        viewer.view<View>(R.id.iv_delete).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { viewer.isFinishing }
        assertTrue(!file.exists() && trashed(file))
        assertEquals(5, shadowOf(viewer).resultIntent.getIntExtra("position", -1))
    }

    @Test
    fun viewersStayOnWhatTheyCannotOpenOrDelete() {
        // A .pdf holding plain text cannot be opened, so the viewer toasts unknown_error and is
        // already finishing after setup.
        val text = TestHost.file("Documents/notes.pdf", "plain text")
        val pdf = Robolectric.buildActivity(PdfViewerActivity::class.java, openedByBrowser(text, 0).first).setup().get()
        assertTrue(pdf.isFinishing)
        assertEquals(pdf.getString(R.string.unknown_error), ShadowToast.getTextOfLatestToast())

        // With no image paths and no extras, the swipe viewer shows its empty view instead of
        // pages.
        ImagePathHolder.imagePaths.clear()
        val swipe = Robolectric.buildActivity(SwipeImageViewerActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, swipe.view<View>(R.id.clEmptyView).visibility)

        val gone = png("DCIM/gone.png")
        val (intent, _) = openedByBrowser(gone, 1)
        val viewer = Robolectric.buildActivity(ImageViewerActivity::class.java, intent.putExtra("delete_permanently", true)).setup().get()
        // Removing the file before confirming makes the permanent delete fail. The viewer then
        // toasts the error, stays open and sets no OK result.
        gone.delete()
        confirmDelete(viewer)
        waitFor { ShadowToast.getTextOfLatestToast() == viewer.getString(R.string.error_in_deleting_file) }
        assertFalse(viewer.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(viewer).resultCode)
    }
}
