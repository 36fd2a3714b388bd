/*
 * Exposes the views of the subscription terms dialog layout as read-only extension properties on
 * any View, so code that holds the inflated root can reach a child by property name. Each getter
 * passes its receiver, an R.id constant and the expected class to KaceViewUtils.findViewById. The
 * declared property type has to match the element that carries that id in the layout. Nothing is
 * stored in this file, so every property read performs a new lookup.
 */
package kotlinx.android.synthetic.main.subscription_terms_conditions_dialog_fragment.view

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoapp.faqcare.presentation.plan.widget.PlanUsageConditionsListLayout
import com.kanyun.kace.KaceViewUtils

public val View.dialogRoot: ConstraintLayout
    get() = KaceViewUtils.findViewById(this, R.id.dialogRoot, ConstraintLayout::class.java)

public val View.closeButton: AppCompatImageView
    get() = KaceViewUtils.findViewById(this, R.id.closeButton, AppCompatImageView::class.java)

public val View.titleText: TextView
    get() = KaceViewUtils.findViewById(this, R.id.titleText, TextView::class.java)

public val View.subtitleText: TextView
    get() = KaceViewUtils.findViewById(this, R.id.subtitleText, TextView::class.java)

public val View.viewLine1: View
    get() = KaceViewUtils.findViewById(this, R.id.viewLine1, View::class.java)

public val View.bgConditions: ConstraintLayout
    get() = KaceViewUtils.findViewById(this, R.id.bgConditions, ConstraintLayout::class.java)

public val View.couponCodeText: TextView
    get() = KaceViewUtils.findViewById(this, R.id.couponCodeText, TextView::class.java)

public val View.couponCode: TextView
    get() = KaceViewUtils.findViewById(this, R.id.couponCode, TextView::class.java)

public val View.copyCouponCode: TextView
    get() = KaceViewUtils.findViewById(this, R.id.copyCouponCode, TextView::class.java)

/**
 * Declared as AppCompatImageView, while viewLine1 is declared as a plain View; if the layout
 * element for this id changes kind, this type has to change with it.
 */
public val View.viewLine2: AppCompatImageView
    get() = KaceViewUtils.findViewById(this, R.id.viewLine2, AppCompatImageView::class.java)

public val View.termsConditionsText: TextView
    get() = KaceViewUtils.findViewById(this, R.id.termsConditionsText, TextView::class.java)

public val View.termsConditions: PlanUsageConditionsListLayout
    get() = KaceViewUtils.findViewById(this, R.id.termsConditions, PlanUsageConditionsListLayout::class.java)

public val View.gotItButton: TextView
    get() = KaceViewUtils.findViewById(this, R.id.gotItButton, TextView::class.java)
