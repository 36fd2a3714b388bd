/*
 * Serves the language code and translated text to the resource libraries from
 * AppResourcePhilologyRepositoryFactory, as one injected singleton that implements both event
 * interfaces. Text lookups fall back to the key itself, and the global mask field refresh is
 * forwarded to CommonLibConfig.
 */
package com.dorrefen.kotlin.commonevent

import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceConfig
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceEventInterface
import com.dorrefen.foreoasianapp.appresourcelib.data.repository.language.AppResourcePhilologyRepositoryFactory
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.base.LanguageEventInterface
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppResourceEventImpl @Inject constructor(
    private val commonLibConfig: CommonLibConfig,
    private val appResourceConfig: AppResourceConfig
) : AppResourceEventInterface, LanguageEventInterface {
    override fun getLanguageCode(): String = AppResourcePhilologyRepositoryFactory.language

    /**
     * For the key "title", a null repository, a missing entry or a blank text all return "title";
     * a null key is looked up as an empty string and returns an empty string when nothing is
     * found.
     */
    override fun getText(stringKey: String?): String {
        val text = AppResourcePhilologyRepositoryFactory.myPhilologyRepository?.getText(stringKey ?: "")
        return if (text.isNullOrBlank()) {
            stringKey ?: ""
        } else {
            text.toString()
        }
    }

    override fun getLatestGlobalMultiMaskFieldData() {
        commonLibConfig.getLatestGlobalMultiMaskFieldData()
    }

    override fun updateHomePageData() {
    }

}
