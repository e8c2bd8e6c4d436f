/*
 * Holds a file name, a list of SpecificFile entries and a folder name, each with a getter and a
 * setter.
 */
package com.ez.filemanager.main_code.entities;

import java.util.ArrayList;

public class Duplicate {
    String fileName,folderName;
    ArrayList<SpecificFile> FilesList;

    /**
     * folderName is not set here and stays null until setFolderName is called.
     */
    public Duplicate(String fileName, ArrayList<SpecificFile> filesList) {
        this.fileName = fileName;
        // The list is stored by reference, so later changes made by the caller show through
        // getFilesList.
        FilesList = filesList;
    }

    public String getFileName() {
        return fileName;
    }

    public ArrayList<SpecificFile> getFilesList() {
        return FilesList;
    }

    public String getFolderName() {
        return folderName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFilesList(ArrayList<SpecificFile> dFilesList) {
        FilesList = dFilesList;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }
}
