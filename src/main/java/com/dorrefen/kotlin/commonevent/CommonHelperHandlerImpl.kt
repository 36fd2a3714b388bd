/*
 * Answers the common library's questions about the app: its context, the signed-in user id, the
 * language, the IP address and whether a url points at a shared file. User data comes from the
 * UserManager singleton, and the language comes from CommonEventDisposeUtils or
 * AppResourcePhilologyRepositoryFactory, read fresh on every call. Events go to the DorrefenApp's
 * commonEventImpl.
 */
package com.dorrefen.kotlin.commonevent

import android.app.Application
import android.os.Bundle
import androidx.core.os.bundleOf
import com.dorrefen.common.CommonHelperHandler
import com.dorrefen.common.EventInterface
import com.dorrefen.foreoasianapp.app.DorrefenApp
import com.dorrefen.foreoasianapp.appresourcelib.data.repository.language.AppResourcePhilologyRepositoryFactory
import com.dorrefen.foreoasianapp.bean.UserManager
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.DeviceInfoUtils
import com.dorrefen.foreoasianapp.di.AppComponent

class CommonHelperHandlerImpl(val application: Application, private val component: AppComponent) :
    CommonHelperHandler {
    override fun getApplicationContext(): Application = application

    /**
     * Gives an empty string when no user bean or id is present, so callers never receive null.
     */
    override fun getUserId(): String =
        UserManager.getInstance().userBean?.id?.toString() ?: ""

    /**
     * Null while CommonEventDisposeUtils holds no language interface.
     */
    override fun getLanguageCode(): String? = CommonEventDisposeUtils.languageInterface?.getLanguageCode()

    override fun getIp(): String = DeviceInfoUtils.getNetIp()

    override fun getEventInterface() = object : EventInterface {
        // The application must be a DorrefenApp, otherwise the cast throws ClassCastException. Null
        // params are sent as an empty bundle.
        override fun logEvent(eventName: String, params: Bundle?) {
            (application as DorrefenApp).commonEventImpl.logEvent(
                application,
                eventName,
                params ?: bundleOf()
            )
        }

        override fun logScreenViewEvent(screenClassName: String) {

        }

        override fun setUserId(id: String) {
        }
    }

    /**
     * A url counts as language-specific only when it contains the current language code as a whole
     * path segment: with language zh, ".../zh/a.png" gives false, while ".../zh-a.png" and a null
     * url give true.
     */
    override fun isCommonFile(url: String?): Boolean {
        val languageCode = AppResourcePhilologyRepositoryFactory.language
        return if (url?.contains("/${languageCode}/") == true) {
            false
        } else {
            true
        }
    }

}
