/*
 * Entry with a name and a path, both stored by OperationDataWithName.
 */
package com.ez.filemanager.database.models.utilities;

public class Bookmark extends OperationDataWithName {

    public Bookmark(final String name, final String path) {
        super(name, path);
    }


}
