/*
 * Supplies a ContentResolver. Each get() takes a Context from contextProvider and passes it, with
 * the held RestoreModule, to the module's provideContentResolver. Dagger's Preconditions rejects a
 * null result.
 */
package com.ez.filemanager.main_code.restore.di;

import android.content.ContentResolver;
import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RestoreModule_ProvideContentResolverFactory implements Provider<ContentResolver> {
  private final RestoreModule module;

  private final Provider<Context> contextProvider;

  public RestoreModule_ProvideContentResolverFactory(RestoreModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ContentResolver get() {
    // The Context is fetched from its provider on every call rather than kept in a field.
    return provideContentResolver(module, contextProvider.get());
  }

  /**
   * Can be called without a factory instance, and the same null check applies.
   */
  public static ContentResolver provideContentResolver(RestoreModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideContentResolver(context));
  }
}
