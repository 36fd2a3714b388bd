package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StyleRes
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.dorrefen.foreoasianapp.appresourcelib.utils.AppResourcePhilologyUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsBase
import com.kanyun.kace.AndroidExtensionsImpl

/**
 * A custom implementation of [com.google.android.material.bottomsheet.BottomSheetDialogFragment]
 * that uses ViewBinding and KACE Android Extensions to avoid findViewById calls.
 *
 * @param VB The ViewBinding type for this fragment.
 */
abstract class BaseViewBindingBottomSheetDialogFragment<VB : ViewBinding> : BottomSheetDialogFragment(), AndroidExtensions {
    /**
     * Null until onCreateView assigns it, so reading binding earlier makes checkNotNull throw
     * IllegalStateException.
     */
    private var _binding: VB? = null
    private val androidExtensionsImpl = AndroidExtensionsImpl()
    protected val binding: VB
        get() = checkNotNull(_binding)

    abstract fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup? = null): VB

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = onCreateViewBinding(inflater, container)
        return _binding?.root
    }

    open fun showDialog(
        manager: FragmentManager,
        tag: String? = null,
    ) {
        // isShowing() only sees a dialog that is already created; the tag lookup below also
        // catches an instance that is added but not yet showing.
        if (isShowing()) return // Prevent duplicate showing a same dialog

        // Committing a show to a destroyed FragmentManager throws, so the call is silently dropped
        // instead.
        if (manager.isDestroyed) {
            return
        }

        // The default tag is the runtime class name, so a second instance of the same subclass
        // shown without a tag is skipped.
        val dialogTag = tag ?: javaClass.simpleName

        // Check if a fragment with this tag is already attached to avoid duplicate showing
        if (manager.findFragmentByTag(dialogTag) != null) {
            return
        }

        super.show(manager, dialogTag)
    }

    fun isShowing(): Boolean {
        // Reports false before the dialog is created and after it is destroyed.
        return dialog?.isShowing ?: false
    }

    open fun dismissDialog() {
        if (isShowing()) {
            // Allowing state loss lets this run after onSaveInstanceState without throwing.
            dismissAllowingStateLoss()
        }
    }

    fun getTextByKey(textKey: String?, default: String? = null): String {
        return AppResourcePhilologyUtils.getTextByKey(textKey, default).orEmpty()
    }

    /**
     * Provides the theme for the dialog style.
     */
    @StyleRes
    open fun getThemeResId(): Int? = null

    override fun getTheme(): Int = getThemeResId() ?: super.getTheme()

    /*=== [start] KACE Android Extensions ===*/
    final override fun <T : View?> findViewByIdCached(
        owner: AndroidExtensionsBase,
        viewId: Int,
        viewClass: Class<T>
    ): T? {
        return androidExtensionsImpl.findViewByIdCached(owner, viewId, viewClass)
    }
    /*=== [end] KACE Android Extensions ===*/
}
