/*
 * Passes password storage and lookup straight to PasswordDao; inserting suspends, while lookup by
 * numeric id is a plain call.
 */
package com.ez.filemanager.main_code.vault.repository

import com.ez.filemanager.main_code.vault.db.dao.PasswordDao
import com.iamhco.db.room.password.data.Password

class SecurityRepo(private val passwordDao: PasswordDao) {

    suspend fun insertPassword(password: Password) = passwordDao.insertToRoomDatabase(password)

    fun getSinglePasswordDetails(id: Long) = passwordDao.getSinglePasswordDetails(id)
}
