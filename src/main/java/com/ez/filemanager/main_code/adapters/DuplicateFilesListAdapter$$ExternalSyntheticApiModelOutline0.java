/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package com.ez.filemanager.main_code.adapters;

public final /* synthetic */ class DuplicateFilesListAdapter$$ExternalSyntheticApiModelOutline0 {
}
