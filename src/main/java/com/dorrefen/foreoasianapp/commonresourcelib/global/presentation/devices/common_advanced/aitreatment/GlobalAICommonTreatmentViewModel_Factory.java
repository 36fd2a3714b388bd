/*
 * Builds GlobalAICommonTreatmentViewModel instances for Dagger from eleven providers. The
 * constructor and create only store the providers, and nothing is fetched until get() is called.
 * get() pulls one value from each of ten providers and passes them to the view model constructor
 * through newInstance. It then sets the CommonEventDisposeUtils member through
 * BaseViewModel_MembersInjector, using the eleventh provider. Calling newInstance alone skips that
 * second step, so an instance made that way lacks the member until something injects it.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.aitreatment;

import com.dorrefen.foreoasianapp.commonresourcelib.base.BaseViewModel_MembersInjector;
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils;
import com.dorrefen.foreoasianapp.commonresourcelib.domain.repository.CommonDeviceRepository;
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.ContentRepository;
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.DevicesMonitorUseCase;
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.FindTreatmentUseCase;
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.content.GetDeviceMediaVideoFileUseCase;
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.common.ExecuteTreatmentStepUseCase;
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.common.ReallyStopCommonTreatmentUseCase;
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.common.StartCommonTreatmentUseCase;
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.common.StopCommonTreatmentUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GlobalAICommonTreatmentViewModel_Factory implements Factory<GlobalAICommonTreatmentViewModel> {
  /**
   * One of two ContentRepository providers; it feeds the first constructor argument, while
   * contentRepositoryProvider feeds the ninth. Both have the same type, so swapping them anywhere
   * in this class would still compile but hand each repository to the wrong parameter.
   */
  private final Provider<ContentRepository> defaultContentRepositoryProvider;

  private final Provider<DevicesMonitorUseCase> devicesMonitorUseCaseProvider;

  private final Provider<StartCommonTreatmentUseCase> startCommonTreatmentUseCaseProvider;

  private final Provider<ExecuteTreatmentStepUseCase> executeTreatmentStepUseCaseProvider;

  private final Provider<StopCommonTreatmentUseCase> stopCommonTreatmentUseCaseProvider;

  private final Provider<ReallyStopCommonTreatmentUseCase> reallyStopCommonTreatmentUseCaseProvider;

  private final Provider<GetDeviceMediaVideoFileUseCase> getDeviceMediaVideoFileUseCaseProvider;

  private final Provider<CommonDeviceRepository> repositoryProvider;

  /**
   * Second ContentRepository provider, passed in the ninth position and kept separate from
   * defaultContentRepositoryProvider; nothing here merges the two, so they can resolve to
   * different bindings.
   */
  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<FindTreatmentUseCase> findTreatmentUseCaseProvider;

  /**
   * Not a constructor dependency: get() sets its value only on the finished instance, so it is
   * absent while the view model constructor runs.
   */
  private final Provider<CommonEventDisposeUtils> commonEventDisposeUtilsProvider;

  /**
   * Stores the providers without calling them, so building the factory fetches no dependency.
   * Parameter order must match create and the fields, which matters most for the two same-typed
   * ContentRepository providers.
   */
  public GlobalAICommonTreatmentViewModel_Factory(
      Provider<ContentRepository> defaultContentRepositoryProvider,
      Provider<DevicesMonitorUseCase> devicesMonitorUseCaseProvider,
      Provider<StartCommonTreatmentUseCase> startCommonTreatmentUseCaseProvider,
      Provider<ExecuteTreatmentStepUseCase> executeTreatmentStepUseCaseProvider,
      Provider<StopCommonTreatmentUseCase> stopCommonTreatmentUseCaseProvider,
      Provider<ReallyStopCommonTreatmentUseCase> reallyStopCommonTreatmentUseCaseProvider,
      Provider<GetDeviceMediaVideoFileUseCase> getDeviceMediaVideoFileUseCaseProvider,
      Provider<CommonDeviceRepository> repositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<FindTreatmentUseCase> findTreatmentUseCaseProvider,
      Provider<CommonEventDisposeUtils> commonEventDisposeUtilsProvider) {
    this.defaultContentRepositoryProvider = defaultContentRepositoryProvider;
    this.devicesMonitorUseCaseProvider = devicesMonitorUseCaseProvider;
    this.startCommonTreatmentUseCaseProvider = startCommonTreatmentUseCaseProvider;
    this.executeTreatmentStepUseCaseProvider = executeTreatmentStepUseCaseProvider;
    this.stopCommonTreatmentUseCaseProvider = stopCommonTreatmentUseCaseProvider;
    this.reallyStopCommonTreatmentUseCaseProvider = reallyStopCommonTreatmentUseCaseProvider;
    this.getDeviceMediaVideoFileUseCaseProvider = getDeviceMediaVideoFileUseCaseProvider;
    this.repositoryProvider = repositoryProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.findTreatmentUseCaseProvider = findTreatmentUseCaseProvider;
    this.commonEventDisposeUtilsProvider = commonEventDisposeUtilsProvider;
  }

  /**
   * Every call fetches a value from each provider and returns a new view model. Whether
   * dependencies are shared between calls depends on how each provider is bound.
   */
  @Override
  public GlobalAICommonTreatmentViewModel get() {
    GlobalAICommonTreatmentViewModel instance = newInstance(defaultContentRepositoryProvider.get(), devicesMonitorUseCaseProvider.get(), startCommonTreatmentUseCaseProvider.get(), executeTreatmentStepUseCaseProvider.get(), stopCommonTreatmentUseCaseProvider.get(), reallyStopCommonTreatmentUseCaseProvider.get(), getDeviceMediaVideoFileUseCaseProvider.get(), repositoryProvider.get(), contentRepositoryProvider.get(), findTreatmentUseCaseProvider.get());
    // Member injection has to follow construction because it needs an existing instance. Removing
    // this step leaves the base member unset for every view model obtained through this factory.
    BaseViewModel_MembersInjector.injectCommonEventDisposeUtils(instance, commonEventDisposeUtilsProvider.get());
    return instance;
  }

  /**
   * Static entry point that only wraps the eleven providers in a new factory; no provider is
   * called here.
   */
  public static GlobalAICommonTreatmentViewModel_Factory create(
      Provider<ContentRepository> defaultContentRepositoryProvider,
      Provider<DevicesMonitorUseCase> devicesMonitorUseCaseProvider,
      Provider<StartCommonTreatmentUseCase> startCommonTreatmentUseCaseProvider,
      Provider<ExecuteTreatmentStepUseCase> executeTreatmentStepUseCaseProvider,
      Provider<StopCommonTreatmentUseCase> stopCommonTreatmentUseCaseProvider,
      Provider<ReallyStopCommonTreatmentUseCase> reallyStopCommonTreatmentUseCaseProvider,
      Provider<GetDeviceMediaVideoFileUseCase> getDeviceMediaVideoFileUseCaseProvider,
      Provider<CommonDeviceRepository> repositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<FindTreatmentUseCase> findTreatmentUseCaseProvider,
      Provider<CommonEventDisposeUtils> commonEventDisposeUtilsProvider) {
    return new GlobalAICommonTreatmentViewModel_Factory(defaultContentRepositoryProvider, devicesMonitorUseCaseProvider, startCommonTreatmentUseCaseProvider, executeTreatmentStepUseCaseProvider, stopCommonTreatmentUseCaseProvider, reallyStopCommonTreatmentUseCaseProvider, getDeviceMediaVideoFileUseCaseProvider, repositoryProvider, contentRepositoryProvider, findTreatmentUseCaseProvider, commonEventDisposeUtilsProvider);
  }

  /**
   * Constructs the view model directly from ready values, without providers and without the
   * CommonEventDisposeUtils injection that get() adds afterwards.
   */
  public static GlobalAICommonTreatmentViewModel newInstance(
      ContentRepository defaultContentRepository, DevicesMonitorUseCase devicesMonitorUseCase,
      StartCommonTreatmentUseCase startCommonTreatmentUseCase,
      ExecuteTreatmentStepUseCase executeTreatmentStepUseCase,
      StopCommonTreatmentUseCase stopCommonTreatmentUseCase,
      ReallyStopCommonTreatmentUseCase reallyStopCommonTreatmentUseCase,
      GetDeviceMediaVideoFileUseCase getDeviceMediaVideoFileUseCase,
      CommonDeviceRepository repository, ContentRepository contentRepository,
      FindTreatmentUseCase findTreatmentUseCase) {
    // Arguments pass through in the order they arrive, so defaultContentRepository lands first and
    // contentRepository ninth.
    return new GlobalAICommonTreatmentViewModel(defaultContentRepository, devicesMonitorUseCase, startCommonTreatmentUseCase, executeTreatmentStepUseCase, stopCommonTreatmentUseCase, reallyStopCommonTreatmentUseCase, getDeviceMediaVideoFileUseCase, repository, contentRepository, findTreatmentUseCase);
  }
}
