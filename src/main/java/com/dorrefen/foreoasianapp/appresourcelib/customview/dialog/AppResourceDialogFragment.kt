/*
 * Shows a centered modal dialog with a title, a message and up to two styled buttons, and reports
 * every click through one callback that gets the fragment and a tag. Callers create it with the
 * constructor or newInstance, then call addButton1 or addButton2 before its view is created,
 * because onViewCreated reads the stored button settings only once. onStart sizes, dims and
 * animates the window each time the dialog starts and makes it non-cancelable. Dark or light
 * default colors follow the ThemeStyle given at construction.
 */
package com.dorrefen.foreoasianapp.appresourcelib.customview.dialog

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.core.view.ViewCompat
import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.foreoasianapp.appresourcelib.R
import com.dorrefen.foreoasianapp.appresourcelib.base.ui.AppResourceBaseViewBindingDialogFragment
import com.dorrefen.foreoasianapp.appresourcelib.databinding.AppResourceDialogFragmentBinding
import com.dorrefen.foreoasianapp.appresourcelib.utils.AppThemeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener

class AppResourceDialogFragment @JvmOverloads constructor(
    private val title: String? = null,
    private val message: String? = null,
    private val themeStyle: ThemeStyle? = null,
    private val onButtonClickCallback: ((dialogFragment: AppResourceDialogFragment, tag: String?) -> Unit)? = null,
) : AppResourceBaseViewBindingDialogFragment<AppResourceDialogFragmentBinding>() {
    companion object {
        fun newInstance(
            title: String? = null,
            message: String? = null,
            themeStyle: ThemeStyle? = null,
            onButtonClickCallback: ((dialogFragment: AppResourceDialogFragment, tag: String?) -> Unit)? = null,
        ): AppResourceDialogFragment {
            return AppResourceDialogFragment(title, message, themeStyle, onButtonClickCallback)
        }
    }

    override fun getThemeStyle(): ThemeStyle? = themeStyle

    private fun isDark(): Boolean = AppThemeUtils.isDarkTheme(themeStyle)
    /**
     * Stays null until the matching addButton call, and a null button leaves its view untouched in
     * onViewCreated.
     */
    private var button1: DialogButton? = null
    private var button2: DialogButton? = null
    /**
     * Set this before the view is created; it is invoked with the root view before the title,
     * message and buttons are filled in.
     */
    var onViewShow: ((view: View) -> Unit)? = null

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ): AppResourceDialogFragmentBinding {
        return AppResourceDialogFragmentBinding.inflate(inflater, parent, false)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            window.setLayout((this.resources.displayMetrics.widthPixels * 0.9).toInt(), FrameLayout.LayoutParams.MATCH_PARENT)
            window.attributes = window.attributes?.also {
                it.dimAmount = if (isDarkTheme()) 0.8f else 0.5f
                it.windowAnimations =
                    R.style.AppResourceDialogAlphaAnimator
            }
            window.setGravity(Gravity.CENTER)
            window.setBackgroundDrawableResource(android.R.color.transparent)
        }
        // Set on every start, so back presses and outside touches never close the dialog; only the
        // callback can react to the buttons and the dismiss view.
        isCancelable = false
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        onViewShow?.invoke(view)
        // The dismiss view only reports the tag "cancel" and does not close the dialog itself;
        // with a null callback, the tap does nothing.
        binding.dismissView.setOnClickListener {
            onButtonClickCallback?.invoke(this, "cancel")
        }
        binding.titleView.text = title
        binding.messageView.text = message
        // A button is shown only if it exists and is active; addButton always marks it active, so
        // in practice the check depends on whether addButton1 was called.
        button1?.let { button ->
            if (button.active) {
                binding.button1View.let {
                    it.visibility = View.VISIBLE
                    it.text = button.text
                    // The stored values are color resource ids, resolved here against the context
                    // theme before being applied as text color and background tint.
                    it.setTextColor(resources.getColor(button.textColor, context?.theme))
                    ViewCompat.setBackgroundTintList(it, ColorStateList.valueOf(resources.getColor(button.backgroundColor, context?.theme)))
                    it.setSafeOnClickListener {
                        onButtonClickCallback?.invoke(this, button.tag)
                    }
                }
            }
        }
        button2?.let { button ->
            if (button.active) {
                binding.button2View.let {
                    it.visibility = View.VISIBLE
                    it.text = button.text
                    it.setTextColor(resources.getColor(button.textColor, context?.theme))
                    ViewCompat.setBackgroundTintList(it, ColorStateList.valueOf(resources.getColor(button.backgroundColor, context?.theme)))
                    it.setSafeOnClickListener {
                        onButtonClickCallback?.invoke(this, button.tag)
                    }
                }
            }
        }
    }

    /**
     * Both default colors are picked when the call runs, from the constructor themeStyle. For
     * example, in a dark theme the text is color_777777 on color_303030. A second call replaces
     * the first button's settings.
     */
    fun addButton1(
        tag: String,
        text: String,
        @ColorRes textColor: Int =
            if (isDark()) {
                R.color.color_777777
            } else {
                R.color.color_323F49
            },
        @ColorRes backgroundColor: Int =
            if (isDark()) {
                R.color.color_303030
            } else {
                R.color.color_f0f2f3
            },
    ) {
        button1 =
            addButton(
                text,
                textColor,
                backgroundColor,
                tag,
            )
    }

    /**
     * Same rules as addButton1, with its own defaults: for example, in a light theme the text is
     * color_ffffff on color_323F49.
     */
    fun addButton2(
        tag: String,
        text: String,
        @ColorRes textColor: Int =
            if (isDark()) {
                R.color.color_F7F0D6
            } else {
                R.color.color_ffffff
            },
        @ColorRes backgroundColor: Int =
            if (isDark()) {
                R.color.color_303030
            } else {
                R.color.color_323F49
            },
    ) {
        button2 =
            addButton(
                text,
                textColor,
                backgroundColor,
                tag,
            )
    }

    /**
     * Reorders the arguments into DialogButton's (active, text, textColor, backgroundColor, tag)
     * order, always with active set to true.
     */
    private fun addButton(
        text: String,
        @ColorRes textColor: Int,
        @ColorRes backgroundColor: Int,
        tag: String,
    ): DialogButton {
        return DialogButton(true, text, textColor, backgroundColor, tag)
    }
}
