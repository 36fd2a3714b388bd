/*
 * A compound view for typing a serial number, with an enter button. It inflates its binding into
 * itself and passes every edit to onTextChanged. On submit it hands the current text to
 * onSubmitClickListener. The button is enabled only while the field holds non-blank text.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.deviceregistration.nonbtdevice

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.dorrefen.foreoasianapp.commonresourcelib.databinding.InputSerialNumberLayoutBinding

class InputSerialNumberLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = InputSerialNumberLayoutBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Gets the raw, untrimmed text, or an empty string when the field's text is null.
     */
    var onSubmitClickListener: ((String) -> Unit)? = null
    var onTextChanged: ((String) -> Unit)? = null

    init {
        // Stays disabled until an edit leaves non-blank text.
        binding.enterButtonView.isEnabled = false
        binding.enterButtonView.setSafeOnClickListener {
            onSubmitClickListener?.invoke(binding.serialNumberEditView.text?.toString() ?: "")
        }
        binding.serialNumberEditView.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The callback runs before the button state is updated. For example, typing "   "
                // reports "   " and then leaves the button disabled, while "A1" enables it.
                onTextChanged?.invoke(s?.toString() ?: "")
                binding.enterButtonView.isEnabled =s?.isNotBlank() == true
            }

            override fun afterTextChanged(s: Editable?) = Unit

        })
    }

}
