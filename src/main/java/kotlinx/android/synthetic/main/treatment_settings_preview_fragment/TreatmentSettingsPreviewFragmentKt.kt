/*
 * Gives Activity and Fragment receivers a treatmentSettings property that returns the
 * PlanTreatmentSettingsLayout from treatment_settings_preview_fragment. The lookup goes through
 * AndroidExtensionsBase.findViewByIdCached, using the faqcare module's R id.
 */
package kotlinx.android.synthetic.main.treatment_settings_preview_fragment

import android.app.Activity

import androidx.fragment.app.Fragment

import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoapp.faqcare.presentation.plan.widget.PlanTreatmentSettingsLayout
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.treatmentSettings: PlanTreatmentSettingsLayout
    get() = findViewByIdCached(this, R.id.treatmentSettings, PlanTreatmentSettingsLayout::class.java)

public val Activity.treatmentSettings: PlanTreatmentSettingsLayout
    get() {
        // This unchecked cast throws ClassCastException unless the Activity implements
        // AndroidExtensionsBase, which supplies findViewByIdCached.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.treatmentSettings, PlanTreatmentSettingsLayout::class.java)
    }

public val Fragment.treatmentSettings: PlanTreatmentSettingsLayout
    get() {
        // The same precondition applies here, and the cast targets the fragment object itself.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.treatmentSettings, PlanTreatmentSettingsLayout::class.java)
    }
