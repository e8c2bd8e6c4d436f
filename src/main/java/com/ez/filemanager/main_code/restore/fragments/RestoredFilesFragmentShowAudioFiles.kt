package com.ez.filemanager.main_code.restore.fragments

import android.util.Log

import com.ez.filemanager.main_code.browser.utils.extesnions.convertBytes
import com.ez.filemanager.main_code.restore.models.FileModel

internal fun RestoredFilesFragment.showAudioFiles(filesList : List<FileModel>) {
    files.clear()
    this.files.addAll(filesList)
    // An empty list clears the shown totals and adapter.
    // Any file with a null size makes this sum throw.
    setData(
        this.files.sumOf { it.size!! }.convertBytes(),
        this.files.size
    )
    audiosAdapter.submitOriginalData(files,sort )
    if (files.isEmpty()) {
        Log.d(TAG, "observeImages: No photos found")
    }
}
