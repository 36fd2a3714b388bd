/*
 * A length filter caps the text and a text watcher rewrites each edit into the formatted form. The
 * watcher writes into the same text it watches, so a flag makes it skip the change raised by its
 * own write.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import java.util.Locale

/**
 * An input for a Bluetooth MAC address: it keeps hex digits only, upper case, and puts a colon
 * after every two, e.g. "aabb" becomes "AA:BB", up to "AA:BB:CC:DD:EE:FF".
 */
class MacAddressEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private var formatting = false

    init {
        filters = arrayOf(InputFilter.LengthFilter(MAC_LENGTH))
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                if (formatting || s == null) return
                // Colons are dropped along with any other non-hex character and put back below.
                // For example, "a:b:cz1" keeps a, b, c and 1, giving "ABC1" and then "AB:C1".
                val digits = s.filter { it.isDigit() || it.lowercaseChar() in 'a'..'f' }
                    .toString().uppercase(Locale.ENGLISH).take(12)
                val formatted = digits.chunked(2).joinToString(":")
                // Text that is already formatted is left alone, so no replace is made.
                if (formatted != s.toString()) {
                    formatting = true
                    s.replace(0, s.length, formatted)
                    formatting = false
                }
            }
        })
    }

    companion object {
        /**
         * Twelve digits and five colons.
         */
        private const val MAC_LENGTH = 17
    }
}
