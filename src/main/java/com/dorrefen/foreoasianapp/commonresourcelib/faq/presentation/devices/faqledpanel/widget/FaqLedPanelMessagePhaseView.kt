package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faqledpanel.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The phase mark of an LED panel message item.
 */
class FaqLedPanelMessagePhaseView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)
