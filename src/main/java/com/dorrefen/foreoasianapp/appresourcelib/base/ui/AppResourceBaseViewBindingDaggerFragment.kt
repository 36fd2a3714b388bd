/*
 * Base fragment that gets its layout from a subclass-built ViewBinding and adds theme,
 * localized-text and pop-up helpers on top of AppResourceBaseFragment. The base class calls
 * createViewBinding, which asks the subclass for the binding and keeps it so that binding can be
 * read later. After the view exists, onViewCreated runs the hooks in a fixed order: listeners,
 * then observers, then views. The dialog helpers build a PopUpFragment, route its button tags to
 * caller callbacks and show it in the child fragment manager.
 */
package com.dorrefen.foreoasianapp.appresourcelib.base.ui

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.common.utils.htmlFromSafe
import com.dorrefen.foreoasianapp.appresourcelib.R
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceBaseFragment
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.appresourcelib.data.repository.language.AppResourcePhilologyRepositoryFactory
import com.dorrefen.foreoasianapp.appresourcelib.utils.getStatusBarHeight

abstract class AppResourceBaseViewBindingDaggerFragment<VB : ViewBinding> :
    AppResourceBaseFragment() {
    @Suppress("PropertyName")
    private var _binding: VB? = null
    /**
     * Throws if read before createViewBinding has stored a binding.
     */
    val binding get() = _binding!!

    abstract fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup? = null): VB

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val viewBinding = onCreateViewBinding(inflater, container)
        this._binding = viewBinding
        return viewBinding
    }

    val appTheme: ThemeStyle?
        get() = getThemeStyle()
    val isDark: Boolean
        get() = isDarkTheme()
    val statusBarHeight: Int
        get() = context?.let { it.getStatusBarHeight() } ?: 0

    override fun initLayoutResId(): Int {
        return 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners and observers are set up before initViews, so a subclass can rely on them
        // being in place when it fills its views.
        initListeners()
        initObserves()
        initViews()
    }

    open fun initViews() {}
    open fun initListeners() {}
    open fun initObserves() {}

    /**
     * Looks up the localized text for [textKey] and replaces every key of [formatArgs]
     * found in it with that key's value; falls back to [textKey] when no text is found.
     */
    fun getTextByKey(textKey: String?, formatArgs: Bundle? = null): String? {
        // An empty or null key skips the lookup, so result stays null and the key itself is
        // returned.
        var result: String? = textKey?.takeIf { it.isNotEmpty() }?.let {
            AppResourcePhilologyRepositoryFactory.getMyPhilologyRepository()
                ?.getTextOrNull(it)
                ?.toString()
        }
        // Matching and replacing ignore case, and keys are applied in keySet order, so text
        // produced by one replacement can be matched by a later key. For example, "Hi {NAME}" with
        // args {"{name}" to "Ann"} gives "Hi Ann". A key whose value is not a String is replaced
        // with an empty string.
        formatArgs?.keySet()?.forEach { key ->
            val current = result
            // When no localized text was found, current is null, so the arguments are not applied
            // to the fallback key.
            if (!key.isNullOrBlank() && null != current) {
                if (current.contains(key, true)) {
                    result = current.replace(
                        key,
                        (formatArgs.getString(key) ?: ""),
                        true
                    )
                }
            }
        }
        return result ?: textKey
    }

    /**
     * The pop-up cannot be cancelled, so only its ok button closes it.
     */
    fun showMessage(
        title: String,
        message: String,
        themeStyle: ThemeStyle? = getThemeStyle(),
        okClick: ((dialog: DialogFragment) -> Unit)? = null
    ) {
        val popUp =
            PopUpFragment.newInstance(themeStyle) { dialogFragment, popupTag ->
                when (popupTag) {
                    "ok" -> {
                        // The dialog is dismissed before the callback runs. Without okClick,
                        // pressing ok also calls this fragment's onBackPressed.
                        dialogFragment.dismissAllowingStateLoss()
                        when {
                            okClick != null -> okClick.invoke(dialogFragment)
                            else -> this@AppResourceBaseViewBindingDaggerFragment.onBackPressed()
                        }
                    }
                }
            }
        popUp.dialogBasic(title, message)
        popUp.isCancelable = false
        popUp.show(childFragmentManager, "PopUpFragment")
    }


    /**
     * Call the confirmation pop-up box to confirm that the operation will be performed
     */
    fun showConfirmDialog(
        title: String,
        message: String,
        messageGravity: Int? = null,
        confirmButtonText: String? = null,
        cancelButtonText: String? = null,
        onConfirmClick: ((dialog: DialogFragment) -> Unit)? = null,
        onCancelClick: ((dialog: DialogFragment) -> Unit)? = null
    ) {
        // Every button tag dismisses the dialog first. Tags other than confirm and cancel only
        // dismiss it.
        PopUpFragment.newInstance(appTheme) { dialogFragment, popupTag ->
            dialogFragment.dismissAllowingStateLoss()
            // The tag is lowercased before matching, so "Confirm" and "confirm" reach the same
            // branch.
            when (popupTag.lowercase()) {
                "confirm" -> when (onConfirmClick == null) {
                    true -> Unit
                    false -> onConfirmClick(dialogFragment)
                }

                "cancel" -> when (onCancelClick == null) {
                    true -> Unit
                    false -> onCancelClick(dialogFragment)
                }
            }
        }.apply {
            this.title = title
            this.message = message.htmlFromSafe()
            this.messageGravity = (messageGravity ?: Gravity.CENTER_HORIZONTAL)
            addButton1("Confirm", confirmButtonText ?: resources.getString(R.string.confirm))
            addButton3("Cancel", cancelButtonText ?: resources.getString(R.string.popup_cancel))
            line = true
            isCancelable = false
            // A dark theme dims the screen behind the dialog more strongly.
            dimAmount = if (isDark) 0.8f else 0.5f
            show(childFragmentManager, "showConfirmDialog")
        }

    }

    /**
     * Returns 0 for a null context. The dip value is truncated: 1.5dp at density 3 gives 4.5,
     * which becomes 4.
     */
    fun Context?.dpToPx(dp: Float): Int {
        return this?.let {
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                it.resources.displayMetrics
            ).toInt()
        } ?: 0
    }

}
