package com.dorrefen.foreoapp.faqcare.presentation.plan.widget

import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.TextView
import com.dorrefen.foreoapp.faqcare.FaqCareConfig
import com.dorrefen.foreoapp.faqcare.R

/**
 * Once the plan cards are laid out, puts each plan's flag (its sub description) in the flag row,
 * lined up over that plan's card and as wide as it, then stops listening. Plans without a sub
 * description get no flag.
 */
internal class FlagViewAfterMeasuredListener(
    private val started: View,
    private val layout: SelectedYourPlanLayout,
    private val marginStart: Int,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (started.width <= 0) return
        started.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val flagGroup = layout.findViewById<ViewGroup>(R.id.flagGroup) ?: return
        val planGroup = started as? ViewGroup ?: return
        flagGroup.removeAllViews()
        layout.planList?.forEachIndexed { index, planItem ->
            val card = planGroup.getChildAt(index) ?: return@forEachIndexed
            val flag = FaqCareConfig.getTextByKey(planItem.sub_description)
            if (flag.isBlank()) return@forEachIndexed
            flagGroup.addView(TextView(layout.context).apply {
                text = flag
                gravity = Gravity.CENTER
                maxLines = 1
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
                translationX = (card.left + marginStart).toFloat()
            }, FrameLayout.LayoutParams(card.width, FrameLayout.LayoutParams.WRAP_CONTENT))
        }
    }
}
