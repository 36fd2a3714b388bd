/*
 * Supplies the app resource library with this app's settings and services through the
 * AppHelperHandler callbacks: the resource type, a user provider, social login keys, a shop
 * handler, splash page content, the theme and the chat entry point. Construction configures KToast
 * once, so toasts shown after this object exists use its white-on-dark style. Splash files and
 * media content are delegated to the contentRepository of the injected AppComponent on each call.
 * The shop handler is created lazily and then shared by every getShopModuleHandler call, and the
 * user provider answers each query with an empty name or null.
 */
package com.dorrefen.kotlin.commonevent

import android.app.Application
import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.dorrefen.common.model.Content
import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.common.model.User
import com.dorrefen.common.model.luna3.MediaContent
import com.dorrefen.common.utils.DensityUtils
import com.dorrefen.foreoapp.faqcare.presentation.navhost.FaqCareNavHostActivity
import com.dorrefen.foreoasianapp.appresourcelib.bean.AppHelperHandler
import com.dorrefen.foreoasianapp.appresourcelib.bean.AppResourceSplashPageHandler
import com.dorrefen.foreoasianapp.appresourcelib.bean.AppResourceType
import com.dorrefen.foreoasianapp.appresourcelib.bean.AppResourceUserProvider
import com.dorrefen.foreoasianapp.appresourcelib.bean.LoginSocialProvider
import com.dorrefen.foreoasianapp.appresourcelib.bean.ShopModuleHandler
import com.dorrefen.foreoasianapp.commonresourcelib.ui.NavHostActivity
import com.dorrefen.foreoasianapp.di.AppComponent
import com.dorrefen.foreoasianapp.helper.ZhiChiHelper
import com.logan.ktoast.KToast
import kotlinx.coroutines.flow.Flow
import java.io.File

/**
 * component supplies the content repository that the splash page handler reads on each call.
 */
class AppHelperHandlerImpl(val application: Application, val component: AppComponent) :
    AppHelperHandler {
    /**
     * Runs once per instance, before any other member is used; creating a second instance applies
     * the same KToast settings again.
     */
    init {
        KToast.setDebugMode(false)  // 调试模式
        KToast.config {
            textColor = Color.WHITE
            backgroundColor = Color.parseColor("#E6323232")  //A：230 R：50 G：50 B：50
            // dp2px turns 40 density-independent pixels into pixels for the current screen
            // density, so the toast offset keeps the same physical distance on different devices.
            yOffset = DensityUtils.dp2px(40)//40dp
            textSize = 14f
        }
    }


    /**
     * Created on the first getShopModuleHandler call; the default synchronized mode of lazy means
     * concurrent first calls still share one instance.
     */
    private val appResourceShopModuleHandler by lazy {
        AppResourceShopModuleHandler()
    }

    /**
     * Always returns the same object, the China resource variant.
     */
    override fun getAppResourceType(): AppResourceType.DorrefenChinaAppResource =
        AppResourceType.DorrefenChinaAppResource

    //启动用户信息获取方法
    override fun getAppResourceUserProvider(): AppResourceUserProvider =
        object : AppResourceUserProvider {

            // name() is the only non-null answer of this provider; every other field, user
            // included, is null.
            override fun name(): String {
                return ""
            }

            override fun mail(): String? = null
            override fun photo(): String? = null
            override fun phone(): String? = null
            override fun token(): String? = null
            override val user: User?
                get() = null
            override fun firstName(): String? = null
            override fun lastName(): String? = null
            override fun uuid(): String? = null
        }

    /**
     * Returns a non-null handler whose body ignores both the event name and the bundle, so events
     * logged through it are not passed on.
     */
    override fun getLogHandler(): ((String, Bundle) -> Unit)? = { eventName, bundle ->  }

    //获取第三方登录Id/secret
    override fun getLoginSocialProvider(): LoginSocialProvider =
        object : LoginSocialProvider {

            override fun googleServerClientId(): String = ""
            override fun facebookAppId(): String = ""
            override fun twitterApiKey(): String = ""
            override fun twitterKeySecret(): String = ""


        }

    /**
     * Returns the lazily created handler, so repeated calls get the same instance.
     */
    override fun getShopModuleHandler(): ShopModuleHandler {
        return appResourceShopModuleHandler
    }

    /**
     * A new anonymous handler is built on each call; it holds no state of its own and reads
     * component only when its methods run.
     */
    override fun getAppResourceSplashPageHandler(): AppResourceSplashPageHandler =
        object : AppResourceSplashPageHandler {
            override fun getSplashDefaultImgIdArray(): IntArray {
                return intArrayOf(0, 0)
            }

            // Resolves the file through the content repository, passing fileName and
            // ignoreLanguageDir through unchanged.
            override fun getDestinationFile(
                fileName: String,
                ignoreLanguageDir: Boolean
            ): File {
                return component.contentRepository()
                    .getDestinationFile(fileName, ignoreLanguageDir)
            }

            // Passes all three arguments straight to the repository and returns its Flow of
            // Content as it is.
            override suspend fun getMediaContent(
                mediaContent: MediaContent,
                startDownload: Boolean,
                ignoreLanguageDir: Boolean
            ): Flow<Content> {
                return component.contentRepository()
                    .getMediaContent(mediaContent, startDownload, ignoreLanguageDir)
            }
        }

    override fun getConfigTestActivityClassName(): String = ""

    /**
     * For example, with NavHostActivity's map empty and FaqCareNavHostActivity's map holding one
     * entry, that entry's ThemeStyle is returned and DORREFEN is not reached.
     */
    override fun getThemeStyle(): ThemeStyle {

        // The theme comes from the first source that gives one: the last entry of
        // NavHostActivity's map in iteration order, then FaqCareNavHostActivity's map, then DORREFEN.
        // An empty map gives null and falls through to the next source.
        val styleTheme = com.dorrefen.foreoasianapp.commonresourcelib.ui.NavHostActivity.hostThemeActivitys.values.lastOrNull()

        if (styleTheme != null) {
            return styleTheme
        } else {
            val styleTheme2 = FaqCareNavHostActivity.hostThemeActivitys.values.lastOrNull()
            if (styleTheme2 != null) {
                return styleTheme2
            } else {
                return ThemeStyle.DORREFEN
            }
        }
    }

    /**
     * Opens the chat through ZhiChiHelper from the given activity; the call is the same whatever
     * content and fromAiChat hold.
     */
    override fun startSalesforceChat(activity: FragmentActivity, content: String, fromAiChat: Boolean) {
        ZhiChiHelper.startSobotChat(activity)
    }

    /**
     * Both return types are inferred as Nothing?, so these overrides can only return null.
     */
    override fun getDorrefenSource() = null
    override fun getLoginModuleHandler() = null
}
