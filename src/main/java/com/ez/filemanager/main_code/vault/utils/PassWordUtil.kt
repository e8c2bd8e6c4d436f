/*
 * Maps a security question to its string resource id. BIRTHDAY, BROTHER and FATHER have their own
 * text, and any other value falls back to the birthplace question.
 */
package com.ez.filemanager.main_code.vault.utils

import com.calverel.file.manager.explorer.R
import com.iamhco.db.room.password.data.Question

object PassWordUtil {

    fun getQuestionFromType(questionType: Question): Int {
        return when (questionType) {
            Question.BIRTHDAY -> R.string.when_is_your_birthday
            Question.BROTHER -> R.string.what_is_your_brother_sister_name
            Question.FATHER -> R.string.what_is_your_father_mother_name
            else -> R.string.where_were_you_born
        }
    }
}
