package com.ez.filemanager.MainWrapper.utils;

/**
 * Callback that tells the caller whether an open ad failed.
 */
public interface IOpenAdListener {

    void isOpenAdFailed(boolean isOpenAdFailed);


}
