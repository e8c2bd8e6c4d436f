/*
 * Exposes the SecurityViewModel class-name string as a javax.inject Provider. Both get() and the
 * static provide() pass it through Dagger's checkNotNullFromProvides, which throws if the value is
 * null.
 */
package com.ez.filemanager.main_code.vault.view_models;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SecurityViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SecurityViewModel_HiltModules$KeyModule.provide());
  }
}
