package com.dorrefen.foreoasianapp.appresourcelib.base.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.foreoasianapp.appresourcelib.R
import com.dorrefen.foreoasianapp.appresourcelib.base.BaseDialogFragment
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.appresourcelib.data.repository.language.AppResourcePhilologyRepositoryFactory

/**
 * App-resource flavored [BaseDialogFragment]: ViewBinding, dialog helpers ([showDialog], confirm pop-up),
 * text/localization helpers and theme access.
 * Subclass and implement [onCreateViewBinding] to supply the root view.
 */
abstract class AppResourceBaseViewBindingDaggerDialogFragment<VB : ViewBinding> : BaseDialogFragment() {
    private var _binding: VB? = null
    /**
     * This is valid only after createViewBinding has run. Earlier access throws
     * NullPointerException.
     */
    protected val binding: VB get() = _binding!!
    /**
     * Both values are recomputed on each access, not cached.
     */
    val appTheme: ThemeStyle? get() = getThemeStyle()
    val isDark: Boolean get() = isDarkTheme()

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // The binding is stored before returning, so it is usable as soon as the caller gets the
        // view.
        return onCreateViewBinding(inflater, container).also {
            _binding = it
        }
    }

    abstract fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup? = null): VB

    open fun showDialog(fragmentManager: FragmentManager?, tag: String? = null) {
        // Nothing happens for a null or destroyed manager, or while this dialog is showing.
        if (fragmentManager != null && !isShowing && !fragmentManager.isDestroyed) {
            // The default tag is the class name. A second untagged instance of the same class is
            // not shown while one is already added.
            val dialogTag = tag ?: javaClass.simpleName
            fragmentManager.findFragmentByTag(dialogTag)?.let {
                return
            }
            super.show(fragmentManager, dialogTag)
        }
    }

    /**
     * This is false before the dialog exists.
     */
    val isShowing get() = dialog?.isShowing ?: false

    open fun dismissDialog() {
        if (isShowing) {
            // Allowing state loss lets this be called after onSaveInstanceState without throwing.
            dismissAllowingStateLoss()
        }
    }

    /**
     * 0 means no layout resource.
     */
    override fun initLayoutResId(): Int {
        return 0
    }

    /**
     * Retrieves localized text from the philology repository using a predefined key.
     * Supports an optional default fallback value.
     *
     * @param textKey The key associated with the desired text.
     * @param defaultValue Optional fallback text to return if the key is not found.
     * @return String? The localized text, else the default value, else the key itself; null if the key is null or empty.
     */
    fun getTextByKey(textKey: String?, defaultValue: String? = null): String? {
        // Check if the text key is valid (not null or empty)
        if (textKey.isNullOrEmpty()) return null

        // Attempt to fetch the localized text from the repository
        val text = AppResourcePhilologyRepositoryFactory.getMyPhilologyRepository()
            ?.getTextOrNull(textKey)?.toString()

        // Return fetched text, default value, or the key itself
        return text ?: defaultValue ?: textKey
    }

    /**
     * Shows a confirm pop-up with a cancel and a confirm button.
     *
     * @param title The title displayed at the top of the dialog.
     * @param message The main message displayed in the dialog body.
     * @param confirmButtonText Optional text for the confirm button; defaults to [R.string.confirm].
     * @param cancelButtonText Optional text for the cancel button; defaults to [R.string.popup_cancel].
     * @param onConfirmClick Callback invoked when the Confirm button is clicked by the user.
     *                      This is placed last in the parameter list so that it can be
     *                      provided using Kotlin's trailing-lambda syntax.
     */
    fun showConfirmDialog(
        title: String,
        message: String,
        confirmButtonText: String? = null,
        cancelButtonText: String? = null,
        onConfirmClick: ((DialogFragment) -> Unit)? = null,
    ) {
        // Every button first dismisses the pop-up. Only the "Confirm" tag then calls
        // onConfirmClick, so Cancel just closes it.
        PopUpFragment.newInstance(appTheme) { dialog, tag ->
            dialog.dismissAllowingStateLoss()
            when {
                "Confirm".equals(tag, ignoreCase = true) -> onConfirmClick?.invoke(dialog)
            }
        }.apply {
            this.title = title
            this.message = message
            // "Cancel" and "Confirm" are the tags the callback matches, kept separate from the
            // displayed labels.
            addButton3("Cancel", cancelButtonText ?: resources.getString(R.string.popup_cancel))
            addButton1("Confirm", confirmButtonText ?: resources.getString(R.string.confirm))
            line = true
            // Back presses and outside taps are ignored, so only the buttons close it.
            isCancelable = false
        }.also { dialog ->
            dialog.show(childFragmentManager, "showConfirmDialog")
        }
    }
}
