/*
 * Loads the UI strings for the current language into the repository and reports progress, errors
 * and completion through live events. requestGetUiString runs on an IO coroutine. The first time a
 * language is used, it fills the repository from a bundled JSON file. It then fetches strings
 * through GetUIStringCase, upserts them and saves the newest createTime in preferences. Progress
 * is posted as 20, 40, 80 and 100, and a failed fetch posts an error message and stops at 40.
 * updateHomePageData forwards to whatever interface AppResourceEventDisposeUtils currently holds.
 */
package com.dorrefen.foreoasianapp.appresourcelib.presentation.selectlanguage

import android.content.Context
import android.util.Log

import androidx.lifecycle.ViewModel

import com.dorrefen.common.Error
import com.dorrefen.common.Result
import com.dorrefen.common.model.UiStringItem
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.foreoasianapp.appresourcelib.R
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceConfig
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceEventDisposeUtils
import com.dorrefen.foreoasianapp.appresourcelib.data.repository.language.AppResourcePhilologyRepositoryFactory
import com.dorrefen.foreoasianapp.appresourcelib.domain.repository.AppResourceRepository
import com.dorrefen.foreoasianapp.appresourcelib.domain.usecase.GetUIStringCase
import com.dorrefen.foreoasianapp.commonresourcelib.utils.FileUtil
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.MySingleLiveEvent
import com.dorrefen.network.PreferencesUtil
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.SingleLiveEvent

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SelectLanguageViewModel @Inject constructor(
    private val appResourceRepository: AppResourceRepository,
    val getUIStringCase: GetUIStringCase,
    val appResourceEventDisposeUtils: AppResourceEventDisposeUtils
)  : ViewModel() {

    val errorMessageEvent = SingleLiveEvent<String>()
    val languageProgressEvent= MySingleLiveEvent<Int>()
    val languageSuccessEvent= MySingleLiveEvent<String>()

    fun requestGetUiString(context: Context){
        GlobalScope.launch(Dispatchers.IO) {
            val languageCode = AppResourcePhilologyRepositoryFactory.getLanguage()

            // The key ends with the language code, so each language keeps its own stored
            // timestamp, and "0" comes back when none has been saved.
            val lastTime = PreferencesUtil.getString("MAX_UI_STRING_TIME$languageCode", "0")

            languageProgressEvent.postValue(20)
            // An empty or "0" value means nothing has been stored for this language yet, so the
            // bundled file fills the table before the fetch below runs.
            if (lastTime.isNullOrEmpty() || lastTime == "0") {
                val jsonFile: String = FileUtil.getJson(context, AppResourcePhilologyRepositoryFactory.getLocalUiStringFileName(languageCode))

                val uiStringList = GsonUtil.jsonToList(jsonFile, UiStringItem::class.java)
                if (!uiStringList.isNullOrEmpty()) {
                    for (item in uiStringList) {
                        appResourceRepository.insertOrUpdateLanguagesString(item)
                    }
                    //Max UpdateTime
                    val maxUpdated = uiStringList.maxByOrNull {
                        // The largest createTime becomes the stored timestamp: items with 100, 250
                        // and 180 store "250". If the parsed list is empty nothing is saved, and
                        // the next call reads the bundled file again.
                        it.createTime
                    }
                    maxUpdated?.let {
                        PreferencesUtil.saveValue("MAX_UI_STRING_TIME$languageCode", it.createTime.toString())
                    }
                }
            }

            languageProgressEvent.postValue(40)
            // The use case returns a Result, and only the Success and Failure branches are handled
            // below.
            val resultFlow = getUIStringCase.invoke(GetUIStringCase.Params(languageCode))
            when (resultFlow) {
                is Result.Success -> {
                    val uiStringList = resultFlow.data

                    if (!uiStringList.isNullOrEmpty()) {
                        for (item in uiStringList) {
                            Log.d("Result.Success", item.toString())
                            appResourceRepository.insertOrUpdateLanguagesString(item)
                        }
                        //Max UpdateTime
                        val maxUpdated = uiStringList.maxByOrNull {
                            it.createTime
                        }
                        maxUpdated?.let {
                            Log.d("Result.maxUpdated", it.createTime.toString())
                            PreferencesUtil.saveValue("MAX_UI_STRING_TIME$languageCode", it.createTime.toString())
                        }
                    }
                    // The language is stored only after a successful fetch, including one that
                    // returned no items.
                    AppResourcePhilologyRepositoryFactory.setLanguage(languageCode)
                }
                is Result.Failure -> {
                    Log.d("Result.Success", resultFlow.error.toString())
                    // ParseError and GenericError share one message, HttpError gets the API
                    // message, and any other error posts fixed English text.
                    when (resultFlow.error) {
                        is Error.ParseError -> {
                            errorMessageEvent.postValue(context.getString(R.string.an_error_occurred))
                        }
                        is Error.GenericError -> {
                            errorMessageEvent.postValue(context.getString(R.string.an_error_occurred))
                        }
                        is Error.HttpError -> {
                            errorMessageEvent.postValue(context.getString(R.string.api_content_error_occurred))
                        }
                        else -> {
                            errorMessageEvent.postValue("Unknown error")
                        }
                    }
                    // Leaving here skips the 80 and 100 progress values, the success event and the
                    // config updates, so observers see progress stop at 40.
                    return@launch
                }
            }
            languageProgressEvent.postValue(80)
            // Progress stays at 80 for 800 ms before 100 and the success event are posted.
            delay(800L)
            languageProgressEvent.postValue(100)
            languageSuccessEvent.postValue(languageCode)
            // The flag is cleared and the global languageCode is posted only on the success path,
            // after languageSuccessEvent.
            AppResourceConfig.updateLanguageCodeRequestUiString=false
            AppResourceConfig.languageCode.postValue(languageCode)
        }
    }
    fun updateHomePageData() {
        // When appResourceInterface is null, nothing happens.
        appResourceEventDisposeUtils.appResourceInterface?.updateHomePageData()
    }
}
