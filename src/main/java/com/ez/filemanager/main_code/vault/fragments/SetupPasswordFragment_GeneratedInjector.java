/*
 * Declares one method that takes a SetupPasswordFragment to inject into.
 */
package com.ez.filemanager.main_code.vault.fragments;

public interface SetupPasswordFragment_GeneratedInjector {
  void injectSetupPasswordFragment(SetupPasswordFragment setupPasswordFragment);
}
