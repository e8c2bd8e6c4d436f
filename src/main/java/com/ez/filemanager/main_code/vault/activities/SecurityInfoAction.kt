/*
 * Shows a password record's security question and answer in a dialog.
 */
package com.ez.filemanager.main_code.vault.activities

import com.ez.filemanager.main_code.browser.utils.singleton.GeneralDialogs
import com.ez.filemanager.main_code.vault.utils.PassWordUtil
import com.iamhco.db.room.password.data.Password

internal class SecurityInfoAction(private val activity: VaultActivity) {
    suspend operator fun invoke(password: Password?) {
        // A null record shows nothing, and a record with a null answer or question throws a
        // NullPointerException.
        password?.let { ps ->
            val ans = ps.answer!!
            // The question type is mapped to a string resource, which is then resolved to text.
            val res = activity.getString(PassWordUtil.getQuestionFromType(ps.question!!))

            GeneralDialogs.showSecurityInfoDialog(
                activity,
                ans,
                res
            )
        }
    }
}
