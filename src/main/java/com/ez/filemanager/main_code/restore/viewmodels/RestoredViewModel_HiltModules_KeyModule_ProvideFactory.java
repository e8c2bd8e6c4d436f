/*
 * Supplies the RestoredViewModel key string, from both get() and the static provide(), after
 * Dagger's null check.
 */
package com.ez.filemanager.main_code.restore.viewmodels;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RestoredViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RestoredViewModel_HiltModules$KeyModule.provide());
  }
}
