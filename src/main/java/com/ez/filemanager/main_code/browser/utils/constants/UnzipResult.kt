/*
 * Outcome of an unzip: the output directory on success, otherwise an error message.
 */
package com.ez.filemanager.main_code.browser.utils.constants

import java.io.File

sealed class UnzipResult {
    data class Success(val outputDir: File) : UnzipResult()
    data class Failure(val errorMessage: String) : UnzipResult()
}
