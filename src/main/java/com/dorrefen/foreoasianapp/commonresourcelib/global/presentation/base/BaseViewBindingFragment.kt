package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.appresourcelib.data.repository.language.AppResourcePhilologyRepositoryFactory
import com.dorrefen.foreoasianapp.commonresourcelib.R

abstract class BaseViewBindingFragment<VB : ViewBinding> : BaseFragment() {

    /*=== [start] Self Declaration ===*/
    private var _binding: VB? = null

    // This property is only valid once createViewBinding has set the binding.
    val binding: VB
        get() = checkNotNull(_binding)

    abstract fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup? = null): VB

    /**
     * The binding is stored before it is returned, so binding is already readable when
     * onViewCreated runs.
     */
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val binding = onCreateViewBinding(inflater, container)
        _binding = binding
        return binding
    }

    /*=== [end] Self Declaration ===*/

    /*=== [start] Fragment Lifecycle ===*/
    // Then call the three initialization methods
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The order is fixed: super first, then listeners, observers and views, with initViews
        // last.
        super.onViewCreated(view, savedInstanceState)
        initListeners()
        initObserves()
        initViews()
    }

    open fun initListeners() {
        // No-op for subclasses that don't need initialization
    }

    open fun initObserves() {
        // No-op for subclasses that don't need initialization
    }

    open fun initViews() {
        // No-op for subclasses that don't need initialization
    }
    /*=== [end] Fragment Lifecycle ===*/

    /*=== [start] Custom Building and Override ===*/
    override fun initLayoutResId(): Int {
        // 0 is never a valid resource id. This class supplies its view through createViewBinding.
        return 0
    }
    /*=== [end] Custom Building and Override ===*/

    fun getTextByKey(
        textKey: String?,
        formatArgs: Bundle? = null,
    ): String? {
        // Stays null when the key is empty or has no entry. In that case textKey is returned
        // unformatted and the loop below changes nothing.
        var result: String? = null
        if (!textKey.isNullOrEmpty()) {
            //Get value text by key
            AppResourcePhilologyRepositoryFactory.myPhilologyRepository?.getTextOrNull(textKey)?.toString()?.let {
                result = it
            }
        }

        // Apply without format if 'formatArgs' is null
        if (formatArgs == null) return result ?: textKey

        // Each Bundle key is the literal placeholder. For example, text "Left: {n}" with {n}=3
        // gives "Left: 3". Blank keys are skipped, and keys are applied in keySet order.
        formatArgs.keySet().forEach {
            result =
                if (!it.isNullOrBlank() && result?.contains(it, true) == true) {
                    // getString gives null for a missing or non-String value, and the placeholder
                    // is then removed.
                    val replacementText = formatArgs.getString(it)

                    //Replace formatting points in text
                    result?.replace(
                        oldValue = it,
                        newValue = replacementText ?: "",
                        ignoreCase = true
                    )

                } else {
                    result
                }
        }

        return result ?: textKey
    }

    /**
     * Display popup basic with button "OK"
     *
     * @param title The popup title
     * @param message The popup message
     * @param themeStyle The popup style
     * @param okClick Handles click "OK" button (can be null)
     * If "okClick" is null then onBackPressed() is called instead.
     */
    fun showMessage(
        title: String,
        message: String,
        themeStyle: ThemeStyle? = this.themeStyle,
        okClick: ((DialogFragment) -> Unit)? = null,
    ) {
        val dialog: PopUpFragment = PopUpFragment.newInstance(
            themeStyle,
            { dialog: DialogFragment, tag: String ->
                when (tag) {
                    "ok" -> {
                        // Dismisses first, then runs okClick. Without okClick it falls back to
                        // onBackPressed. Other button tags are ignored.
                        dialog.dismissAllowingStateLoss()
                        okClick?.invoke(dialog)
                            ?: onBackPressed()
                    }
                }
            }
        )
        dialog.dialogBasic(title, message)
        // Not cancelable, so the dialog only closes through OK and the click handling always runs.
        dialog.isCancelable = false
        // On the child manager the popup is tied to this fragment's lifecycle.
        dialog.show(childFragmentManager, "PopUpFragment")
    }

    /**
     * Display popup with button "OK"
     *
     * @param title The popup title
     * @param message The popup message
     * @param themeStyle The popup style
     * @param okTitle The title for button "OK"
     * @param okClick Result handling "Ok"; if null then onBackPressed() is called instead.
     */
    fun showOkDialog(
        title: String,
        message: String,
        okTitle: String? = null,
        themeStyle: ThemeStyle? = this.themeStyle,
        okClick: ((DialogFragment) -> Unit)? = null,
    ) {
        val dialog = PopUpFragment.newInstance(
            themeStyle,
            { dialog: DialogFragment, tag: String ->
                when (tag) {
                    "ok" -> {
                        dialog.dismissAllowingStateLoss()
                        okClick?.invoke(dialog)
                            ?: onBackPressed()
                    }
                }
            }
        )
        dialog.title = title
        dialog.message = message
        dialog.line = true
        dialog.addButton1(
            "ok",
            okTitle ?: resources.getString(R.string.popup_ok),
        )
        dialog.isCancelable = false
        dialog.show(
            childFragmentManager,
            "PopUpFragment"
        )
    }
    /*=== [end] Common Function ===*/
}
