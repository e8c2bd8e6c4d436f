/*
 * Declares one method through which a RestoredFilesFragment instance is handed over for injection.
 */
package com.ez.filemanager.main_code.restore.fragments;

public interface RestoredFilesFragment_GeneratedInjector {
  void injectRestoredFilesFragment(RestoredFilesFragment restoredFilesFragment);
}
