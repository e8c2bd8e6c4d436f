/*
 * Entry holding only a path; OperationData's constructor stores it.
 */
package com.ez.filemanager.database.models.utilities;

public class Hidden extends OperationData {

    public Hidden(final String path) {
        super(path);
    }

}
