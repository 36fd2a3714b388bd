/*
 * Builds AppResourcePhilologyRepositoryFactory objects for Dagger from two providers: one for a
 * LanguageCodeUseCase and one for an Android Context. create wraps the providers once. Each get
 * call reads both providers and passes the values to newInstance, which calls the constructor.
 * This class keeps no instance between calls.
 */
package com.dorrefen.foreoasianapp.appresourcelib.data.repository.language;

import android.content.Context;

import com.dorrefen.foreoasianapp.appresourcelib.domain.usecase.LanguageCodeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppResourcePhilologyRepositoryFactory_Factory implements Factory<AppResourcePhilologyRepositoryFactory> {
  private final Provider<LanguageCodeUseCase> languageCodeUseCaseProvider;

  private final Provider<Context> contextProvider;

  public AppResourcePhilologyRepositoryFactory_Factory(
      Provider<LanguageCodeUseCase> languageCodeUseCaseProvider,
      Provider<Context> contextProvider) {
    this.languageCodeUseCaseProvider = languageCodeUseCaseProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppResourcePhilologyRepositoryFactory get() {
    // Providers are read in constructor argument order, use case first, and a new object is built
    // on every call.
    return newInstance(languageCodeUseCaseProvider.get(), contextProvider.get());
  }

  public static AppResourcePhilologyRepositoryFactory_Factory create(
      Provider<LanguageCodeUseCase> languageCodeUseCaseProvider,
      Provider<Context> contextProvider) {
    return new AppResourcePhilologyRepositoryFactory_Factory(languageCodeUseCaseProvider, contextProvider);
  }

  public static AppResourcePhilologyRepositoryFactory newInstance(
      LanguageCodeUseCase languageCodeUseCase, Context context) {
    return new AppResourcePhilologyRepositoryFactory(languageCodeUseCase, context);
  }
}
