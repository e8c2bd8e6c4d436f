/*
 * Declares injectSelectLanguageActivity, the call Hilt_SelectLanguageActivity makes through
 * AppComponent.
 */
package com.ez.filemanager.main_code.activities;

public interface SelectLanguageActivity_GeneratedInjector {
  void injectSelectLanguageActivity(SelectLanguageActivity selectLanguageActivity);
}
