/*
 * Records one file moved into the vault: its original name and path, the renamed hidden copy and
 * its extension, and trash state. Each record is a tbl_files_data row that can also be parcelled
 * between Android components. lastModified and createdAt are stored in the columns second_field
 * and thrid_field. Equality and hashing read the hidden file on disk rather than the stored
 * columns.
 */
package com.ez.filemanager.main_code.vault.db.entity

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.ez.filemanager.main_code.vault.utils.FileType
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import java.io.File

@Parcelize
@Entity(tableName = "tbl_files_data")
data class FilesData(
    @PrimaryKey(autoGenerate = true)
    val id: Long? = null,
    @ColumnInfo("parent_folder_id")
    var parentFolderId: Long? = 0L,
    @ColumnInfo("file_name")
    var fileName: String? = null,
    @ColumnInfo("file_name_with_ext")
    var fileNameWithExt: String? = null,
    @ColumnInfo("file_hidden_name")
    val fileHiddenName: String? = null,
    @ColumnInfo("file_ext")
    var fileExt: String? = null,
    @ColumnInfo("file_new_ext")
    var fileNewExt: String? = null,
    @ColumnInfo("file_old_name")
    var fileOldName: String? = null,
    @ColumnInfo("file_old_path")
    var fileOldPath: String? = null,
    @ColumnInfo("file_hidden_path")
    var fileHiddenPath: String? = null,
    @ColumnInfo("file_duration")
    val fileDuration: String? = null,
    @ColumnInfo("is_trashed")
    val isTrashed: Boolean = false,
    @ColumnInfo("second_field")
    var lastModified: Long = 0L,
    @ColumnInfo("thrid_field")
    var createdAt: Long = 0L
) : Parcelable {
    /**
     * Neither persisted nor parcelled, so this is null after loading from Room or unparcelling
     * until it is set again.
     */
    @Ignore
    @IgnoredOnParcel
    var fileType: FileType? = null
    /**
     * Two entries are equal when fileName matches and the files at both hidden paths have the same
     * byte length and modification time. id, trash state and the other columns are ignored. Both
     * fileHiddenPath values must be non-null, otherwise !! throws.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilesData) return false
        if (this.fileName != other.fileName) return false
        if (File(this.fileHiddenPath!!).length() != File(other.fileHiddenPath!!).length()) return false
        if (File(this.fileHiddenPath!!).lastModified() != File(other.fileHiddenPath!!).lastModified()) return false

        return true
    }

    /**
     * Hashes the same three values that equals compares, so equal entries produce equal hashes.
     * Each call reads the file system; a missing file reports length 0 and lastModified 0.
     */
    override fun hashCode(): Int {
        var hashCode = fileName?.hashCode() ?: 0
        hashCode = 31 * hashCode + File(fileHiddenPath!!).length().hashCode()
        hashCode = 31 * hashCode + File(fileHiddenPath!!).lastModified().hashCode()
        return hashCode
    }
}
