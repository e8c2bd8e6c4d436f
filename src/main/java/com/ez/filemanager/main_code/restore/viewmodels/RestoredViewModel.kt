/*
 * Walks the restore folder and sorts every regular file it finds into image, video, audio or other
 * lists, which four LiveData fields publish. getAllRestoredFiles runs on the IO dispatcher under
 * scanMutex: it empties the private buffers, recurses through the tree via openDirectory and
 * addFiles, then posts copies of the buffers. Only that locked path touches the buffers.
 */
package com.ez.filemanager.main_code.restore.viewmodels

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ez.filemanager.main_code.browser.utils.constants.RESTORE_FOLDER_PATH
import com.ez.filemanager.main_code.browser.utils.extesnions.getMediaDuration
import com.ez.filemanager.main_code.browser.utils.extesnions.isAudioFile
import com.ez.filemanager.main_code.browser.utils.extesnions.isImageFile
import com.ez.filemanager.main_code.browser.utils.extesnions.isVideoFile
import com.ez.filemanager.main_code.restore.models.FileModel
import com.ez.filemanager.main_code.restore.utils.CategoryType

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class RestoredViewModel(private val context: Context) : ViewModel() {


    /**
     * Working buffers filled during a walk; observers only ever get copies of them.
     */
    private val restoredImages_ = ArrayList<FileModel>()
    private val restoredVideos_ = ArrayList<FileModel>()
    private val restoredAudios_ = ArrayList<FileModel>()
    private val restoredDocs_ = ArrayList<FileModel>()
    /**
     * Serialises overlapping getAllRestoredFiles calls, so one call's clearData cannot empty the
     * buffers while another call is still walking or posting them.
     */
    private val scanMutex = Mutex()


    val restoredImages = MutableLiveData<List<FileModel>>(emptyList())
    val restoredVideos = MutableLiveData<List<FileModel>>(emptyList())
    val restoredAudios = MutableLiveData<List<FileModel>>(emptyList())
    val restoredFiles = MutableLiveData<List<FileModel>>(emptyList())

    var categoryType = CategoryType.IMAGE



    fun getAllRestoredFiles() {

        viewModelScope.launch(Dispatchers.IO) { scanMutex.withLock {

            clearData()

            val file = File(RESTORE_FOLDER_PATH)
            // When the folder is missing nothing is posted, so the LiveData fields keep their
            // previous lists.
            if (file.exists()) {
                openDirectory(file)
                // Posting copies keeps the published lists unchanged when a later call clears and
                // refills the buffers.
                restoredImages.postValue(ArrayList(restoredImages_))
                restoredVideos.postValue(ArrayList(restoredVideos_))
                restoredAudios.postValue(ArrayList(restoredAudios_))
                restoredFiles.postValue(ArrayList(restoredDocs_))
            }
        } }
    }

    private fun clearData() {

        restoredImages_.clear()
        restoredVideos_.clear()
        restoredAudios_.clear()
        restoredDocs_.clear()

    }


    private fun openDirectory(file: File) {
        val directories = mutableListOf<File>()

        // A null result from listFiles, as for an unreadable directory, is skipped quietly.
        file.listFiles()?.forEach { fileEntry ->

            if (fileEntry.isDirectory) {

                openDirectory(fileEntry)

            } else {
                addFiles(fileEntry)
            }

        }
    }

    private fun addFiles(file: File?) {

        // Only video files get a duration, converted to a string; every other type keeps null.
        val model = FileModel(
            name = file?.name,
            path = file?.absolutePath,
            size = file?.length(),
            date = file?.lastModified(),
            type = file?.extension,
            duration = if (file != null && file.isVideoFile()) {
                "${file.getMediaDuration(context)}"
            } else {
                null
            }
        )
        // Checks run top-down and the first match wins, so a file passing several checks goes only
        // to the earliest list; anything unmatched lands in the documents list.
        when {
            file?.isImageFile() == true -> {
                restoredImages_.add(model)
            }

            file?.isVideoFile() == true -> {
                restoredVideos_.add(model)
            }

            file?.isAudioFile() == true -> {
                restoredAudios_.add(model)
            }

            else -> {
                restoredDocs_.add(model)
            }
        }

    }


}
