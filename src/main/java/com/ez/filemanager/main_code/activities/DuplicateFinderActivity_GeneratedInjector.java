/*
 * Declares injectDuplicateFinderActivity, the call Hilt_DuplicateFinderActivity makes through
 * AppComponent.
 */
package com.ez.filemanager.main_code.activities;

public interface DuplicateFinderActivity_GeneratedInjector {
  void injectDuplicateFinderActivity(DuplicateFinderActivity duplicateFinderActivity);
}
