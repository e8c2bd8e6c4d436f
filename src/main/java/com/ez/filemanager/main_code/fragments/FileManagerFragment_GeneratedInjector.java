/*
 * Declares one method through which a FileManagerFragment instance is handed over for injection.
 */
package com.ez.filemanager.main_code.fragments;

public interface FileManagerFragment_GeneratedInjector {
  void injectFileManagerFragment(FileManagerFragment fileManagerFragment);
}
