/*
 * Entry holding only a path, handed straight to OperationData.
 */
package com.ez.filemanager.database.models.utilities;

public class List extends OperationData {

    public List(final String path) {
        super(path);
    }

}
