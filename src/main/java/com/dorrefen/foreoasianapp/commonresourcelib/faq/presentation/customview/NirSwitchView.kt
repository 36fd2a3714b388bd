package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import kotlinx.android.synthetic.main.nir_switch_view.view.desc as descView
import kotlinx.android.synthetic.main.nir_switch_view.view.switchView

/**
 * The on/off switch of the near-infrared light: the switch carries the name, the description
 * stands under it. A tap toggles the switch and reports the new state.
 */
class NirSwitchView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var onCheckedChange: ((Boolean) -> Unit)? = null

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.nir_switch_view, this, true)
        switchView.setSafeOnClickListener {
            setChecked(!checked)
            onCheckedChange?.invoke(checked)
        }
    }

    val checked: Boolean
        get() = switchView.isSelected

    var isChecked: Boolean
        get() = checked
        @JvmName("updateChecked")
        set(value) = setChecked(value)

    var name: String?
        get() = switchView.text?.toString()
        @JvmName("updateName")
        set(value) = setName(value)

    private var descText: CharSequence? = null

    var desc: CharSequence?
        get() = descText
        @JvmName("updateDesc")
        set(value) = setDesc(value)

    /**
     * Sets the state without reporting it.
     */
    fun setChecked(checked: Boolean) {
        switchView.isSelected = checked
    }

    fun setName(name: String?) {
        switchView.text = name
    }

    /**
     * The description is shown as HTML text.
     */
    fun setDesc(desc: CharSequence?) {
        descText = desc
        descView.setHtmlText(desc?.toString())
    }

    fun setDescViewVisible(visible: Boolean) {
        descView.isVisible = visible
    }

    fun setSwitchTextStyle(@ColorInt textColor: Int, @FontRes fontRes: Int) {
        switchView.setTextColor(textColor)
        switchView.typeface = ResourcesCompat.getFont(context, fontRes)
    }

    /**
     * The listener hears the taps of the user, not the states set from code.
     */
    fun setOnCheckedChange(listener: (Boolean) -> Unit) {
        onCheckedChange = listener
    }
}
