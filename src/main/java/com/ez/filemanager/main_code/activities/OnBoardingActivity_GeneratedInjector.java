/*
 * Declares injectOnBoardingActivity, the call Hilt_OnBoardingActivity makes through AppComponent.
 */
package com.ez.filemanager.main_code.activities;

public interface OnBoardingActivity_GeneratedInjector {
  void injectOnBoardingActivity(OnBoardingActivity onBoardingActivity);
}
