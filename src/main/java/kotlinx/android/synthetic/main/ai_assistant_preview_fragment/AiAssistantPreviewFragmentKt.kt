/*
 * Exposes the aiAssistant view, a PlanAiAssistantLayout, to activities and fragments that
 * implement AndroidExtensionsBase. Its ID comes from the faqcare module's R class. The class
 * passed to findViewByIdCached is the property's declared type, so callers get that type.
 */
package kotlinx.android.synthetic.main.ai_assistant_preview_fragment

import android.app.Activity

import androidx.fragment.app.Fragment

import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoapp.faqcare.presentation.plan.widget.PlanAiAssistantLayout
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.aiAssistant: PlanAiAssistantLayout
    get() = findViewByIdCached(this, R.id.aiAssistant, PlanAiAssistantLayout::class.java)

val Activity.aiAssistant: PlanAiAssistantLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.aiAssistant, PlanAiAssistantLayout::class.java)
    }

val Fragment.aiAssistant: PlanAiAssistantLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.aiAssistant, PlanAiAssistantLayout::class.java)
    }
