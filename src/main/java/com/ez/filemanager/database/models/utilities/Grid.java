/*
 * Entry holding only a path, passed unchanged to OperationData's constructor.
 */
package com.ez.filemanager.database.models.utilities;

public class Grid extends OperationData {

    public Grid(final String path) {
        super(path);
    }

}
