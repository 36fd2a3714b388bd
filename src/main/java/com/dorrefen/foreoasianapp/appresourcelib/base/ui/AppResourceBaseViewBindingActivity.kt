/*
 * Gives activities without Dagger a themed, immersive screen built from a shared wrapper layout
 * plus a ViewBinding that the subclass supplies. onCreate makes the layout immersive, colours the
 * system bars from isDark, inflates the wrapper with a themed inflater, and pads its container
 * below the status bar. It then asks the subclass for the binding, adds the binding root, sets the
 * content view and calls onViewCreated. Both the theme and darkness come from appTheme through
 * AppThemeUtils.
 */
package com.dorrefen.foreoasianapp.appresourcelib.base.ui

import android.graphics.Color
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.foreoasianapp.appresourcelib.R
import com.dorrefen.foreoasianapp.appresourcelib.utils.AppResourcePhilologyUtils
import com.dorrefen.foreoasianapp.appresourcelib.utils.AppThemeUtils
import com.dorrefen.foreoasianapp.appresourcelib.utils.getStatusBarHeight
import com.dorrefen.foreoasianapp.appresourcelib.utils.immersive
import com.dorrefen.foreoasianapp.appresourcelib.utils.systembars.systemBars
import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsBase
import com.kanyun.kace.AndroidExtensionsImpl

abstract class AppResourceBaseViewBindingActivity<VB : ViewBinding> : AppCompatActivity(), AndroidExtensions {

    /**
     * When true, the top padding equals the status bar height, so content starts below the bar;
     * when false, it extends under the bar.
     */
    open val isShowFakeStatusBar: Boolean = true

    /**
     * Read only during onCreate, so it must be set before super.onCreate, and later changes do not
     * re-theme the screen.
     */
    open var appTheme: ThemeStyle? = null

    /**
     * Final, so subclasses can change the theme only through appTheme.
     */
    final override fun getThemeResId() = AppThemeUtils.getThemeResId(appTheme)

    fun isDark() = AppThemeUtils.isDarkTheme(appTheme)

    private var activityContent: FrameLayout? = null

    private var _binding: VB? = null

    /**
     * Throws NullPointerException if read before onCreate assigns _binding.
     */
    protected val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //设置沉浸式布局
        immersive(0)
        systemBars().color(if (isDark()) Color.BLACK else Color.WHITE)
        systemBars().light(!isDark())
        // The inflater carries the appTheme style, so the wrapper and the binding both inflate
        // with it.
        val inflater: LayoutInflater = LayoutInflater.from(this).cloneInContext(ContextThemeWrapper(this, getThemeResId()))
        // The view is not attached here; setContentView attaches the whole tree later.
        val activityView = inflater.inflate(R.layout.app_resource_base_view_binding_activity, null, false)
        activityContent = activityView.findViewById(R.id.activityContent)
        activityContent?.let {
            // Only the top padding is replaced; the other sides keep their values.
            it.setPadding(it.paddingLeft, if (isShowFakeStatusBar) getStatusBarHeight() else 0, it.paddingRight, it.paddingBottom)
        }
        // If the wrapper lacks activityContent, the subclass gets a null container.
        _binding = onCreateViewBinding(inflater, activityContent)
        activityContent?.addView(binding.root)
        setContentView(activityView)
        // This runs after setContentView, so the binding views are already attached to the window.
        onViewCreated(binding.root)
    }

    abstract fun onCreateViewBinding(inflater: LayoutInflater, container: ViewGroup? = null): VB

    abstract fun onViewCreated(root: View)

    /**
     * Both arguments are optional and are passed unchanged to AppResourcePhilologyUtils.
     */
    fun getTextByKey(textKey: String? = null, fallback: String? = null) = AppResourcePhilologyUtils.getTextByKey(textKey, fallback)

    private val androidExtensionsImpl = AndroidExtensionsImpl()

    final override fun <T : View> findViewByIdCached(owner: AndroidExtensionsBase, id: Int, viewClass: Class<T>): T = androidExtensionsImpl.findViewByIdCached(owner, id, viewClass)
}
