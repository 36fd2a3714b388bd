/*
 * Base bottom sheet whose ViewBinding is inflated with an inflater themed from getThemeResId,
 * which follows getThemeStyle. showDialog and dismissDialog guard showing and dismissing with
 * isShowing. getTextByKey resolves text through the philology repository.
 */
package com.dorrefen.foreoasianapp.appresourcelib.base.ui

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding

import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceConfig
import com.dorrefen.foreoasianapp.appresourcelib.data.repository.language.AppResourcePhilologyRepositoryFactory
import com.dorrefen.foreoasianapp.appresourcelib.utils.AppThemeUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseViewBindingBottomSheetDialogFragment<VB : ViewBinding> :
    BottomSheetDialogFragment() {
    private var _binding: VB? = null
    protected val binding: VB get() = _binding!!

    open fun getThemeStyle(): ThemeStyle? {
        return null
    }

    open fun isDarkTheme(): Boolean {
        // With no style, AppResourceConfig decides. FAQ and LELO count as dark, and any other
        // style as light.
        return when (getThemeStyle()) {
            null -> {
                AppResourceConfig.isDarkTheme()
            }

            ThemeStyle.FAQ, ThemeStyle.LELO -> {
                true
            }

            else -> {
                false
            }
        }
    }

    open fun getThemeResId(): Int {
        return AppThemeUtils.getThemeResId(getThemeStyle())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The subclass inflates with this themed clone, so its layout takes the selected theme's
        // attributes. requireActivity throws when the fragment is not attached.
        val contextThemeWrapper = ContextThemeWrapper(requireActivity(), getThemeResId())
        val themedInflater = inflater.cloneInContext(contextThemeWrapper)
        val create = onCreateViewBinding(themedInflater, container)
        _binding = create
        return create?.root
    }

    abstract fun onCreateViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup? = null
    ): VB

    open fun showDialog(
        manager: FragmentManager,
        tag: String? = null
    ) {
        // Returns when a dialog is already showing or the manager is destroyed. It also shows
        // nothing when a fragment with the same tag exists, so repeated calls add no duplicates.
        // The tag defaults to the class's simple name.
        if (isShowing.or(manager.isDestroyed)) {
            return
        }
        val showTag = tag ?: this@BaseViewBindingBottomSheetDialogFragment::class.java.simpleName
        val fragment = manager.findFragmentByTag(showTag)
        if (null == fragment) {
            super@BaseViewBindingBottomSheetDialogFragment.show(manager, showTag)
        }
    }

    /**
     * False before any dialog exists.
     */
    val isShowing: Boolean
        get() = dialog?.isShowing ?: false

    open fun dismissDialog() {
        if (isShowing) {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Unlike the fragment version, a null or empty key gives null. A key with no text gives the
     * key itself.
     */
    fun getTextByKey(textKey: String?): String? {
        if (textKey.isNullOrEmpty()) {
            return null
        }
        val text = AppResourcePhilologyRepositoryFactory.getMyPhilologyRepository()
            ?.getTextOrNull(textKey)
            ?.toString()
        return text ?: textKey
    }
}
