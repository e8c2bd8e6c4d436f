/*
 * Callback that hands implementers a single boolean result named isAdRewarded.
 */
package com.ez.filemanager.main_code.utils;

public interface IRewardedFeatureListener {
    void setRewardedAdFeatureResult(boolean isAdRewarded);
}
