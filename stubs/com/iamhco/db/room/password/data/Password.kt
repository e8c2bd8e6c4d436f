// Stand-in for the in-house password module (not served here): the vault PIN row, table tbl_password.
package com.iamhco.db.room.password.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "tbl_password")
data class Password(
    @PrimaryKey val id: Long,
    var pin: String? = null,
    var question: Question? = null,
    var answer: String? = null
)
