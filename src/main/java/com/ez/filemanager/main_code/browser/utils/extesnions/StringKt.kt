/*
 * Checks a proposed file name by rejecting any name that contains a character from a fixed
 * forbidden set.
 */
package com.ez.filemanager.main_code.browser.utils.extesnions

private val normalizeRegex = "\\p{InCombiningDiacriticalMarks}+".toRegex()

fun String.isAValidFilename(): Boolean {
    val evilChars = charArrayOf('/', '\n', '\r', '\t', '\u0000', '`', '?', '*', '\\', '<', '>', '|', '\"', ':')

    for (i in evilChars.indices) {
        if (this.contains(evilChars[i])) {
            return false
        }
    }

    return true
}
