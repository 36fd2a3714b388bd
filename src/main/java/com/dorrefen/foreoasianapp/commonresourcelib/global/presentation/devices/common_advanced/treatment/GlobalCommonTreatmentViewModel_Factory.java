/*
 * Builds GlobalCommonTreatmentViewModel instances for Dagger from ten providers, following the
 * same two-step path as the AI treatment factory. It differs by taking an Android Context first
 * and by having no ReallyStopCommonTreatmentUseCase or second ContentRepository. Nothing is
 * fetched until get(), which pulls nine values into the constructor through newInstance and then
 * sets the CommonEventDisposeUtils member through BaseViewModel_MembersInjector. Calling
 * newInstance alone leaves that member unset.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment;

import android.content.Context;

import com.dorrefen.foreoasianapp.commonresourcelib.base.BaseViewModel_MembersInjector;
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils;
import com.dorrefen.foreoasianapp.commonresourcelib.domain.repository.CommonDeviceRepository;
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.ContentRepository;
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.DevicesMonitorUseCase;
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.FindTreatmentUseCase;
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.content.GetDeviceMediaVideoFileUseCase;
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.common.ExecuteTreatmentStepUseCase;
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.common.StartCommonTreatmentUseCase;
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.common.StopCommonTreatmentUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GlobalCommonTreatmentViewModel_Factory implements Factory<GlobalCommonTreatmentViewModel> {
  /**
   * Provides the Context handed first to the view model; which Context comes back, and how long it
   * lives, is decided by its binding, not here.
   */
  private final Provider<Context> contextProvider;

  private final Provider<DevicesMonitorUseCase> devicesMonitorUseCaseProvider;

  private final Provider<StartCommonTreatmentUseCase> startCommonTreatmentUseCaseProvider;

  private final Provider<ExecuteTreatmentStepUseCase> executeTreatmentStepUseCaseProvider;

  private final Provider<StopCommonTreatmentUseCase> stopCommonTreatmentUseCaseProvider;

  private final Provider<GetDeviceMediaVideoFileUseCase> getDeviceMediaVideoFileUseCaseProvider;

  private final Provider<CommonDeviceRepository> repositoryProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<FindTreatmentUseCase> findTreatmentUseCaseProvider;

  /**
   * Used only after construction in get() and never passed to the view model constructor, so
   * constructor code cannot see its value.
   */
  private final Provider<CommonEventDisposeUtils> commonEventDisposeUtilsProvider;

  /**
   * Only stores the providers. Every parameter type differs, so a misordered argument fails to
   * compile rather than silently wiring the wrong dependency.
   */
  public GlobalCommonTreatmentViewModel_Factory(Provider<Context> contextProvider,
      Provider<DevicesMonitorUseCase> devicesMonitorUseCaseProvider,
      Provider<StartCommonTreatmentUseCase> startCommonTreatmentUseCaseProvider,
      Provider<ExecuteTreatmentStepUseCase> executeTreatmentStepUseCaseProvider,
      Provider<StopCommonTreatmentUseCase> stopCommonTreatmentUseCaseProvider,
      Provider<GetDeviceMediaVideoFileUseCase> getDeviceMediaVideoFileUseCaseProvider,
      Provider<CommonDeviceRepository> repositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<FindTreatmentUseCase> findTreatmentUseCaseProvider,
      Provider<CommonEventDisposeUtils> commonEventDisposeUtilsProvider) {
    this.contextProvider = contextProvider;
    this.devicesMonitorUseCaseProvider = devicesMonitorUseCaseProvider;
    this.startCommonTreatmentUseCaseProvider = startCommonTreatmentUseCaseProvider;
    this.executeTreatmentStepUseCaseProvider = executeTreatmentStepUseCaseProvider;
    this.stopCommonTreatmentUseCaseProvider = stopCommonTreatmentUseCaseProvider;
    this.getDeviceMediaVideoFileUseCaseProvider = getDeviceMediaVideoFileUseCaseProvider;
    this.repositoryProvider = repositoryProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.findTreatmentUseCaseProvider = findTreatmentUseCaseProvider;
    this.commonEventDisposeUtilsProvider = commonEventDisposeUtilsProvider;
  }

  /**
   * Each call fetches every dependency again and returns a distinct view model; whether
   * dependencies are shared between calls depends on each provider's scope.
   */
  @Override
  public GlobalCommonTreatmentViewModel get() {
    // The nine constructor values are gathered first; commonEventDisposeUtilsProvider is not
    // called until the instance exists.
    GlobalCommonTreatmentViewModel instance = newInstance(contextProvider.get(), devicesMonitorUseCaseProvider.get(), startCommonTreatmentUseCaseProvider.get(), executeTreatmentStepUseCaseProvider.get(), stopCommonTreatmentUseCaseProvider.get(), getDeviceMediaVideoFileUseCaseProvider.get(), repositoryProvider.get(), contentRepositoryProvider.get(), findTreatmentUseCaseProvider.get());
    // Without this step a view model from this factory would lack the base member that the members
    // injector otherwise supplies.
    BaseViewModel_MembersInjector.injectCommonEventDisposeUtils(instance, commonEventDisposeUtilsProvider.get());
    return instance;
  }

  /**
   * Static entry point that wraps the ten providers in a new factory without calling any of them.
   */
  public static GlobalCommonTreatmentViewModel_Factory create(Provider<Context> contextProvider,
      Provider<DevicesMonitorUseCase> devicesMonitorUseCaseProvider,
      Provider<StartCommonTreatmentUseCase> startCommonTreatmentUseCaseProvider,
      Provider<ExecuteTreatmentStepUseCase> executeTreatmentStepUseCaseProvider,
      Provider<StopCommonTreatmentUseCase> stopCommonTreatmentUseCaseProvider,
      Provider<GetDeviceMediaVideoFileUseCase> getDeviceMediaVideoFileUseCaseProvider,
      Provider<CommonDeviceRepository> repositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<FindTreatmentUseCase> findTreatmentUseCaseProvider,
      Provider<CommonEventDisposeUtils> commonEventDisposeUtilsProvider) {
    return new GlobalCommonTreatmentViewModel_Factory(contextProvider, devicesMonitorUseCaseProvider, startCommonTreatmentUseCaseProvider, executeTreatmentStepUseCaseProvider, stopCommonTreatmentUseCaseProvider, getDeviceMediaVideoFileUseCaseProvider, repositoryProvider, contentRepositoryProvider, findTreatmentUseCaseProvider, commonEventDisposeUtilsProvider);
  }

  /**
   * Builds the view model straight from values, skipping the providers and the member injection.
   * Callers using it directly must inject CommonEventDisposeUtils themselves, for example through
   * GlobalCommonTreatmentViewModel_MembersInjector.
   */
  public static GlobalCommonTreatmentViewModel newInstance(Context context,
      DevicesMonitorUseCase devicesMonitorUseCase,
      StartCommonTreatmentUseCase startCommonTreatmentUseCase,
      ExecuteTreatmentStepUseCase executeTreatmentStepUseCase,
      StopCommonTreatmentUseCase stopCommonTreatmentUseCase,
      GetDeviceMediaVideoFileUseCase getDeviceMediaVideoFileUseCase,
      CommonDeviceRepository repository, ContentRepository contentRepository,
      FindTreatmentUseCase findTreatmentUseCase) {
    // Arguments pass through in arrival order, Context first and FindTreatmentUseCase last.
    return new GlobalCommonTreatmentViewModel(context, devicesMonitorUseCase, startCommonTreatmentUseCase, executeTreatmentStepUseCase, stopCommonTreatmentUseCase, getDeviceMediaVideoFileUseCase, repository, contentRepository, findTreatmentUseCase);
  }
}
