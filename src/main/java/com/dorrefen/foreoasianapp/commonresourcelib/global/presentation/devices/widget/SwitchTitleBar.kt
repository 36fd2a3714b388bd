/*
 * A title row with an optional icon and an ImageButton whose selected state counts as the checked
 * state. A tap is first offered to onIntercept, which can cancel it. If not cancelled, the state
 * flips and the listeners are told. Setting isChecked in code also fires onCheckedChanged, just as
 * a tap does.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.dorrefen.foreoasianapp.appresourcelib.ktext.loadImage
import com.dorrefen.foreoasianapp.commonresourcelib.databinding.SwitchTitleBarBinding

class SwitchTitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = SwitchTitleBarBinding.inflate(LayoutInflater.from(context), this, true)
    var onCheckedChanged: ((isChecked: Boolean) -> Unit)? = null
    var onClickListener: ((isChecked: Boolean) -> Unit)? = null
    var onIntercept: ((isChecked: Boolean) -> Boolean)? = null

    init {
        // Runs after the callback properties start as null, so the initial false does not notify
        // anyone.
        apply { isChecked = false }
        binding.switchView.setOnClickListener { onSwitchClick() }
    }

    var iconUrl: String? = null
        set(value) {
            field = value
            // The icon is hidden when the URL is null or empty. loadImage is still called in that
            // case.
            binding.iconView.isVisible = !value.isNullOrEmpty()
            binding.iconView.loadImage(url = value)
        }

    val switchView: ImageButton
        get() = binding.switchView

    val iconView: ImageView
        get() = binding.iconView

    var title: CharSequence
        get() = binding.titleView.text
        set(value) {
            binding.titleView.text = value
        }

    var isChecked: Boolean
        get() = binding.switchView.isSelected
        set(value) {
            binding.switchView.isSelected = value
            // Fires on every assignment, including ones made in code and values that have not
            // changed.
            onCheckedChanged?.invoke(value)
        }

    private fun onSwitchClick() {
        // onIntercept is given the state before the toggle. Returning true stops both the toggle
        // and onClickListener.
        if (onIntercept?.invoke(isChecked) == true) return
        isChecked = !isChecked
        // onClickListener gets the new state. It runs after onCheckedChanged has already fired
        // from the setter.
        onClickListener?.invoke(isChecked)
    }
}
