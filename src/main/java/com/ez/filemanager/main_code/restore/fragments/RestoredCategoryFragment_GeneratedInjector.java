/*
 * Declares one method through which a RestoredCategoryFragment instance is handed over for
 * injection.
 */
package com.ez.filemanager.main_code.restore.fragments;

public interface RestoredCategoryFragment_GeneratedInjector {
  void injectRestoredCategoryFragment(RestoredCategoryFragment restoredCategoryFragment);
}
