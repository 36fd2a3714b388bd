/*
 * Provides a Dagger-injected activity base that keeps text at a font scale of 1.0, picks its theme
 * and navigation bar colour, and supplies ViewModels and cached view lookups. Every read of
 * resources resets a non-default font scale, and onConfigurationChanged reads resources so the
 * reset is in place before super handles the change. getThemeStyle returns null by default, so
 * isDarkTheme and getThemeResId fall back to AppResourceConfig unless a subclass returns a style.
 */
package com.dorrefen.foreoasianapp.appresourcelib.base.ui

import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.BaseContextWrappingDelegate
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.foreoasianapp.appresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.ViewModelFactory
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceConfig
import com.dorrefen.foreoasianapp.appresourcelib.utils.systembars.navigationBar
import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsBase
import com.kanyun.kace.AndroidExtensionsImpl

import dagger.android.support.DaggerAppCompatActivity

import javax.inject.Inject

open class AppResourceBaseActivity : DaggerAppCompatActivity(), AndroidExtensions {

    /**
     * Dagger sets this during onCreate, so viewModel() works only from onCreate onward.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * The provider is scoped to this activity, so repeated calls for the same T return one
     * instance for the activity's lifetime.
     */
    protected inline fun <reified T : ViewModel> viewModel(): T {
        return ViewModelProvider(this, viewModelFactory).get(T::class.java)
    }

    /**
     * Null until the first getDelegate call creates and caches the wrapper.
     */
    private var baseContextWrappingDelegate: AppCompatDelegate? = null

    /**
     * The wrapper is built once around super's delegate, and later calls return that same object.
     */
    override fun getDelegate(): AppCompatDelegate {
        return baseContextWrappingDelegate ?: BaseContextWrappingDelegate(super.getDelegate()).also { baseContextWrappingDelegate = it }
    }

    /**
     * A scale such as 1.3 triggers the getResources override below, which rewrites it to 1.0
     * before super sees the configuration.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        if (newConfig.fontScale != 1.0F) {
            //调用了resource能过根据当前系统配置适当调整字体相关配置
            resources
        }
        super.onConfigurationChanged(newConfig)
    }

    /**
     * Text sizes ignore the system font setting this way; the configuration is written only when
     * the scale differs, so later reads cost one comparison.
     */
    override fun getResources(): Resources {
        return super.getResources().apply {
            configuration?.let {
                if (it.fontScale != 1.0F) {
                    it.fontScale = 1.0F
                    updateConfiguration(it, displayMetrics)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // isDarkTheme is read after super.onCreate: black bar for dark themes, white otherwise.
        navigationBar().color(if (isDarkTheme()) Color.BLACK else Color.WHITE)
    }

    /**
     * FAQ or LELO gives true, any other non-null style gives false, and null defers to
     * AppResourceConfig.
     */
    open fun isDarkTheme(): Boolean = getThemeStyle()?.let {
        it == ThemeStyle.FAQ || it == ThemeStyle.LELO
    } ?: AppResourceConfig.isDarkTheme()

    /**
     * The same FAQ/LELO rule picks the dark or light login style.
     */
    override fun getThemeResId(): Int {
        return getThemeStyle()?.let {
            if (it == ThemeStyle.FAQ || it == ThemeStyle.LELO)
                R.style.Dark_LoginActivityStyle
            else
                R.style.LoginActivityStyle
        } ?: AppResourceConfig.getLoginActivityTheme()
    }

    open fun getThemeStyle(): ThemeStyle? = null

    private val androidExtensionsImpl = AndroidExtensionsImpl()

    /**
     * Final, so every subclass shares the one cache in androidExtensionsImpl.
     */
    final override fun <T : View> findViewByIdCached(owner: AndroidExtensionsBase, id: Int, viewClass: Class<T>): T = androidExtensionsImpl.findViewByIdCached(owner, id, viewClass)
}
