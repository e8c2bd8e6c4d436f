/*
 * Declares injectCleanupJunkFilesActivity, the call Hilt_CleanupJunkFilesActivity makes through
 * AppComponent.
 */
package com.ez.filemanager.main_code.activities;

public interface CleanupJunkFilesActivity_GeneratedInjector {
  void injectCleanupJunkFilesActivity(CleanupJunkFilesActivity cleanupJunkFilesActivity);
}
