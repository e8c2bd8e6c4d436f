/*
 * Saves one Password record with its pin encrypted through SecurityRepo, and loads a single record
 * by id with its pin decrypted. Callers set the shared `password` field before calling
 * insertPasswordDetails. That method encrypts the pin in place on the IO dispatcher and posts the
 * repo's Long result to `response`. getSinglePasswordDetails ensures the database folder exists,
 * then collects the repo's flow and emits each decrypted row, or null on failure, to
 * `passwordSingleDetails`.
 */
package com.ez.filemanager.main_code.vault.view_models

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ez.filemanager.main_code.vault.repository.SecurityRepo
import com.ez.filemanager.main_code.vault.utils.dbPath
import com.ez.filemanager.main_code.vault.utils.decryptString
import com.ez.filemanager.main_code.vault.utils.encryptString
import com.iamhco.db.room.password.data.Password

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch

@SuppressLint("StaticFieldLeak")
class SecurityViewModel(val context: Context, val securityRepo: SecurityRepo) : ViewModel(),
    CoroutineScope {
    private val TAG: String = SecurityViewModel::class.java.name

    private val job: CompletableJob = Job()
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    /**
     * The record that insertPasswordDetails encrypts in place, so after a successful insert its
     * pin stays encrypted.
     */
    var password: Password = Password(1L)

    private val _response = MutableLiveData<Long>()
    val response: LiveData<Long> = _response

    private val _passwordDetails = MutableStateFlow<List<Password>>(emptyList())
    private val passwordDetails: StateFlow<List<Password>> = _passwordDetails

    /**
     * Replays the last row, so a caller that collects after asking still gets the answer.
     */
    private val _passwordSingleDetails = MutableSharedFlow<Password?>(replay = 1)
    val passwordSingleDetails: SharedFlow<Password?> = _passwordSingleDetails

    fun insertPasswordDetails(context: Context) {
        viewModelScope.launch(Dispatchers.IO){
            // Holds the plain pin so it can be put back if encryption or the insert throws.
            val plainPin = password.pin
            try {

                // A null pin is encrypted as an empty string.
                password.pin = encryptString(password.pin?:"","PIN_KEY_PLACEHOLDER")

                // postValue is used because this runs off the main thread.
                _response.postValue(
                    securityRepo.insertPassword(password)
                )
            }catch (e:Exception){
                // On failure, the pin is restored and `response` gets -1, as for a row that
                // was not inserted.
                e.printStackTrace()
                password.pin = plainPin
                _response.postValue(-1L)
            }
        }
    }
    fun getSinglePasswordDetails(id:Long) {
        viewModelScope.launch(Dispatchers.IO) {
            // Creates the missing parent folders of the database file before the repo is queried.
            val dbFile = context.getDatabasePath("$dbPath/VaultDatabase")
            if (!dbFile.exists()) {
                dbFile.parentFile?.mkdirs()
            }
                securityRepo.getSinglePasswordDetails(id)
                    .catch { e ->
                        Log.e(TAG, "getSinglePasswordDetails: ")
                        // Because the flow replays one value, this null also reaches collectors
                        // that subscribe later.
                        _passwordSingleDetails.emit(null)
                    }
                    .collect { passwords ->
                        passwords?.pin = decryptString(passwords?.pin?:"","PIN_KEY_PLACEHOLDER")
                        _passwordSingleDetails.emit(passwords)
                    }

        }
    }
}
