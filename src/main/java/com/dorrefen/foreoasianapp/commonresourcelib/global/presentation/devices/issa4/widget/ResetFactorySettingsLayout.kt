package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.issa4.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.dorrefen.foreoasianapp.commonresourcelib.R
import kotlinx.android.synthetic.main.reset_factory_settings_layout.view.leftIcon
import kotlinx.android.synthetic.main.reset_factory_settings_layout.view.leftText
import kotlinx.android.synthetic.main.reset_factory_settings_layout.view.rightText

/**
 * A row with an optional icon and a text on the left and an action text on the right, such as
 * "reset to factory settings" and "reset".
 */
class ResetFactorySettingsLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.reset_factory_settings_layout, this, true)
    }

    fun setLeftIconResid(resId: Int) {
        leftIcon.setImageResource(resId)
        leftIcon.visibility = VISIBLE
    }

    fun setLeftText(text: CharSequence?) {
        leftText.text = text
    }

    fun setRightText(text: CharSequence?) {
        rightText.text = text
    }
}
