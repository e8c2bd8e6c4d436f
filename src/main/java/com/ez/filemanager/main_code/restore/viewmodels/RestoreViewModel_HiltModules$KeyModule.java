/*
 * Returns the fully qualified class name of RestoreViewModel as a fixed string key.
 */
package com.ez.filemanager.main_code.restore.viewmodels;

public final class RestoreViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "com.ez.filemanager.main_code.restore.viewmodels.RestoreViewModel";
  }
}
