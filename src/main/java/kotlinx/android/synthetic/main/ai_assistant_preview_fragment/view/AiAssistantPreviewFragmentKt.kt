/*
 * Gives any View an aiAssistant property, which KaceViewUtils finds under that view as a
 * PlanAiAssistantLayout by its faqcare R.id.
 */
package kotlinx.android.synthetic.main.ai_assistant_preview_fragment.view

import android.view.View

import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoapp.faqcare.presentation.plan.widget.PlanAiAssistantLayout
import com.kanyun.kace.KaceViewUtils

val View.aiAssistant: PlanAiAssistantLayout
    get() = KaceViewUtils.findViewById(this, R.id.aiAssistant, PlanAiAssistantLayout::class.java)
