/*
 * Sets up the app's language, UI strings and regional data, driven by LiveData fields held in the
 * companion object. Constructing the singleton in the main process initialises shared utilities
 * and registers permanent observers; setting those values then starts background use-case calls on
 * GlobalScope. Setting defaultLangCode applies a locale, stores the bundled UI strings and loads
 * the language list. Those steps can set languageCode, whose observer requests UI strings and,
 * depending on groupVersion, region, currency and AI chat data. Setting groupVersion fetches
 * regulation and tab tables, and the companion's theme getters need setHelperHandler to have been
 * called first.
 */
package com.dorrefen.foreoasianapp.appresourcelib.base

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.LocaleList
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import com.dorrefen.common.Result
import com.dorrefen.common.model.LanguageBean
import com.dorrefen.common.model.SelectLanguageEntity
import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.foreoasianapp.appresourcelib.R
import com.dorrefen.foreoasianapp.appresourcelib.bean.AppHelperHandler
import com.dorrefen.foreoasianapp.appresourcelib.bean.AppResourceSplashPageHandler
import com.dorrefen.foreoasianapp.appresourcelib.bean.AppResourceType
import com.dorrefen.foreoasianapp.appresourcelib.bean.AppResourceUIStringProvider
import com.dorrefen.foreoasianapp.appresourcelib.bean.AppResourceUserProvider
import com.dorrefen.foreoasianapp.appresourcelib.data.repository.language.AppResourcePhilologyRepositoryFactory
import com.dorrefen.foreoasianapp.appresourcelib.domain.AppResourceCurrencySymbolFactory
import com.dorrefen.foreoasianapp.appresourcelib.domain.repository.AppResourceRepository
import com.dorrefen.foreoasianapp.appresourcelib.domain.usecase.CheckAppVersionUseCase
import com.dorrefen.foreoasianapp.appresourcelib.domain.usecase.GetAIChatConfigUseCase
import com.dorrefen.foreoasianapp.appresourcelib.domain.usecase.GetAllBrandProductRegulationListUseCase
import com.dorrefen.foreoasianapp.appresourcelib.domain.usecase.GetAllGlobalAppTableListUseCase
import com.dorrefen.foreoasianapp.appresourcelib.domain.usecase.GetAllProductRegulationListUseCase
import com.dorrefen.foreoasianapp.appresourcelib.domain.usecase.GetCurrencySymbolListUseCase
import com.dorrefen.foreoasianapp.appresourcelib.domain.usecase.SupportedLanguageCase
import com.dorrefen.foreoasianapp.appresourcelib.utils.BottomNavigationHelper
import com.dorrefen.foreoasianapp.commonresourcelib.utils.DoElse
import com.dorrefen.foreoasianapp.commonresourcelib.utils.Else
import com.dorrefen.foreoasianapp.commonresourcelib.utils.FileUtil
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.MyMutableLiveData
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.MySingleLiveEvent
import com.dorrefen.foreoasianapp.commonresourcelib.utils.NotDoElse
import com.dorrefen.network.PreferencesUtil
import com.dorrefen.foreoasianapp.appresourcelib.utils.writeProductRegulationLocal
import com.dorrefen.foreoasianapp.appresourcelib.utils.writeUpdateAppConfigLocal
import com.dorrefen.network.ApiManager

import java.util.Locale

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A singleton whose constructor has side effects: the first injection registers the observers and
 * writes the update config, so later injections reuse one instance and do not register the
 * observers a second time.
 */
