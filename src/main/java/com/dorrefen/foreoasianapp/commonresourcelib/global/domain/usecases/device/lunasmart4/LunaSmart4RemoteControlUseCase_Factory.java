/*
 * Builds LunaSmart4RemoteControlUseCase objects for Dagger from a provider of the repository they
 * need. get() asks that provider and passes the result to newInstance, while create and
 * newInstance let callers build the factory or the use case directly.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.lunasmart4;

import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.LUNASmart4Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LunaSmart4RemoteControlUseCase_Factory implements Factory<LunaSmart4RemoteControlUseCase> {
  private final Provider<LUNASmart4Repository> lunaSmart4RepositoryProvider;

  public LunaSmart4RemoteControlUseCase_Factory(
      Provider<LUNASmart4Repository> lunaSmart4RepositoryProvider) {
    this.lunaSmart4RepositoryProvider = lunaSmart4RepositoryProvider;
  }

  @Override
  public LunaSmart4RemoteControlUseCase get() {
    // Each call builds a new use case; whether the repository is shared between them depends only
    // on what the provider returns.
    return newInstance(lunaSmart4RepositoryProvider.get());
  }

  public static LunaSmart4RemoteControlUseCase_Factory create(
      Provider<LUNASmart4Repository> lunaSmart4RepositoryProvider) {
    return new LunaSmart4RemoteControlUseCase_Factory(lunaSmart4RepositoryProvider);
  }

  public static LunaSmart4RemoteControlUseCase newInstance(
      LUNASmart4Repository lunaSmart4Repository) {
    return new LunaSmart4RemoteControlUseCase(lunaSmart4Repository);
  }
}
