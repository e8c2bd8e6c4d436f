/*
 * Entry holding a name and a path, both passed to OperationDataWithName.
 */
package com.ez.filemanager.database.models.utilities;

public class SmbEntry extends OperationDataWithName {

    public SmbEntry(final String name, final String path) {
        super(name, path);
    }

}
