/*
 * Reports the outcome of an unhide to the listener, then shows it in the moving-files dialog. On
 * success the progress layout is swapped for the success layout with a message; on error the same
 * layout shows an error icon and the error text. The dialog closes after three seconds on success
 * and two on error. Any exception is recorded to Crashlytics and closes the dialog. run must be
 * called on the main thread, because it changes views.
 */
package com.ez.filemanager.main_code.browser.utils.singleton

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.core.content.ContextCompat
import com.ez.filemanager.databinding.DialogBrowserMovingFilesBinding
import com.ez.filemanager.main_code.browser.utils.interfaces.IFileOperationsListeners
import com.ez.filemanager.main_code.vault.db.entity.FilesData
import com.ez.filemanager.main_code.vault.utils.Result
import com.calverel.file.manager.explorer.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.delay

@Suppress("DEPRECATION")
class UnhideResultCoroutine(
    private val listeners: IFileOperationsListeners,
    private val result: Result<List<FilesData>>,
    private val binding: DialogBrowserMovingFilesBinding,
    private val destinationDir: List<String>,
    private val activity: Activity,
    private val dialog: Dialog
) {
    @SuppressLint("SetTextI18n")
    suspend fun run() {
        runCatching {
            // The listener is told before the dialog changes. If it throws, the dialog goes
            // straight to the failure path and is dismissed.
            listeners.onFilesUnhide(result)
            if (result is Result.Success) {
                binding.cl.visibility = View.GONE
                binding.clSuccess.visibility = View.VISIBLE

                // With exactly one destination the message names that path; with none or several
                // it uses the generic string.
                if(destinationDir.size == 1) {
                    binding.tvMessage.text = "Succesfully Moved to ${destinationDir[0]}"
                } else {
                    binding.tvMessage.text = activity.getString(R.string.file_moved_successfully)
                }
                // delay suspends, so the message stays visible. If the coroutine is cancelled
                // during the wait, runCatching catches the cancellation, so it is recorded and the
                // dialog is still dismissed.
                delay(3000)
                dialog.dismiss()
            } else if (result is Result.Error) {
                binding.cl.visibility = View.GONE
                binding.clSuccess.visibility = View.VISIBLE
                binding.ivSuccess.setImageDrawable(
                    ContextCompat.getDrawable(
                        activity,
                        R.drawable.ic_error
                    )
                )
                binding.tvMessage.text = result.message
                delay(2000)
                dialog.dismiss()
            }
        }.onFailure {
            FirebaseCrashlytics.getInstance().recordException(it)
            dialog.dismiss()
        }
    }
}
