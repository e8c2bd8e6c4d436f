/*
 * Declares one method through which a BrowserActivity instance is handed over for injection.
 */
package com.ez.filemanager.main_code.browser.ui.activities;

public interface BrowserActivity_GeneratedInjector {
  void injectBrowserActivity(BrowserActivity browserActivity);
}
