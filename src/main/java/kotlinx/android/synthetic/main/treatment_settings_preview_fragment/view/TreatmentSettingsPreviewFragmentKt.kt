/*
 * View-receiver counterpart of treatmentSettings: it finds the PlanTreatmentSettingsLayout under
 * any given view through KaceViewUtils.findViewById, with no Activity or Fragment cast.
 */
package kotlinx.android.synthetic.main.treatment_settings_preview_fragment.view

import android.view.View

import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoapp.faqcare.presentation.plan.widget.PlanTreatmentSettingsLayout
import com.kanyun.kace.KaceViewUtils

public val View.treatmentSettings: PlanTreatmentSettingsLayout
        get() = KaceViewUtils.findViewById(this, R.id.treatmentSettings, PlanTreatmentSettingsLayout::class.java)
