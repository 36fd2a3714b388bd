/*
 * Casts a view to ConstraintLayout and returns null, not an exception, for other types.
 */
package com.dorrefen.foreoapp.faqcare.presentation.plan.widget

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

internal object ThreePlanPriceUnitConstraintCast: (View) -> ConstraintLayout? {
    override fun invoke(it: View): ConstraintLayout? = it as? ConstraintLayout
}
