/*
 * Declares one method through which a ScannedFilesFragment instance is handed over for injection.
 */
package com.ez.filemanager.main_code.restore.fragments;

public interface ScannedFilesFragment_GeneratedInjector {
  void injectScannedFilesFragment(ScannedFilesFragment scannedFilesFragment);
}
