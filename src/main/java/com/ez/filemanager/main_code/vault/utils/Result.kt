/*
 * Success-or-error wrapper. Because of out T, an Error, typed Result<Nothing>, fits any Result;
 * the success factory rejects null data.
 */
package com.ez.filemanager.main_code.vault.utils

sealed class Result<out T> {
    data class Success<T : Any?>(val data: T) : Result<T>()
    data class Error(val message:String) : Result<Nothing>()

    companion object{
        fun<T:Any> success(data:T): Result<T> = Success(data)
        fun error(message: String): Result<Nothing> = Error(message)
    }
}
