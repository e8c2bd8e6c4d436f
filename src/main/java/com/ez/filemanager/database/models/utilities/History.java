/*
 * Entry holding only a path, handed straight to OperationData.
 */
package com.ez.filemanager.database.models.utilities;

public class History extends OperationData {

    public History(final String path) {
        super(path);
    }

}
