/*
 * Reads the whole descriptor as text when constructed and keeps one width and height pair per page
 * in pageSizes, from which page counts and page sizes are answered. The nested page shadow finds
 * its pair through Shadow.extract on the renderer it was opened from, so a renderer must be
 * constructed before openPage. An index outside the list throws.
 */
package com.ez.filemanager.viewers

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter.from
import java.io.FileInputStream
import java.io.IOException

/**
 * Test stand-in for the device's PDF engine (Robolectric has none): a file without the PDF header is refused;
 * the pages are the file's "/Type /Page" objects, sized by their MediaBox; drawing is left out.
 */
@Implements(PdfRenderer::class)
class ShadowPdfRenderer {
    @RealObject lateinit var real: PdfRenderer
    lateinit var pageSizes: List<List<Int>>

    @Implementation
    protected fun __constructor__(input: ParcelFileDescriptor) {
        // ISO-8859-1 maps every byte to one character, so binary parts of the file decode without
        // error.
        val text = FileInputStream(input.fileDescriptor).readBytes().toString(Charsets.ISO_8859_1)
        if (!text.startsWith("%PDF-")) throw IOException("file not in PDF format")
        // Pages are counted only when written exactly in this form with single spaces: /Type /Page
        // /MediaBox [0 0 612 792] gives the size 612 by 792.
        pageSizes = Regex("""/Type /Page /MediaBox \[0 0 (\d+) (\d+)]""").findAll(text)
            .map { listOf(it.groupValues[1].toInt(), it.groupValues[2].toInt()) }.toList()
    }

    @Implementation
    fun getPageCount() = pageSizes.size

    @Implementation
    fun openPage(index: Int): PdfRenderer.Page = ReflectionHelpers.callConstructor(PdfRenderer.Page::class.java,
        from(PdfRenderer::class.java, real), from(Int::class.javaPrimitiveType, index))

    @Implementation
    fun close() {}

    @Implements(PdfRenderer.Page::class)
    class ShadowPage {
        private lateinit var size: List<Int>

        @Implementation
        protected fun __constructor__(renderer: PdfRenderer, index: Int) {
            // An index beyond pageSizes throws IndexOutOfBoundsException here.
            size = Shadow.extract<ShadowPdfRenderer>(renderer).pageSizes[index]
        }

        @Implementation
        fun getWidth() = size[0]

        @Implementation
        fun getHeight() = size[1]

        @Implementation
        fun render(destination: Bitmap, clip: Rect?, transform: Matrix?, mode: Int) {}

        @Implementation
        fun close() {}
    }
}
