/*
 * Declares one method through which a RestoreActivity instance is handed over for injection.
 */
package com.ez.filemanager.main_code.restore.activities;

public interface RestoreActivity_GeneratedInjector {
  void injectRestoreActivity(RestoreActivity restoreActivity);
}
