/*
 * Looks up the proMode view as a PlanProModeLayout from any View receiver, calling
 * KaceViewUtils.findViewById again on every read.
 */
package kotlinx.android.synthetic.main.pro_mode_preview_fragment.view

import android.view.View
import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoapp.faqcare.presentation.plan.widget.PlanProModeLayout
import com.kanyun.kace.KaceViewUtils

val View.proMode: PlanProModeLayout 
	get() = KaceViewUtils.findViewById(this, R.id.proMode, PlanProModeLayout::class.java)
