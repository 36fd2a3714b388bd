/*
 * Runs the main process set-up in a fixed order. First come preferences, toasts and the file
 * downloader, then a Dagger injector over four modules, then the library handlers that receive
 * that injector. Only then does field injection run, after which the injected dispose utilities
 * are given their event implementations. Static fields hold the one instance and flags the screens
 * share, including a pending deep link or push message stored by its setter until read. The
 * Bluetooth job queue is built lazily under the instance lock.
 */
package com.dorrefen.foreoasianapp.app;

import android.content.Context;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.config.Configuration;
import com.dorrefen.common.CommonConfig;
import com.dorrefen.foreoapp.faqcare.data.di.FaqCareDataModuleBinds;
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceConfig;
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceEventDisposeUtils;
import com.dorrefen.foreoasianapp.appresourcelib.base.PresentationConfig;
import com.dorrefen.foreoasianapp.appresourcelib.data.di.AppResourceDataModule;
import com.dorrefen.foreoasianapp.appresourcelib.data.repository.language.AppResourcePhilologyRepositoryFactory;
import com.dorrefen.foreoasianapp.bean.WebActionModel;
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig;
import com.dorrefen.foreoasianapp.commonresourcelib.ViewModelFactory;
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils;
import com.dorrefen.foreoasianapp.commonresourcelib.data.di.CommonDataModule;
import com.dorrefen.foreoasianapp.di.AppInjector;
import com.dorrefen.foreoasianapp.di.ApplicationModule;
import com.dorrefen.foreoasianapp.utils.ToastUtils;
import com.dorrefen.kotlin.commonevent.ApiManagerHandlerImpl;
import com.dorrefen.kotlin.commonevent.AppHelperHandlerImpl;
import com.dorrefen.kotlin.commonevent.AppResourceEventImpl;
import com.dorrefen.kotlin.commonevent.CommonEventImpl;
import com.dorrefen.kotlin.commonevent.CommonHelperHandlerImpl;
import com.dorrefen.kotlin.commonevent.CommonShopImpl;
import com.dorrefen.kotlin.commonevent.CommonUserImpl;
import com.dorrefen.network.ApiManagerConfig;
import com.dorrefen.network.PreferencesUtil;
import com.liulishuo.filedownloader.FileDownloader;
import com.umeng.message.entity.UMessage;
import com.vallator.base.sdk.framework.app.MApplication;

import java.util.Arrays;

import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.StartTreatmentUseCase;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

/**
 * The application: builds the dependency graph, hands the shared libraries the app's side of
 * their events (the bridges in com.dorrefen.kotlin.commonevent) and keeps the app-wide state the
 * screens share. The third-party SDKs start from the splash screen, after the privacy consent.
 */
public class DorrefenApp extends MApplication implements HasAndroidInjector {

    /**
     * Assigned in onCreate; getInstance and get both return it, so both give null before the
     * application is created.
     */
    private static DorrefenApp instance;

    /** Debug screens and the device test flows switch this on. */
    public static boolean debugMode = false;
    public static boolean releaseMode = false;
    public static boolean isShowJump = true;
    public static boolean isConnected = false;

    /** A deep link or push that opened the app, handled once the main screen is up. */
    public static WebActionModel webActionMode;
    public static UMessage uMessage;

    /**
     * These injected fields stay null until injectMembers runs in onMainProcessCreate, so nothing
     * may read them earlier.
     */
    @Inject
    public CommonLibConfig commonLibConfig;
    @Inject
    public AppResourceConfig appResourceConfig;
    /** The factory of the ViewModels the app's own screens take from the graph (MainActivity). */
    @Inject
    public ViewModelFactory factory;
    @Inject
    public CommonEventImpl commonEventImpl;
    @Inject
    AppResourceEventImpl appResourceEventImpl;
    @Inject
    public StartTreatmentUseCase startTreatmentUseCase;
    @Inject
    CommonEventDisposeUtils commonEventDisposeUtils;
    @Inject
    AppResourceEventDisposeUtils appResourceEventDisposeUtils;
    /** Built once: it sets up AppResourcePhilologyRepositoryFactory.myPhilologyRepository, where the UI strings are read. */
    @Inject
    AppResourcePhilologyRepositoryFactory appResourcePhilologyRepositoryFactory;

    private AppInjector injector;
    private JobManager jobManager;

    public static DorrefenApp getInstance() {
        return instance;
    }

    public static DorrefenApp get() {
        return instance;
    }

    /**
     * Only one value is held, so a second call before the first link is read replaces it.
     */
    public static void setWebActionMode(WebActionModel webActionModel) {
        webActionMode = webActionModel;
    }

    /**
     * Same single-slot rule as setWebActionMode: one push message is held and the latest call
     * wins.
     */
    public static void setuMessage(UMessage message) {
        uMessage = message;
    }

    @Override
    public void onCreate() {
        // Set before super.onCreate, so code run from the superclass start-up already finds the
        // instance.
        instance = this;
        super.onCreate();
    }

    @Override
    protected void onMainProcessCreate(Context context) {
        PreferencesUtil.INSTANCE.init(this);
        ToastUtils.init(this);
        FileDownloader.setup(this);
        // The injector must exist before the two helper handlers below, which are constructed with
        // it, and before injectMembers fills this object's fields.
        injector = new AppInjector(this, Arrays.asList(ApplicationModule.class, CommonDataModule.class, AppResourceDataModule.class,
                FaqCareDataModuleBinds.class));
        ApiManagerConfig.INSTANCE.setApiManagerHandler(new ApiManagerHandlerImpl());
        CommonConfig.setHandle(new CommonHelperHandlerImpl(this, injector));
        AppResourceConfig.Companion.setHelperHandler(new AppHelperHandlerImpl(this, injector));
        PresentationConfig.INSTANCE.init(this);
        // Fills every @Inject field above; the lines after it read those fields, so they must stay
        // below this call.
        injector.injectMembers(this);
        commonEventDisposeUtils.setCommonEventInterface(commonEventImpl);
        commonEventDisposeUtils.setCommonUserInterface(new CommonUserImpl());
        commonEventDisposeUtils.setCommonShopInterface(new CommonShopImpl());
        // The same appResourceEventImpl serves as the language hook here and as the app resource
        // hook on the next line.
        CommonEventDisposeUtils.Companion.setLanguageInterface(appResourceEventImpl);
        appResourceEventDisposeUtils.setAppResourceInterface(appResourceEventImpl);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        // Works only after onMainProcessCreate has built the injector; before that, injector is
        // null.
        return injector.getAndroidInjector();
    }

    /** The queue of the Bluetooth jobs, made on first use. */
    public synchronized JobManager getJobManager() {
        // The method is synchronized, so concurrent first calls build a single JobManager with the
        // default configuration and every later call gets that same queue.
        if (jobManager == null) {
            jobManager = new JobManager(new Configuration.Builder(this).build());
        }
        return jobManager;
    }

    /**
     * Returns the injected field, so this is null until onMainProcessCreate has injected it.
     */
    public CommonEventImpl getCommonEventImpl() {
        return commonEventImpl;
    }
}
