/*
 * Builds GlobalBearFamilyTreatmentViewModel objects for the Dagger graph from five dependencies.
 * The constructor, or create, only stores one javax.inject Provider per dependency, so nothing is
 * resolved when the factory is built. Each call to get() asks every provider for a value and
 * passes the five results to newInstance, which calls the view model's constructor. Callers that
 * already hold the dependencies can call newInstance directly and skip the providers.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.bear_family.treatment;

import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.ContentRepository;
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.DevicesMonitorUseCase;
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.content.GetDeviceMediaVideoFileUseCase;
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.bear.treatments.StartBearFamilyTreatmentUseCase;
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.bear.treatments.StopBearFamilyTreatmentUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GlobalBearFamilyTreatmentViewModel_Factory implements Factory<GlobalBearFamilyTreatmentViewModel> {
  /**
   * Providers are held instead of resolved objects, so each get() reads them again; whether that
   * gives a shared or a fresh dependency depends on how each binding is scoped in the graph.
   */
  private final Provider<DevicesMonitorUseCase> devicesMonitorUseCaseProvider;

  private final Provider<StartBearFamilyTreatmentUseCase> startBearFamilyTreatmentUseCaseProvider;

  private final Provider<StopBearFamilyTreatmentUseCase> stopBearFamilyTreatmentUseCaseProvider;

  private final Provider<GetDeviceMediaVideoFileUseCase> getDeviceMediaVideoFileUseCaseProvider;

  private final Provider<ContentRepository> defaultContentRepositoryProvider;

  public GlobalBearFamilyTreatmentViewModel_Factory(
      Provider<DevicesMonitorUseCase> devicesMonitorUseCaseProvider,
      Provider<StartBearFamilyTreatmentUseCase> startBearFamilyTreatmentUseCaseProvider,
      Provider<StopBearFamilyTreatmentUseCase> stopBearFamilyTreatmentUseCaseProvider,
      Provider<GetDeviceMediaVideoFileUseCase> getDeviceMediaVideoFileUseCaseProvider,
      Provider<ContentRepository> defaultContentRepositoryProvider) {
    // Each provider is stored exactly as passed, with no null check, so a null provider only
    // surfaces when get() dereferences it.
    this.devicesMonitorUseCaseProvider = devicesMonitorUseCaseProvider;
    this.startBearFamilyTreatmentUseCaseProvider = startBearFamilyTreatmentUseCaseProvider;
    this.stopBearFamilyTreatmentUseCaseProvider = stopBearFamilyTreatmentUseCaseProvider;
    this.getDeviceMediaVideoFileUseCaseProvider = getDeviceMediaVideoFileUseCaseProvider;
    this.defaultContentRepositoryProvider = defaultContentRepositoryProvider;
  }

  @Override
  public GlobalBearFamilyTreatmentViewModel get() {
    // Java evaluates arguments left to right, so the providers are queried in constructor order,
    // devices monitor first and content repository last, and every call returns a new view model
    // because newInstance always uses new.
    return newInstance(devicesMonitorUseCaseProvider.get(), startBearFamilyTreatmentUseCaseProvider.get(), stopBearFamilyTreatmentUseCaseProvider.get(), getDeviceMediaVideoFileUseCaseProvider.get(), defaultContentRepositoryProvider.get());
  }

  public static GlobalBearFamilyTreatmentViewModel_Factory create(
      Provider<DevicesMonitorUseCase> devicesMonitorUseCaseProvider,
      Provider<StartBearFamilyTreatmentUseCase> startBearFamilyTreatmentUseCaseProvider,
      Provider<StopBearFamilyTreatmentUseCase> stopBearFamilyTreatmentUseCaseProvider,
      Provider<GetDeviceMediaVideoFileUseCase> getDeviceMediaVideoFileUseCaseProvider,
      Provider<ContentRepository> defaultContentRepositoryProvider) {
    // Equivalent to the public constructor, with the same argument order.
    return new GlobalBearFamilyTreatmentViewModel_Factory(devicesMonitorUseCaseProvider, startBearFamilyTreatmentUseCaseProvider, stopBearFamilyTreatmentUseCaseProvider, getDeviceMediaVideoFileUseCaseProvider, defaultContentRepositoryProvider);
  }

  public static GlobalBearFamilyTreatmentViewModel newInstance(
      DevicesMonitorUseCase devicesMonitorUseCase,
      StartBearFamilyTreatmentUseCase startBearFamilyTreatmentUseCase,
      StopBearFamilyTreatmentUseCase stopBearFamilyTreatmentUseCase,
      GetDeviceMediaVideoFileUseCase getDeviceMediaVideoFileUseCase,
      ContentRepository defaultContentRepository) {
    // Arguments go to the constructor positionally; the five types all differ, so a reordering
    // here fails to compile instead of silently swapping dependencies.
    return new GlobalBearFamilyTreatmentViewModel(devicesMonitorUseCase, startBearFamilyTreatmentUseCase, stopBearFamilyTreatmentUseCase, getDeviceMediaVideoFileUseCase, defaultContentRepository);
  }
}
