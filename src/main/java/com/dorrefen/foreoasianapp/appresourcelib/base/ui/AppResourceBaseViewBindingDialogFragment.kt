/*
 * Base DialogFragment that inflates a subclass-built ViewBinding through an inflater themed by
 * themeResId. It also turns the back key into a call to onBackPressed. showDialog and
 * dismissDialog guard against double showing and dismissing a hidden dialog. getThemeStyle drives
 * both the inflation theme and isDarkTheme. Cached view lookups are delegated to a kace
 * AndroidExtensionsImpl.
 */
package com.dorrefen.foreoasianapp.appresourcelib.base.ui

import android.app.Dialog
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceConfig
import com.dorrefen.foreoasianapp.appresourcelib.data.repository.language.AppResourcePhilologyRepositoryFactory
import com.dorrefen.foreoasianapp.appresourcelib.utils.AppThemeUtils
import com.dorrefen.foreoasianapp.appresourcelib.utils.getStatusBarHeight
import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsBase
import com.kanyun.kace.AndroidExtensionsImpl
import android.view.KeyEvent

abstract class AppResourceBaseViewBindingDialogFragment<VB : ViewBinding> : DialogFragment(),
    AndroidExtensions {

    var isShowFakeStatusBar: Boolean = false
        set(value) {
            // The padding only changes when a context and a binding already exist, so setting this
            // before onCreateView only stores the flag.
            field = value
            if (value) {
                context?.let {
                    _binding?.root?.setPadding(0, it.getStatusBarHeight(), 0, 0)
                }
            } else {
                context?.let {
                    it.getStatusBarHeight()
                    // Turning the flag off clears all four paddings, not only the top one.
                    _binding?.root?.setPadding(0, 0, 0, 0)
                }
            }
        }
    private var _binding: VB? = null
    protected val binding get() = _binding!!

    abstract fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup? = null): VB?

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Requires an attached activity. The theme comes from themeResId, so overriding
        // getThemeStyle changes how the layout is inflated.
        val themedInflater =
            inflater.cloneInContext(ContextThemeWrapper(requireActivity(), themeResId))
        val viewBinding = onCreateViewBinding(themedInflater, container)
        _binding = viewBinding
        return viewBinding?.root
    }

    open var handleBackPressedEnable = true
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnKeyListener { _, keyCode, event ->
            // means listen for click back key
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP
            ) {
                //If you set enable, you want it to return to the original page and answer the result accordingly
                //If the function that needs to be executed after returning to the original page has been triggered, there is no need to set it
                when (handleBackPressedEnable) {
                    true -> onBackPressed()
                    false -> {}
                }
                // The up event is consumed even when handling is disabled, which keeps the
                // dialog's default back-key cancel from running, so back then does nothing.
                true
            } else false
        }
        return dialog
    }

    open fun isDarkTheme(): Boolean {
        val style = getThemeStyle()
        // FAQ and LELO count as dark. With no style, the global config decides.
        return style?.let { it == ThemeStyle.FAQ || it == ThemeStyle.LELO } ?: AppResourceConfig.isDarkTheme()
    }

    open val themeResId: Int
        get() = AppThemeUtils.getThemeResId(getThemeStyle())

    open fun showDialog(manager: FragmentManager?, tag: String? = null) {
        when {
            // Returns without showing when there is no manager, when this dialog is already
            // visible, or when the manager is destroyed.
            manager == null -> return
            isShowing -> return
            manager.isDestroyed -> return
            else -> {}
        }
        val tagName = tag ?: javaClass.simpleName
        // A fragment already registered under the same tag blocks a second copy. The tag defaults
        // to the class's simple name.
        when (manager.findFragmentByTag(tagName) == null) {
            true -> super@AppResourceBaseViewBindingDialogFragment.show(
                manager,
                tagName
            )

            else -> {}
        }
    }

    val isShowing: Boolean
        get() = dialog?.isShowing ?: false

    open fun dismissDialog() {
        if (isShowing) {
            // Dismissing with state loss allowed lets this run after the host has saved its state.
            this.dismissAllowingStateLoss()
        }
    }

    fun getTextByKey(textKey: String?, defaultText: String? = null): String? {
        return when {
            // Unlike the fragment version, a null or empty key gives null. A missing translation
            // gives defaultText, or the key when that is null.
            textKey.isNullOrEmpty() -> null
            else -> {
                (AppResourcePhilologyRepositoryFactory.getMyPhilologyRepository()
                    ?.getTextOrNull(textKey)
                    ?.toString())
                    ?: (defaultText ?: textKey)
            }
        }
    }

    open fun onBackPressed() = dismissDialog()

    open fun getThemeStyle(): ThemeStyle? = null
    private val androidExtensionsImpl = AndroidExtensionsImpl()

    final override fun <T : View> findViewByIdCached(
        owner: AndroidExtensionsBase,
        viewId: Int,
        viewClass: Class<T>
    ): T? =
        androidExtensionsImpl.findViewByIdCached(owner, viewId, viewClass)
}
