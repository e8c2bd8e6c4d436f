/*
 * Declares one method through which a CategoryFragment instance is handed over for injection.
 */
package com.ez.filemanager.main_code.restore.fragments;

public interface CategoryFragment_GeneratedInjector {
  void injectCategoryFragment(CategoryFragment categoryFragment);
}
