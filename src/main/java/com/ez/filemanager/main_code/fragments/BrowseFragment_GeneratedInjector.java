/*
 * Declares one method through which a BrowseFragment instance is handed over for injection.
 */
package com.ez.filemanager.main_code.fragments;

public interface BrowseFragment_GeneratedInjector {
  void injectBrowseFragment(BrowseFragment browseFragment);
}
