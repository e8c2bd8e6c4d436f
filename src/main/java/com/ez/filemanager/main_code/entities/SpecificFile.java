package com.ez.filemanager.main_code.entities;

import com.ez.filemanager.main_code.browser.models.MyFile;

/**
 * One file of a cleanup list (duplicates, large files, music, a folder), with the name of the folder
 * it was found in and whether the user has ticked it.
 */
public class SpecificFile {
    String folderName;
    MyFile myFile;
    public boolean selected;

    public SpecificFile() {
    }

    public SpecificFile(String folderName, MyFile myFile) {
        this.folderName = folderName;
        this.myFile = myFile;
    }

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public MyFile getMyFile() {
        return myFile;
    }

    public void setMyFile(MyFile myFile) {
        this.myFile = myFile;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
