/*
 * Pairs a list-type string with a list of MyFile. The constructor sets both and the getters read
 * them.
 */
package com.ez.filemanager.main_code.utils;

import com.ez.filemanager.main_code.browser.models.MyFile;

import java.util.List;

public class RecentFileModel {

    String listType;

    public RecentFileModel(String listType, List<MyFile> myFileList) {
        this.listType = listType;
        this.myFileList = myFileList;
    }

    /**
     * Declared after the constructor but still assigned by it; the list is held by reference.
     */
    List<MyFile> myFileList;


    public List<MyFile> getFilesList() {
        return myFileList;
    }

    public String getListType() {
        return listType;
    }
}
