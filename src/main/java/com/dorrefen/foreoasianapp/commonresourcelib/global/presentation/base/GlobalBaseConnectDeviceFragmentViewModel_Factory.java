/*
 * Builds GlobalBaseConnectDeviceFragmentViewModel instances for Dagger from eight providers. Seven
 * supply constructor arguments. The eighth, CommonEventDisposeUtils, is not a constructor argument
 * and is set afterwards through BaseViewModel_MembersInjector, so get() creates the object with
 * newInstance first and injects the member second. Every get() produces a new view model whose
 * dependencies are fetched at that moment. create and newInstance are static entry points that
 * build the factory from providers or the view model from ready values.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base;

import android.content.Context;

import com.dorrefen.foreoasianapp.commonresourcelib.base.BaseViewModel_MembersInjector;
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils;
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.ContentRepository;
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.DevicesRepository;
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.OtaRepository;
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.ConnectDevicesUseCase;
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.PostUsageLogUseCase;
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.ReadUsageLogUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GlobalBaseConnectDeviceFragmentViewModel_Factory implements Factory<GlobalBaseConnectDeviceFragmentViewModel> {
  /**
   * The providers for the seven constructor arguments are kept in the same order as the
   * newInstance parameters.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ConnectDevicesUseCase> connectDevicesUseCaseProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  private final Provider<OtaRepository> otaRepositoryProvider;

  private final Provider<PostUsageLogUseCase> postUsageLogUseCaseProvider;

  private final Provider<ReadUsageLogUseCase> readUsageLogUseCaseProvider;

  /**
   * Held apart from the others because this dependency is injected as a member after construction
   * rather than passed to the constructor.
   */
  private final Provider<CommonEventDisposeUtils> commonEventDisposeUtilsProvider;

  /**
   * The parameter order must match create and the field list; providers are stored as given, and
   * nothing is fetched yet.
   */
  public GlobalBaseConnectDeviceFragmentViewModel_Factory(Provider<Context> contextProvider,
      Provider<ConnectDevicesUseCase> connectDevicesUseCaseProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<OtaRepository> otaRepositoryProvider,
      Provider<PostUsageLogUseCase> postUsageLogUseCaseProvider,
      Provider<ReadUsageLogUseCase> readUsageLogUseCaseProvider,
      Provider<CommonEventDisposeUtils> commonEventDisposeUtilsProvider) {
    this.contextProvider = contextProvider;
    this.connectDevicesUseCaseProvider = connectDevicesUseCaseProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.otaRepositoryProvider = otaRepositoryProvider;
    this.postUsageLogUseCaseProvider = postUsageLogUseCaseProvider;
    this.readUsageLogUseCaseProvider = readUsageLogUseCaseProvider;
    this.commonEventDisposeUtilsProvider = commonEventDisposeUtilsProvider;
  }

  @Override
  public GlobalBaseConnectDeviceFragmentViewModel get() {
    // Arguments are fetched in constructor order: context, the connect-devices use case, the
    // content, devices and OTA repositories, then the post and read usage-log use cases. Every
    // argument has a distinct type, so a misordered argument fails to compile rather than binding
    // the wrong dependency.
    GlobalBaseConnectDeviceFragmentViewModel instance = newInstance(contextProvider.get(), connectDevicesUseCaseProvider.get(), contentRepositoryProvider.get(), devicesRepositoryProvider.get(), otaRepositoryProvider.get(), postUsageLogUseCaseProvider.get(), readUsageLogUseCaseProvider.get());
    // This runs after construction, so the view model's constructor cannot rely on this factory
    // having set CommonEventDisposeUtils.
    BaseViewModel_MembersInjector.injectCommonEventDisposeUtils(instance, commonEventDisposeUtilsProvider.get());
    return instance;
  }

  public static GlobalBaseConnectDeviceFragmentViewModel_Factory create(
      Provider<Context> contextProvider,
      Provider<ConnectDevicesUseCase> connectDevicesUseCaseProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<OtaRepository> otaRepositoryProvider,
      Provider<PostUsageLogUseCase> postUsageLogUseCaseProvider,
      Provider<ReadUsageLogUseCase> readUsageLogUseCaseProvider,
      Provider<CommonEventDisposeUtils> commonEventDisposeUtilsProvider) {
    return new GlobalBaseConnectDeviceFragmentViewModel_Factory(contextProvider, connectDevicesUseCaseProvider, contentRepositoryProvider, devicesRepositoryProvider, otaRepositoryProvider, postUsageLogUseCaseProvider, readUsageLogUseCaseProvider, commonEventDisposeUtilsProvider);
  }

  /**
   * Takes ready values and skips member injection, so an object built here alone has no
   * CommonEventDisposeUtils set by this class.
   */
  public static GlobalBaseConnectDeviceFragmentViewModel newInstance(Context context,
      ConnectDevicesUseCase connectDevicesUseCase, ContentRepository contentRepository,
      DevicesRepository devicesRepository, OtaRepository otaRepository,
      PostUsageLogUseCase postUsageLogUseCase, ReadUsageLogUseCase readUsageLogUseCase) {
    return new GlobalBaseConnectDeviceFragmentViewModel(context, connectDevicesUseCase, contentRepository, devicesRepository, otaRepository, postUsageLogUseCase, readUsageLogUseCase);
  }
}
