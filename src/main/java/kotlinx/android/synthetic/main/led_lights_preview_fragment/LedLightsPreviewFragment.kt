/*
 * Exposes the ledLights view of the preview fragment layout, using ids from faqcare's R class. Its
 * Activity and Fragment getters cast the receiver to AndroidExtensionsBase and share one private
 * lookup.
 */
package kotlinx.android.synthetic.main.led_lights_preview_fragment

import android.app.Activity
import androidx.fragment.app.Fragment
import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoapp.faqcare.presentation.plan.widget.PlanLedLightsLayout
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.ledLights: PlanLedLightsLayout
    get() = findViewByIdCached(this, R.id.ledLights, PlanLedLightsLayout::class.java)

val Activity.ledLights: PlanLedLightsLayout
    get() = (this as AndroidExtensionsBase).ledLights

val Fragment.ledLights: PlanLedLightsLayout
    get() = (this as AndroidExtensionsBase).ledLights
