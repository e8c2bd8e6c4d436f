package com.ez.filemanager.database.models.utilities;

public abstract class OperationDataWithName extends OperationData {

    /*
     * Base for entries that store a name along with their path.
     */

    public String name;

    /**
     * The path must reach OperationData through super() before name can be assigned.
     */
    public OperationDataWithName(final String name, final String path) {
        super(path);
        this.name = name;
    }

}
