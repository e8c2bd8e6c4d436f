/*
 * Declares one method that takes an AskPasswordFragment to inject into.
 */
package com.ez.filemanager.main_code.vault.fragments;

public interface AskPasswordFragment_GeneratedInjector {
  void injectAskPasswordFragment(AskPasswordFragment askPasswordFragment);
}
