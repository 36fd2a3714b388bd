/*
 * Supplies a SharedPreferencesManager to Dagger: get() pulls a Context from the injected provider
 * and hands it to the module's provide method, whose result must not be null.
 */
package com.dorrefen.foreoasianapp.di;

import android.content.Context;

import com.dorrefen.foreoasianapp.appresourcelib.utils.SharedPreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideSharedPreferencesManagerFactory implements Factory<SharedPreferencesManager> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideSharedPreferencesManagerFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferencesManager get() {
    // Each call fetches a Context from the provider and invokes the module again; nothing is
    // cached in this factory.
    return provideSharedPreferencesManager(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideSharedPreferencesManagerFactory create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideSharedPreferencesManagerFactory(module, contextProvider);
  }

  public static SharedPreferencesManager provideSharedPreferencesManager(ApplicationModule instance,
      Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so null
    // never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferencesManager(context));
  }
}
