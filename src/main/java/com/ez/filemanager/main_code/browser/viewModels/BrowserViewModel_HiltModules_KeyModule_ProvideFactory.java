/*
 * Supplies the BrowserViewModel key string, from both get() and the static provide(), after
 * Dagger's null check.
 */
package com.ez.filemanager.main_code.browser.viewModels;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BrowserViewModel_HiltModules_KeyModule_ProvideFactory implements
    Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module returns null; the module returns a literal
    // here.
    return Preconditions.checkNotNullFromProvides(BrowserViewModel_HiltModules$KeyModule.provide());
  }
}
