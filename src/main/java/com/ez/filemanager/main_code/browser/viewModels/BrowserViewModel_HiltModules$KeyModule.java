/*
 * Returns the fully qualified class name of BrowserViewModel as a fixed string key.
 */
package com.ez.filemanager.main_code.browser.viewModels;

public final class BrowserViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "com.ez.filemanager.main_code.browser.viewModels.BrowserViewModel";
  }
}
