package com.dorrefen.foreoapp.faqcare.presentation.plan.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrefen.foreoapp.faqcare.R

/**
 * The "how to subscribe" part of a plan page; its text comes with the layout.
 */
class PlanHowToSubscribeLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.plan_how_to_subscribe_layout, this, true)
    }
}
