/*
 * Base fragment that keeps a subclass's ViewBinding while its view exists and adds text lookup and
 * pop-up helpers. createViewBinding stores the binding in _binding, and onDestroyView clears it,
 * which is why bindingCreated can report whether binding is safe to read. onViewCreated then runs
 * the listener, observer and view hooks in a fixed order. getTextByKey resolves keys through the
 * philology repository, and showMessage and showConfirmDialog each build a non-cancelable
 * PopUpFragment on the child fragment manager.
 */
package com.dorrefen.foreoasianapp.appresourcelib.base.ui

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.foreoasianapp.appresourcelib.R
import com.dorrefen.foreoasianapp.appresourcelib.base.BaseFragment
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.appresourcelib.data.repository.language.AppResourcePhilologyRepositoryFactory

abstract class AppResourceBaseViewBindingFragment<VB : ViewBinding> : BaseFragment() {

    private var _binding: VB? = null
    /**
     * Throws if read before createViewBinding has run or after onDestroyView; check bindingCreated
     * first where that can happen.
     */
    val binding get() = _binding!!
    val appTheme: ThemeStyle? get() = getThemeStyle()
    val isDark: Boolean get() = isDarkTheme()
    val bindingCreated: Boolean get() = _binding != null

    /**
     * Returns 0 for the layout id; the view here comes from the binding made in createViewBinding.
     */
    override fun initLayoutResId(): Int {
        return 0
    }

    abstract fun onCreateViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup? = null
    ): VB

    /**
     * Keeps the subclass's binding in _binding, so binding and bindingCreated can reach it, and
     * returns the same object.
     */
    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        val binding = onCreateViewBinding(inflater, container)
        _binding = binding
        return binding
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, reading binding throws until createViewBinding runs again.
        _binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Subclasses can count on listeners being set up before observers, and both before
        // initViews.
        initListeners()
        initObserves()
        initViews()
    }

    open fun initViews() {}
    open fun initListeners() {}
    open fun initObserves() {}

    /**
     * Lookup happens only for a non-empty key, and formatArgs only change text that was found.
     * When nothing is found, the result falls back to defaultText, then to textKey unformatted,
     * which may itself be null or empty. Example: text "Hello NAME" with formatArgs {"name" to
     * "Ann"} matches ignoring case and gives "Hello Ann".
     */
    fun getTextByKey(
        textKey: String?,
        formatArgs: Bundle? = null,
        defaultText: String? = null
    ): String? {
        var text: String? = if (!textKey.isNullOrEmpty()) {
            AppResourcePhilologyRepositoryFactory.getMyPhilologyRepository()
                ?.getTextOrNull(textKey)
                ?.toString()
        } else {
            null
        }
        // Each bundle key found in the text is replaced by its string value
        if (formatArgs != null) {
            for (key in formatArgs.keySet()) {
                val current = text
                // Blank keys are skipped. A key with no String value replaces its match with an
                // empty string.
                if (!key.isNullOrBlank() && current != null && current.contains(key, true)) {
                    text = current.replace(key, formatArgs.getString(key) ?: "", true)
                }
            }
        }
        return text ?: defaultText ?: textKey
    }

    /**
     * A null context gives 0. Otherwise the result is scaled by display density and truncated, so
     * 10dp at density 2.75 gives 27.
     */
    fun Context?.dpToPx(
        dp: Float
    ): Int {
        return this?.let {
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                it.resources.displayMetrics
            ).toInt()
        } ?: 0
    }

    /**
     * Only the "ok" id is handled: the dialog is dismissed first, then onOkClick runs on it, or
     * onBackPressed when none was given. The default themeStyle is read at call time.
     */
    fun showMessage(
        title: String,
        message: String,
        themeStyle: ThemeStyle? = getThemeStyle(),
        onOkClick: (DialogFragment.() -> Unit)? = null
    ) {
        val popUpFragment = PopUpFragment.newInstance(
            themeStyle = themeStyle,
            onDialogButtonClick = { dialog, id ->
                when (id) {
                    "ok" -> {
                        dialog.dismissAllowingStateLoss()
                        if (onOkClick != null) {
                            onOkClick.invoke(dialog)
                        } else {
                            onBackPressed()
                        }
                    }
                }
            }
        )
        popUpFragment.dialogBasic(title, message)
        popUpFragment.setCancelable(false)
        popUpFragment.show(childFragmentManager, "PopUpFragment")
    }

    fun showConfirmDialog(
        title: String,
        message: String,
        confirmCnt: String? = null,
        cancelCnt: String? = null,
        onConfirmClick: (DialogFragment.() -> Unit)? = null,
    ) {
        // Any button id dismisses the dialog. onConfirmClick runs only for an id equal to
        // "Confirm" ignoring case, the same string given to addButton1.
        val alertDialog = PopUpFragment.newInstance(appTheme) { alertDialog, viewId ->
            alertDialog.dismissAllowingStateLoss()
            when (viewId.equals("Confirm", true)) {
                true -> {
                    onConfirmClick?.invoke(alertDialog)
                }
                else -> {}
            }
        }
        alertDialog.title = title
        alertDialog.message = message
        alertDialog.addButton3(
            "Cancel",
            cancelCnt ?: resources.getString(R.string.popup_cancel)
        )
        alertDialog.addButton1(
            "Confirm",
            confirmCnt ?: resources.getString(R.string.confirm)
        )
        alertDialog.line = true
        alertDialog.setCancelable(false)
        alertDialog.show(childFragmentManager, "showConfirmDialog")
    }
}
