/*
 * Declares one method that receives a BrowserActivity for member injection.
 */
package com.ez.filemanager.main_wrapper.browser.ui.activities;

public interface BrowserActivity_GeneratedInjector {
  void injectBrowserActivity(BrowserActivity browserActivity);
}
