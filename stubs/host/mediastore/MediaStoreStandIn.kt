// Host stand-in for Android's MediaStore provider (Robolectric has none): on each query it indexes the files under
// external storage into an in-memory SQLite table and runs the caller's projection, selection, arguments and sort
// order on it. Register with Robolectric.setupContentProvider(MediaStoreStandIn::class.java, "media").
package host.mediastore

import android.content.ContentProvider
import android.content.ContentResolver.*
import android.content.ContentValues
import android.database.Cursor
import android.database.CursorWrapper
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQueryBuilder
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Environment
import android.provider.MediaStore.Files.FileColumns
import android.webkit.MimeTypeMap

class MediaStoreStandIn : ContentProvider() {
    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?) =
        query(uri, projection, createSqlQueryBundle(selection, selectionArgs, sortOrder), null)

    override fun query(uri: Uri, projection: Array<String>?, queryArgs: Bundle?, cancellationSignal: CancellationSignal?): Cursor {
        val args = queryArgs ?: Bundle()
        val direction = if (args.getInt(QUERY_ARG_SORT_DIRECTION) == QUERY_SORT_DIRECTION_DESCENDING) " DESC" else " ASC"
        val sortOrder = args.getString(QUERY_ARG_SQL_SORT_ORDER)
            ?: args.getStringArray(QUERY_ARG_SORT_COLUMNS)?.joinToString { it + direction }
        val limit = args.getString(QUERY_ARG_SQL_LIMIT)
            ?: if (args.containsKey(QUERY_ARG_LIMIT) || args.containsKey(QUERY_ARG_OFFSET))
                "${args.getInt(QUERY_ARG_OFFSET)}, ${args.getInt(QUERY_ARG_LIMIT, Int.MAX_VALUE)}" else null
        val db = index()
        val where = mutableListOf("is_trashed = 0 AND is_pending = 0")
        val whereArgs = mutableListOf<String>()
        fun filter(clause: String, value: Any) { where += clause; whereArgs += value.toString() }
        val segments = uri.pathSegments
        if (segments[0] != "external") filter("volume_name = ?", segments[0])
        when (segments.getOrNull(1)) {
            "images" -> filter("media_type = ?", FileColumns.MEDIA_TYPE_IMAGE)
            "video" -> filter("media_type = ?", FileColumns.MEDIA_TYPE_VIDEO)
            "audio" -> filter("media_type = ?", FileColumns.MEDIA_TYPE_AUDIO)
            "downloads" -> filter("relative_path LIKE ?", "Download/%")
        }
        uri.lastPathSegment?.toLongOrNull()?.let { filter("_id = ?", it) }
        val builder = SQLiteQueryBuilder().apply { tables = "files"; appendWhere(where.joinToString(" AND ")) }
        val cursor = builder.query(db, projection, args.getString(QUERY_ARG_SQL_SELECTION),
            whereArgs.toTypedArray() + (args.getStringArray(QUERY_ARG_SQL_SELECTION_ARGS) ?: emptyArray()),
            null, null, sortOrder, limit)
        return object : CursorWrapper(cursor) {
            override fun close() { super.close(); db.close() }
        }
    }

    // A fresh table per query, so each answer reflects the files as they are now.
    private fun index(): SQLiteDatabase {
        val db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, title TEXT, _size INTEGER," +
            " mime_type TEXT, date_added INTEGER, date_modified INTEGER, relative_path TEXT, duration INTEGER," +
            " media_type INTEGER, bucket_display_name TEXT, volume_name TEXT, is_trashed INTEGER, is_pending INTEGER)")
        val root = Environment.getExternalStorageDirectory()
        root.walkTopDown().filter { it.isFile }.forEach { file ->
            val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase())
                ?: "application/octet-stream"
            val folder = file.parentFile!!.relativeTo(root).path
            db.insert("files", null, ContentValues().apply {
                put("_data", file.absolutePath)
                put("_display_name", file.name)
                put("title", file.nameWithoutExtension)
                put("_size", file.length())
                put("mime_type", mime)
                put("date_added", file.lastModified() / 1000)
                put("date_modified", file.lastModified() / 1000)
                put("relative_path", if (folder.isEmpty()) "/" else "$folder/")
                // Always 0 here, while MediaStore fills the duration from the media's metadata for
                // audio and video.
                put("duration", 0)
                // Only image, video and audio are told apart here, while MediaStore also marks
                // playlists, subtitles and documents.
                put("media_type", when (mime.substringBefore('/')) {
                    "image" -> FileColumns.MEDIA_TYPE_IMAGE
                    "video" -> FileColumns.MEDIA_TYPE_VIDEO
                    "audio" -> FileColumns.MEDIA_TYPE_AUDIO
                    else -> FileColumns.MEDIA_TYPE_NONE
                })
                put("bucket_display_name", file.parentFile!!.name)
                put("volume_name", "external_primary")
                put("is_trashed", if (file.name.startsWith(".trashed-")) 1 else 0)
                put("is_pending", if (file.name.startsWith(".pending-")) 1 else 0)
            })
        }
        return db
    }

    /**
     * Collection URIs give null here, while MediaStore answers them with a vnd.android.cursor.dir
     * type.
     */
    override fun getType(uri: Uri): String? = if (uri.lastPathSegment?.toLongOrNull() == null) null
        else query(uri, arrayOf("mime_type"), null, null, null).use { if (it.moveToFirst()) it.getString(0) else null }

    /**
     * Writes are refused here: insert gives null, and update and delete change no rows, while
     * MediaStore creates, edits and removes items.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0
}
