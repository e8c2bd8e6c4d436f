package com.ez.filemanager.main_code.entities

import androidx.annotation.DrawableRes

/**
 * A language offered on the language screen; code is the locale tag stored under "language".
 */
data class Language(
    val id: Int,
    val name: String,
    val code: String,
    @DrawableRes val image: Int
)
