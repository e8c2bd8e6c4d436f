/*
 * Remind modes; the constant names match the strings that appear in JSON.
 */
package com.ez.filemanager.main_code.entities

enum class Remind {
    alternate,
    once,
    daily,
    everytime,
    weekly
}
