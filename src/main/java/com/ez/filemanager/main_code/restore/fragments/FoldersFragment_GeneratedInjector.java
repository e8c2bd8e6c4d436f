/*
 * Declares one method through which a FoldersFragment instance is handed over for injection.
 */
package com.ez.filemanager.main_code.restore.fragments;

public interface FoldersFragment_GeneratedInjector {
  void injectFoldersFragment(FoldersFragment foldersFragment);
}
