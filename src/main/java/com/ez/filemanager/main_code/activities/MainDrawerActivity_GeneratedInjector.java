/*
 * Declares injectMainDrawerActivity, the call Hilt_MainDrawerActivity makes through AppComponent.
 */
package com.ez.filemanager.main_code.activities;

public interface MainDrawerActivity_GeneratedInjector {
  void injectMainDrawerActivity(MainDrawerActivity mainDrawerActivity);
}
