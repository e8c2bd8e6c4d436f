package com.ez.filemanager.database.typeconverters;

import com.ez.filemanager.file_operations.filesystem.OpenMode;

public class OpenModeTypeConverter {

    /*
     * Converts an OpenMode to and from its stored ordinal value.
     */

    public static int fromOpenMode(final OpenMode from) {
        // Stores the ordinal, so reordering the OpenMode constants changes what saved values mean.
        // A null input throws NullPointerException.
        return from.ordinal();
    }

    public static OpenMode fromDatabaseValue(final int from) {
        return OpenMode.getOpenMode(from);
    }
}
