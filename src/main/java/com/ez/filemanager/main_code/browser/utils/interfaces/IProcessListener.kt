/*
 * Reports integer progress, then a completion or failure message, for a process.
 */
package com.ez.filemanager.main_code.browser.utils.interfaces

interface IProcessListener {

    fun onProcessComplete(message:String)
    fun onProcessFailed(message:String)
    fun updateProgress(progress:Int)

}
