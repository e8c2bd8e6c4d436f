/*
 * Moves a file can undergo: into hiding, out of hiding, to trash, or deletion.
 */
package com.ez.filemanager.main_code.vault.utils

enum class MoveType {
    TO_HIDDEN,
    FROM_HIDDEN,
    TO_TRASH,
    DELETE,
}
