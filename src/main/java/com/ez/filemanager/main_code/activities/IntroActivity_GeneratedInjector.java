/*
 * Declares one method that takes an IntroActivity to inject into.
 */
package com.ez.filemanager.main_code.activities;

public interface IntroActivity_GeneratedInjector {
  void injectIntroActivity(IntroActivity introActivity);
}
