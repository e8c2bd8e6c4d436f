/*
 * Declares injectSpecificFolderActivity, the call Hilt_SpecificFolderActivity makes through
 * AppComponent.
 */
package com.ez.filemanager.main_code.activities;

public interface SpecificFolderActivity_GeneratedInjector {
  void injectSpecificFolderActivity(SpecificFolderActivity specificFolderActivity);
}
