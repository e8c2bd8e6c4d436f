/*
 * Keeps the vault's file records and folder creation off the main thread. Folder creation and
 * record insertion each launch IO work in viewModelScope and return a fresh LiveData per call. The
 * detail lookup returns a cold Flow, so it runs only when collected.
 */
package com.ez.filemanager.main_code.vault.view_models

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ez.filemanager.main_code.vault.db.entity.FilesData
import com.ez.filemanager.main_code.vault.repository.FilesRepo
import com.ez.filemanager.main_code.vault.utils.FileAction
import com.ez.filemanager.main_code.vault.utils.FilesOperation
import com.ez.filemanager.main_code.vault.utils.getOldPath
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

@SuppressLint("StaticFieldLeak")
class FilesViewModel(
    private val context: Context,
    val filesRepo: FilesRepo,
    val fileOperation: FilesOperation
) : ViewModel(), CoroutineScope {

    val TAG: String = FilesViewModel::class.java.name

    /**
     * A getter, so it reads job on each access, even though job is declared below.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    private val job = Job()

    /**
     * postValue is used because collection runs on an IO thread; values posted faster than the
     * main thread handles them may be merged into the last one.
     */
    fun createFolder(name: String): LiveData<FileAction> {
        val fileLiveData = MutableLiveData<FileAction>()
        viewModelScope.launch(Dispatchers.IO) {
            fileOperation.createDirectory(name).collect {
                fileLiveData.postValue(it)
            }
        }
        return fileLiveData

    }

    /**
     * The LiveData gets the Long that the repository returns for the insert.
     */
    fun insertToRoomDatabase(filesData: FilesData): LiveData<Long>{
        val response = MutableLiveData<Long>()
        viewModelScope.launch(Dispatchers.IO){
            response.postValue(filesRepo.insertToRoomDatabase(filesData))
        }
        return response
    }


    /**
     * If the repository flow fails, the error is logged and the flow ends without emitting. With
     * no stored record, "photo.jpg" yields fileName "photo" and fileExt "jpg".
     */
    fun getSingleFilesDetails(file: File): Flow<FilesData> = flow{
        filesRepo.getSingleFilesDetails(file.nameWithoutExtension).catch {
            Log.e(TAG, "getSinglePasswordDetails: ")
        }.collect{
            Log.d(TAG, "getSingleFilesDetails: $it")
            if(it!=null) {
                emit(it)
            } else {
                // No stored record: build the details from the hidden file itself
                val data = FilesData()
                data.fileOldPath = getOldPath(file.name)
                data.fileName = file.nameWithoutExtension
                data.fileNameWithExt =  file.name
                data.fileOldName = file.nameWithoutExtension
                data.fileExt = file.extension
                data.fileHiddenPath = file.absolutePath
                emit(data)
            }
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Returns the launched Job, so a caller can wait for the delete or cancel it.
     */
    fun deleteSingleFilesDetails(fileName: String) =
        viewModelScope.launch(Dispatchers.IO){
            filesRepo.deleteSingleFilesDetails(fileName)
        }


}
