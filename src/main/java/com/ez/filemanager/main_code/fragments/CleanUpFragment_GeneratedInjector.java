/*
 * Declares one method through which a CleanUpFragment instance is handed over for injection.
 */
package com.ez.filemanager.main_code.fragments;

public interface CleanUpFragment_GeneratedInjector {
  void injectCleanUpFragment(CleanUpFragment cleanUpFragment);
}
