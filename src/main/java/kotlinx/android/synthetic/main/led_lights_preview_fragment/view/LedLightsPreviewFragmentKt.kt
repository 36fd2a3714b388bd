/*
 * Exposes the ledLights widget on any View, looked up as a PlanLedLightsLayout through
 * KaceViewUtils.findViewById with that view as root.
 */
package kotlinx.android.synthetic.main.led_lights_preview_fragment.view

import android.view.View
import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoapp.faqcare.presentation.plan.widget.PlanLedLightsLayout
import com.kanyun.kace.KaceViewUtils

public val View.ledLights: PlanLedLightsLayout
    get() = KaceViewUtils.findViewById(this, R.id.ledLights, PlanLedLightsLayout::class.java)
