/*
 * Declares injectLargeFilesActivity, the call Hilt_LargeFilesActivity makes through AppComponent
 * before onCreate.
 */
package com.ez.filemanager.main_code.activities;

public interface LargeFilesActivity_GeneratedInjector {
  void injectLargeFilesActivity(LargeFilesActivity largeFilesActivity);
}
