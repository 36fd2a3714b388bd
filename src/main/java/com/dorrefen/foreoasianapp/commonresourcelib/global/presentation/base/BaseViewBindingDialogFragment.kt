package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StyleRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.dorrefen.foreoasianapp.appresourcelib.base.ApplyEdgeToEdge
import com.dorrefen.foreoasianapp.appresourcelib.data.repository.language.AppResourcePhilologyRepositoryFactory
import com.dorrefen.foreoasianapp.appresourcelib.utils.getStatusBarHeight
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsBase
import com.kanyun.kace.AndroidExtensionsImpl

/**
 * A custom implementation of [androidx.fragment.app.DialogFragment] that uses ViewBinding and KACE Android Extensions
 * to avoid findViewById calls.
 *
 * @param VB The ViewBinding type for this fragment.
 */
abstract class BaseViewBindingDialogFragment<VB : ViewBinding> : DialogFragment(), ApplyEdgeToEdge,
    AndroidExtensions {

    /*=== [start] Self Declaration ===*/
    private var _binding: VB? = null
    private val androidExtensionsImpl = AndroidExtensionsImpl()

    // This property is only valid once onCreateView has set the binding.
    protected val binding: VB
        get() = checkNotNull(_binding)

    abstract fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup? = null): VB
    /*=== [end] Self Declaration ===*/

    /*=== [start] Fragment Lifecycle ===*/
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setStyle only affects a dialog created afterwards, so it runs here, before
        // onCreateDialog.
        val themeStyleId = getThemeResId()
        if (themeStyleId != -1) {
            // -1 skips applying a style; null falls back to CommonLibConfig.getDialogThemeResId()
            setStyle(STYLE_NORMAL, themeStyleId ?: CommonLibConfig.getDialogThemeResId())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Null until this assignment, so binding throws if read before onCreateView.
        _binding = onCreateViewBinding(inflater, container)
        val root = _binding?.root
        // Apply window insets to the root view
        applyWindowInsets(root)
        return root
    }
    /*=== [end] Fragment Lifecycle ===*/

    /*=== [start] DialogFragment Lifecycle ===*/
    open fun showDialog(
        manager: FragmentManager,
        tag: String? = null,
    ) {
        // Same guards as the bottom sheet base: skip when already showing, when the manager is
        // destroyed, or when the tag is taken.
        if (isShowing()) return // Prevent duplicate showing a same dialog

        if (manager.isDestroyed) {
            return
        }

        // Without a tag, all instances of one subclass share a tag, so only one can be added at a
        // time.
        val dialogTag = tag ?: javaClass.simpleName

        // Check if a fragment with this tag is already attached to avoid duplicate showing
        if (manager.findFragmentByTag(dialogTag) != null) {
            return
        }

        super.show(manager, dialogTag)
    }

    fun isShowing(): Boolean {
        return dialog?.isShowing ?: false
    }

    open fun dismissDialog() {
        if (isShowing()) {
            // Allowing state loss keeps a dismiss after onSaveInstanceState from throwing.
            dismissAllowingStateLoss()
        }
    }
    /*=== [end] DialogFragment Lifecycle ===*/

    /*=== [start] Common Function ===*/
    fun getTextByKey(textKey: String? = null): String? {
        // A null or blank key returns null. Otherwise the key itself is returned when there is no
        // repository or no entry. For example, an unknown "k1" yields "k1".
        var keyText: String = textKey?.takeIf { it.isNotBlank() } ?: return null
        AppResourcePhilologyRepositoryFactory.myPhilologyRepository?.getTextOrNull(keyText)?.toString()?.let {
            keyText = it
        }
        return keyText
    }

    /**
     * Pads the root view by the status bar height when [isShowFakeStatusBar] is true,
     * otherwise clears the padding.
     *
     * @param isShowFakeStatusBar true if showed, false if hide
     */
    fun setFakeStatusBarPadding(isShowFakeStatusBar: Boolean) {
        // Nothing changes when context is null or no height is returned. Otherwise binding is
        // read, which throws if the view does not exist.
        if (isShowFakeStatusBar) {
            context?.getStatusBarHeight()?.also {
                binding.root.setPadding(0, it, 0, 0)
            }
        } else {
            context?.getStatusBarHeight()?.also {
                binding.root.setPadding(0, 0, 0, 0)
            }
        }
    }
    /*=== [end] Common Function ===*/

    /*=== [start] Default Function ===*/
    /**
     * Provides the theme for the dialog style.
     */
    @StyleRes
    open fun getThemeResId(): Int? = null
    /*=== [end] Default Function ===*/

    /*=== [start] KACE Android Extensions ===*/
    final override fun <T : View?> findViewByIdCached(
        owner: AndroidExtensionsBase,
        viewId: Int,
        viewClass: Class<T>
    ): T? {
        // Delegates to one AndroidExtensionsImpl per fragment, which caches lookups per owner.
        return androidExtensionsImpl.findViewByIdCached(owner, viewId, viewClass)
    }
    /*=== [end] KACE Android Extensions ===*/
}
