package com.dorrefen.foreoapp.faqcare.presentation.plan.widget

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.children
import com.dorrefen.foreoapp.faqcare.R

/**
 * After the plan cards are measured, checks whether a card's price and "/month" fit on one line.
 * When one card's do not, every card puts the unit under the price, so the cards stay alike.
 */
private fun alignPriceUnits(started: View, cards: List<ConstraintLayout>) {
    val overflow = cards.any { card ->
        val price = card.findViewById<TextView>(R.id.price) ?: return@any false
        val priceUnit = card.findViewById<TextView>(R.id.priceUnit) ?: return@any false
        val available = card.width - card.paddingStart - card.paddingEnd
        price.paint.measureText(price.text.toString()) + priceUnit.paint.measureText(priceUnit.text.toString()) > available
    }
    cards.forEach { card ->
        val set = ConstraintSet()
        set.clone(card)
        set.clear(R.id.priceUnit, ConstraintSet.START)
        set.clear(R.id.priceUnit, ConstraintSet.TOP)
        set.clear(R.id.priceUnit, ConstraintSet.BASELINE)
        if (overflow) {
            set.connect(R.id.priceUnit, ConstraintSet.START, R.id.price, ConstraintSet.START)
            set.connect(R.id.priceUnit, ConstraintSet.TOP, R.id.price, ConstraintSet.BOTTOM)
            set.constrainWidth(R.id.priceUnit, ConstraintSet.WRAP_CONTENT)
        } else {
            set.connect(R.id.priceUnit, ConstraintSet.START, R.id.price, ConstraintSet.END)
            set.connect(R.id.priceUnit, ConstraintSet.BASELINE, R.id.price, ConstraintSet.BASELINE)
            set.constrainWidth(R.id.price, ConstraintSet.WRAP_CONTENT)
            set.constrainWidth(R.id.priceUnit, ConstraintSet.WRAP_CONTENT)
        }
        set.applyTo(card)
    }
    started.requestLayout()
}

/**
 * Aligns the price units of two cards (or one card and its placeholder) once the group is laid
 * out, then stops listening.
 */
internal class TwoPlanPriceUnitAfterMeasuredListener(
    private val started: View,
    private val layout: SelectedYourPlanLayout,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (started.width <= 0) return
        started.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val cards = (started as? ViewGroup)?.children?.filter { it.visibility == View.VISIBLE }
            ?.mapNotNull(TwoPlanPriceUnitConstraintCast)?.toList().orEmpty()
        alignPriceUnits(started, cards)
    }
}

/**
 * Aligns the price units of three cards once the group is laid out, then stops listening.
 */
internal class ThreePlanPriceUnitAfterMeasuredListener(
    private val started: View,
    private val layout: SelectedYourPlanLayout,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (started.width <= 0) return
        started.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val cards = (started as? ViewGroup)?.children?.mapNotNull(ThreePlanPriceUnitConstraintCast)?.toList().orEmpty()
        alignPriceUnits(started, cards)
    }
}