@Singleton
class AppResourceConfig @Inject constructor(
    private val application: Application,
    private val getAllProductRegulationListUseCase: GetAllProductRegulationListUseCase,
    private val getAllBrandProductRegulationListUseCase: GetAllBrandProductRegulationListUseCase,
    private val getAllGlobalAppTableListUseCase: GetAllGlobalAppTableListUseCase,
    private val getSupportLanguageListCase: SupportedLanguageCase,
    private val appResourceRepository: AppResourceRepository,
    private val appResourceEventDisposeUtils: AppResourceEventDisposeUtils,
    private val checkAppVersionUseCase: CheckAppVersionUseCase,
    private val getCurrencySymbolListUseCase: GetCurrencySymbolListUseCase,
    private val getAIChatConfigUseCase: GetAIChatConfigUseCase
) {
    /**
     * Called with a fragment as receiver and a String argument; stays null until
     * configLoginActivityHandler stores a block.
     */
    var openLoginActivityHandler: (AppResourceBaseFragment.(String) -> Unit)? = null
    var appResourceUserProvider: AppResourceUserProvider? = null
    var appResourceUIStringProvider: AppResourceUIStringProvider? = null
    var appResourceSplashPageHandler: AppResourceSplashPageHandler? = null
    /**
     * Static setup and observers run only when the process name equals the package name. A
     * secondary process, or a failed lookup returning an empty string, skips them, but
     * writeUpdateAppConfigLocal still runs in every process.
     */
    init {
        val currentProcessName = getCurProcessName()
        val packageName = application.packageName
        if (currentProcessName == packageName) {
            PresentationConfig.init(application)
            PreferencesUtil.init(application)
            staticApplication = application
            // Seeds the API language from the factory before any languageCode value arrives, so
            // early requests carry a language.
            ApiManager.language = AppResourcePhilologyRepositoryFactory.language
            setObserver()
        }
        writeUpdateAppConfigLocal()
    }

    /**
     * Reads the bundled update-config JSON and passes it on; the inner call takes an argument and
     * has Application as its receiver, so it resolves to the imported extension, not to this
     * method.
     */
    private fun writeUpdateAppConfigLocal() {
        val appConfigJson = FileUtil.getJson(
            application,
            "app_resource_update_app_config.json"
        )
        application.writeUpdateAppConfigLocal(appConfigJson)
    }


    /**
     * The observers are never removed, so they last as long as the process; each reacts only to
     * non-empty values.
     */
    private fun setObserver() {
        defaultLangCode.observeForever {
            if (!it.isNullOrEmpty()) {
                // 配置本地app语言
                configurationLocalLanguage(it)
                // 填充语言资源
                setDefaultUiStringResources(it)
                // 获取支持语种列表
                getSupportLanguageList()
            }
        }
        // Each non-empty language first updates the factory and ApiManager, so the requests
        // started below already use the new language.
        languageCode.observeForever {
            if (!it.isNullOrEmpty()) {
                AppResourcePhilologyRepositoryFactory.language = it
                ApiManager.language = it
                // 获取UI字符
                if (updateLanguageCodeRequestUiString) {
                    getUiString()
                } else {
                    updateLanguageCodeRequestUiString = true
                }
                // -------------------------------- 刷新最新的区域配置表 -------------------------
                // 获取地域配置
                if (groupVersion.value == "dorrefen_app_global" ||
                    groupVersion.value == "dorrefen_app_china") {
                    appResourceEventDisposeUtils.appResourceInterface?.getLatestGlobalMultiMaskFieldData()
                }
                // -------------------------------- 刷新最新的区域配置表 -------------------------
                if (groupVersion.value == "dorrefen_app_global" ||
                    groupVersion.value == "faq_app_global") {
                    getCurrencySymbolList()
                }
                if (groupVersion.value == "dorrefen_app_global") {
                    getAIChatConfig()
                }
            }
        }
        // --------------------------------  刷新最新的群组配置表和群组下所有品牌的合规指标表-----------------------------
        groupVersion.observeForever {
            if (!it.isNullOrEmpty()) {
                // The brand regulation list is fetched for every non-empty group except
                // dorrefen_app_china.
                if (groupVersion.value != "dorrefen_app_china") {
                    getAllBrandProductRegulationList()
                }
                if (groupVersion.value == "dorrefen_app_global" ||
                        groupVersion.value == "faq_app_global") {
                    getAllGlobalAppTableList()
                }
            }
        }
        // --------------------------------  刷新最新的群组配置表和群组下所有品牌的合规指标表-----------------------------
    }

    /**
     * The language is lowercased only for matching: "TC" or "tc" becomes "zh-hant" and "zh"
     * becomes "zh-hans", while other codes such as "EN" pass through unchanged.
     */
    private fun getCurrencySymbolList() = GlobalScope.launch(Dispatchers.IO) {
        val language = AppResourcePhilologyRepositoryFactory.language
        val params = GetCurrencySymbolListUseCase.Params(
            application,
            when (language.lowercase()) {
                "tc" -> "zh-hant"
                "zh" -> "zh-hans"
                else -> language
            }
        )
        // The fetched list is handed to the currency factory without checking the result here.
        val entity = getCurrencySymbolListUseCase.invoke(params)
        AppResourceCurrencySymbolFactory.setCurrencySymbolList(entity)
    }

    private fun getAIChatConfig() = GlobalScope.launch(Dispatchers.IO) {
        getAIChatConfigUseCase.invoke(Unit)
    }

    /**
     * Runs on an IO coroutine because storing the default strings goes through the repository.
     */
    private fun setDefaultUiStringResources(it: String?) {
        GlobalScope.launch(Dispatchers.IO) {
            loadDefaultUiStrings(it, this@AppResourceConfig)
        }
    }

    /**
     * Only the exact code "zh" selects Locale.CHINA; any other code, including "zh-hant", falls
     * back to Locale.US. The application's own configuration object is changed and then applied
     * with updateConfiguration.
     */
    private fun configurationLocalLanguage(it: String) {
        if (it == "zh") {
            val metrics = application.resources.displayMetrics
            val configuration = application.resources.configuration
            configuration.setLocale(Locale.CHINA)
            configuration.setLocales(LocaleList(Locale.CHINA))
            application.createConfigurationContext(configuration)
            application.resources.updateConfiguration(configuration, metrics)
        } else {
            val metrics = application.resources.displayMetrics
            val configuration = application.resources.configuration
            configuration.setLocale(Locale.US)
            configuration.setLocales(LocaleList(Locale.US))
            application.createConfigurationContext(configuration)
            application.resources.updateConfiguration(configuration, metrics)
        }
    }

    /**
     * Picks a language list from the server response, the cache or the bundled file, and then
     * fills the factory list.
     */
    private fun getSupportLanguageList() {
        GlobalScope.launch(Dispatchers.IO) {
            when(val resultSupportLanguageResult = getSupportLanguageListCase.invoke(Unit)) {
                is Result.Success -> {
                    var multiLanguageList: List<LanguageBean> = mutableListOf()
                    val response = resultSupportLanguageResult.data
                    // On a successful response the list is cached as JSON before use, so a later
                    // failure can read it back.
                    val languageListResult: Else = if (response.success) {
                        val languageList = GsonUtil.toJsonString(response.data)
                        PreferencesUtil.saveValue(
                            "multi_language_list_file_key",
                            languageList ?: ""
                        )
                        multiLanguageList = response.data.toMutableList()
                        NotDoElse(response.success)
                    } else {
                        DoElse(response.success)
                    }
                    // 接口返回失败时读取缓存或本地语言列表
                    languageListResult.elseLet {
                        val languageListData = PreferencesUtil.getString(
                            "multi_language_list_file_key",
                            FileUtil.getJson(application, MULTI_LANGUAGE_LIST_FILE_NAME)
                        )
                        multiLanguageList = GsonUtil.jsonToList(languageListData, LanguageBean::class.java)
                    }
                    fillMultiLanguageList(multiLanguageList)
                }

                is Result.Failure -> {
                    // A failed call uses the same fallback order: cached list first, then the
                    // bundled file.
                    val languageListData = PreferencesUtil.getString(
                            "multi_language_list_file_key",
                            FileUtil.getJson(application, MULTI_LANGUAGE_LIST_FILE_NAME)
                    )
                    val multiLanguageList = GsonUtil.jsonToList(languageListData, LanguageBean::class.java)
                    fillMultiLanguageList(multiLanguageList)
                }
            }
        }
    }

    /**
     * The shared list is cleared and rebuilt on the main thread, and isDefault equal to 1 becomes
     * a true flag. The selected language is chosen only after the list is complete.
     */
    private suspend fun fillMultiLanguageList(multiLanguageList: List<LanguageBean>) {
        withContext(Dispatchers.Main) {
            AppResourcePhilologyRepositoryFactory.allLanguageList.clear()
            multiLanguageList.forEach {
                AppResourcePhilologyRepositoryFactory.allLanguageList.add(
                    SelectLanguageEntity(
                        it.languageName, it.languageShortCode, it.isDefault == 1
                    )
                )
            }
        }
        setSupportedLanguage()
    }

    /**
     * Public and suspending, so other coroutines can reapply the selection; the work always runs
     * on Main.
     */
    suspend fun setSupportedLanguage() {
        withContext(Dispatchers.Main) {
            setSupportedLanguageOnMain()
        }
    }

    /**
     * Marks the language in use in the list on offer. A language the list does not hold gives way
     * to the list's default (or its first entry), which then becomes the current language.
     */
    private fun setSupportedLanguageOnMain() {
        val languages = AppResourcePhilologyRepositoryFactory.allLanguageList
        if (languages.isEmpty()) {
            return
        }
        // Example: languageCode is null, the factory language is "en" and the list is [zh
        // (default), en]. Then en is selected. For "fr" with the same list, zh is chosen and
        // becomes languageCode.
        val current = languageCode.value ?: AppResourcePhilologyRepositoryFactory.language
        val selected = languages.firstOrNull { it.languageCode == current }
            ?: languages.firstOrNull { it.isDefault }
            ?: languages.first()
        languages.forEach { it.isSelect = it == selected }
        // Writing only on a change keeps the languageCode observer from firing again for the
        // language already in use.
        if (selected.languageCode != null && languageCode.value != selected.languageCode) {
            languageCode.value = selected.languageCode
        }
    }

    /**
     * Stores the UI strings bundled with the app for the default language and shows them. When no
     * language is in use yet, the default one becomes the current language.
     */
    private suspend fun loadDefaultUiStrings(language: String?, appResourceConfig: AppResourceConfig) {
        // Null or empty codes return before any write.
        if (language.isNullOrEmpty()) {
            return
        }
        appResourceConfig.appResourceRepository.saveDefaultUiStringResources(
            appResourceConfig.application,
            language
        )
        // postValue is used because this runs on an IO coroutine; the default is applied only when
        // no language has been chosen yet.
        if (languageCode.value.isNullOrEmpty()) {
            AppResourcePhilologyRepositoryFactory.setLanguage(language)
            languageCode.postValue(language)
        }
    }

    /**
     * Fetching UI strings for the current language is left to the repository.
     */
    private fun getUiString() {
        appResourceRepository.requestGetUiString(application)
    }

    /**
     * Finds this process by matching its pid in the running-process list. It returns an empty
     * string when that list is null or has no entry for the pid.
     */
    private fun getCurProcessName(): String {
        val pid = android.os.Process.myPid()
        val mActivityManager =
            application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        mActivityManager.runningAppProcesses?.let {
            for (appProcess in it) {
                if (appProcess.pid == pid) {
                    Log.d("testestetset", "getCurProcessName: ${appProcess.processName}")
                    return appProcess.processName
                }
            }
        }
        return ""
    }



    /**
     * Writes the regulation list locally only when the response reports success == true and its
     * data is non-null; a failure is only logged. A null group is sent as an empty string.
     */
    private fun getAllProductRegulationList() = GlobalScope.launch {
        val resultResult = getAllProductRegulationListUseCase.invoke(
            GetAllProductRegulationListUseCase.Params(
                groupVersion.value ?: ""
            )
        )
        when(resultResult) {
            is Result.Success -> {
                if (resultResult.data.success == true) {
                    resultResult.data.data?.let {
                        application.writeProductRegulationLocal(resultResult.data)
                    }
                }
            }

            is Result.Failure -> {
                Log.d("DeviceSeries", "Failure")
            }
        }
    }

    /**
     * The result is not inspected here; the use case receives the application and the group, with
     * null sent as an empty string.
     */
    private fun getAllBrandProductRegulationList() = GlobalScope.launch {
        getAllBrandProductRegulationListUseCase.invoke(
            GetAllBrandProductRegulationListUseCase.Params(
                application,
                groupVersion.value ?: ""
            )
        )
    }

    /**
     * On success with data, the tabs are saved before appTabInfoEvent fires, so listeners read the
     * new tabs. A failure also posts the event, but a success without data posts nothing.
     */
    private fun getAllGlobalAppTableList() = GlobalScope.launch {
        val resultResult = getAllGlobalAppTableListUseCase.invoke(
            GetAllGlobalAppTableListUseCase.Params(
                groupVersion.value ?: ""
            )
        )
        when(resultResult) {
            is Result.Success -> {
                Log.d("DeviceSeries", "$resultResult.data")
                if (resultResult.data.success == true) {
                    resultResult.data.data?.let {
                        BottomNavigationHelper(application).saveTabInfos(it)
                        appTabInfoEvent.postValue(null)
                    }
                }
            }

            is Result.Failure -> {
                Log.d("DeviceSeries", "Failure")
                appTabInfoEvent.postValue(null)
            }
        }
    }

    /**
     * This and the config methods below only store the given object, replacing any earlier one.
     */
    fun configAppResourceUserProvider(appResourceUserProvider: AppResourceUserProvider) {
        this.appResourceUserProvider = appResourceUserProvider
    }

    fun configLoginActivityHandler(block:AppResourceBaseFragment.(String) -> Unit) {
        openLoginActivityHandler = block
    }

    fun configAppResourceUIStringProvider(appResourceUIStringProvider: AppResourceUIStringProvider) {
        this.appResourceUIStringProvider = appResourceUIStringProvider
    }

    fun configAppResourceSplashPageProvider(appResourceSplashPageHandler: AppResourceSplashPageHandler) {
        this.appResourceSplashPageHandler = appResourceSplashPageHandler
    }

    /**
     * Runs on GlobalScope's default dispatcher. A null onDisMiss is allowed because the wrapping
     * lambda calls it with a safe call.
     */
    fun checkAppVersion(appCompatActivity: AppCompatActivity, onDisMiss: (() -> Unit)?) {
        GlobalScope.launch {
            checkAppVersionUseCase.invoke(
                CheckAppVersionUseCase.Params(appCompatActivity, { onDisMiss?.invoke() })
            )
        }
    }

    /**
     * Process-wide state shared by every caller: the helper handle, the theme getters and the
     * LiveData fields that drive the observers registered in init.
     */
    companion object {
        /**
         * Set only by the main-process branch of init; it stays null in other processes and before
         * the first construction.
         */
        var staticApplication:Application? = null
        const val MULTI_LANGUAGE_LIST_FILE_NAME = "multilanguagelist.json"
        const val DEFAULT_REQ_TIMESTAMPS = "0"
        /**
         * Every getter below reads this handle, so calling one before setHelperHandler throws
         * UninitializedPropertyAccessException.
         */
        lateinit var handle: AppHelperHandler
        fun setHelperHandler(handle:AppHelperHandler) {
            this.handle = handle
        }
        fun getDorrefenSource(): String? {
            return handle.dorrefenSource
        }
        fun getAuthorization(): String? {
            // Returns null when the handle has no user provider or no user.
            return handle.appResourceUserProvider?.user?.accessToken
        }

        fun getLoginActivityTheme(): Int {
            return if (isDarkTheme()) {
                R.style.Dark_LoginActivityStyle
            } else {
                R.style.LoginActivityStyle
            }
        }

        /**
         * Dark when either the resource type or the theme style is FAQ or LELO; for example, a
         * LELO theme style with any resource type counts as dark.
         */
        fun isDarkTheme(): Boolean {
            return handle.appResourceType == AppResourceType.FAQAppResource ||
                    handle.appResourceType == AppResourceType.LELOAppResource ||
                    handle.themeStyle == ThemeStyle.FAQ ||
                    handle.themeStyle == ThemeStyle.LELO
        }

        fun getAppResourceDialogStyle(): Int {
            return if (isDarkTheme()) {
                R.style.AppResourceDialogFaqStyle
            } else {
                R.style.AppResourceDialogGlobalStyle
            }
        }

        /**
         * Uses the same four-way condition as isDarkTheme, written inline.
         */
        fun getAppTheme(): Int {
            val darkTheme =
                handle.appResourceType == AppResourceType.LELOAppResource ||
                        handle.appResourceType == AppResourceType.FAQAppResource ||
                        handle.themeStyle == ThemeStyle.FAQ ||
                        handle.themeStyle == ThemeStyle.LELO
            return if (darkTheme) {
                R.style.Theme_FAQAPP_AppResource
            } else {
                R.style.Theme_Dorrefen4YouLight_AppResource
            }
        }

        fun getAppResourceBottomSheetDialogStyle(): Int {
            return if (isDarkTheme()) {
                R.style.Theme_AppResource_Faq_BottomSheetDialog
            } else {
                R.style.Theme_AppResource_Global_BottomSheetDialog
            }
        }

        /**
         * Posted with null after a tab-table fetch, both on success and on failure.
         */
        var appTabInfoEvent: MySingleLiveEvent<String> = MySingleLiveEvent()
        /**
         * Every non-empty value written here runs the language observer registered in init.
         */
        var languageCode: MyMutableLiveData<String> = MyMutableLiveData()
        var groupVersion: MyMutableLiveData<String> = MyMutableLiveData()
        /**
         * A substring test, so "zh" and "zh-hant" give true, while "tc" or an unset value give
         * false.
         */
        fun isZHCode(): Boolean {
            return languageCode.value?.contains("zh") == true
        }
        /**
         * Read and reset by the languageCode observer.
         */
        var updateLanguageCodeRequestUiString = true
        /**
         * The entry point of the chain: a non-empty value sets the locale, stores the default
         * strings and loads the supported-language list.
         */
        var defaultLangCode: MyMutableLiveData<String> = MyMutableLiveData()

    }
}
