/*
 * Single-method contract a component implements to inject SecureOnBoardingActivity.
 */
package com.ez.filemanager.main_code.vault.activities;

public interface SecureOnBoardingActivity_GeneratedInjector {
  void injectSecureOnBoardingActivity(SecureOnBoardingActivity secureOnBoardingActivity);
}
