/*
 * Exposes a single PlanProModeLayout view to Activities and Fragments through
 * AndroidExtensionsBase.findViewByIdCached, keyed by the proMode id.
 */
package kotlinx.android.synthetic.main.pro_mode_preview_fragment

import android.app.Activity
import androidx.fragment.app.Fragment
import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoapp.faqcare.presentation.plan.widget.PlanProModeLayout
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.proMode: PlanProModeLayout
	get() = findViewByIdCached(this, R.id.proMode, PlanProModeLayout::class.java)

/**
 * The receiver is cast with as, so an Activity or Fragment that does not implement
 * AndroidExtensionsBase throws ClassCastException on access.
 */
val Activity.proMode: PlanProModeLayout
	get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.proMode, PlanProModeLayout::class.java)

val Fragment.proMode: PlanProModeLayout
	get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.proMode, PlanProModeLayout::class.java)
