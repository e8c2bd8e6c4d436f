/*
 * Requests a password record from securityViewModel, then reacts to it: with a record, the file's
 * image is decrypted and shown; without one, a password-creation dialog opens.
 */
package com.ez.filemanager.main_wrapper.browser.ui.activities

import com.ez.filemanager.main_code.browser.models.MyFile
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

suspend fun BrowserActivity.loadPasswordDetails(file: MyFile) {
    securityViewModel.getSinglePasswordDetails(1L)
    // Only the first value the flow emits is handled, because first() stops collecting after it,
    // so later emissions are ignored.
    securityViewModel.passwordSingleDetails.map { passwordModelFromDatabase ->
        methods.toast("Password fetched from database.")
        if (passwordModelFromDatabase != null) {
            // The extension is the text after the last dot, so "/a/b.photo.jpg" gives "jpg", and a
            // path with no dot passes the whole path.
            methods.loadDecryptedImage(
                fileModelFullAddress = file.path,
                activity = this,
                imageName = file.name,
                viewModelInstance = securityViewModel,
                passwordModelFromDatabase = passwordModelFromDatabase,
                fileExtension = file.path.substringAfterLast(".")
            )
            methods.toast("Decrypted loaded")
            methods.loading(false)
        } else {
            // Show password setup dialog
            methods.toast("Password not found in database , setup a new one!.")
            methods.showPasswordDialog(isCreateDialog = true)
        }
    }.first()
}
