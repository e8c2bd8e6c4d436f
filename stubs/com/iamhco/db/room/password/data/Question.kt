// Stand-in for the in-house password module (not served here): the security questions (stored as their names).
package com.iamhco.db.room.password.data

enum class Question {
    BIRTHDAY,
    BROTHER,
    FATHER,
    BIRTHPLACE
}
