/*
 * Declares one method through which a BrowseFolderActivity instance is handed over for injection.
 */
package com.ez.filemanager.main_code.browser.ui.activities;

public interface BrowseFolderActivity_GeneratedInjector {
  void injectBrowseFolderActivity(BrowseFolderActivity browseFolderActivity);
}
