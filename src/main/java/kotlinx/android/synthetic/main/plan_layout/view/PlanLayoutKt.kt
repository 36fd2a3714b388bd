/*
 * Gives any View typed access to the child views of the plan screen. Each extension function looks
 * up one resource id under the receiver View through KaceViewUtils.findViewById, passing the
 * expected class so the result comes back already typed. The functions share no state and can be
 * called in any order. The receiver must be a View whose hierarchy holds the plan layout's ids.
 */
@file:JvmName("PlanLayoutKt")

package kotlinx.android.synthetic.main.plan_layout.view

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat

import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoapp.faqcare.presentation.plan.widget.PlanAiAssistantLayout
import com.dorrefen.foreoapp.faqcare.presentation.plan.widget.PlanBenefitsImageTextListLayout
import com.dorrefen.foreoapp.faqcare.presentation.plan.widget.PlanCustomerCareLayout
import com.dorrefen.foreoapp.faqcare.presentation.plan.widget.PlanHowToSubscribeLayout
import com.dorrefen.foreoapp.faqcare.presentation.plan.widget.PlanLedLightsLayout
import com.dorrefen.foreoapp.faqcare.presentation.plan.widget.PlanProModeLayout
import com.dorrefen.foreoapp.faqcare.presentation.plan.widget.PlanTermsConditionsLayout
import com.dorrefen.foreoapp.faqcare.presentation.plan.widget.PlanTreatmentListLayout
import com.dorrefen.foreoapp.faqcare.presentation.plan.widget.PlanTreatmentSettingsLayout
import com.kanyun.kace.KaceViewUtils

/**
 * Returns the view with id planRoot as a LinearLayoutCompat; the class token passed here, not a
 * cast at the call site, fixes the return type.
 */
public fun View.getPlanRoot(): LinearLayoutCompat = KaceViewUtils.findViewById(this, R.id.planRoot, LinearLayoutCompat::class.java)

public fun View.getTreatmentsListTitle(): TextView = KaceViewUtils.findViewById(this, R.id.treatmentsListTitle, TextView::class.java)

/**
 * Each section's title and content are separate lookups, so changing a section's widget class
 * means updating both its import and the class token here.
 */
public fun View.getTreatmentsList(): PlanTreatmentListLayout = KaceViewUtils.findViewById(this, R.id.treatmentsList, PlanTreatmentListLayout::class.java)

public fun View.getTreatmentModeTitle(): TextView = KaceViewUtils.findViewById(this, R.id.treatmentModeTitle, TextView::class.java)

public fun View.getAiAssistant(): PlanAiAssistantLayout = KaceViewUtils.findViewById(this, R.id.aiAssistant, PlanAiAssistantLayout::class.java)

public fun View.getTreatmentSettings(): PlanTreatmentSettingsLayout = KaceViewUtils.findViewById(this, R.id.treatmentSettings, PlanTreatmentSettingsLayout::class.java)

public fun View.getDeviceSettingsTitle(): TextView = KaceViewUtils.findViewById(this, R.id.deviceSettingsTitle, TextView::class.java)

/**
 * proMode, wakeUpLight and sleepLight are all requested as PlanProModeLayout, so these three
 * sections share one widget type and give callers the same API.
 */
public fun View.getProMode(): PlanProModeLayout = KaceViewUtils.findViewById(this, R.id.proMode, PlanProModeLayout::class.java)

public fun View.getLedLights(): PlanLedLightsLayout = KaceViewUtils.findViewById(this, R.id.ledLights, PlanLedLightsLayout::class.java)

public fun View.getWakeUpLightTitle(): TextView = KaceViewUtils.findViewById(this, R.id.wakeUpLightTitle, TextView::class.java)

public fun View.getWakeUpLight(): PlanProModeLayout = KaceViewUtils.findViewById(this, R.id.wakeUpLight, PlanProModeLayout::class.java)

public fun View.getSleepLightTitle(): TextView = KaceViewUtils.findViewById(this, R.id.sleepLightTitle, TextView::class.java)

public fun View.getSleepLight(): PlanProModeLayout = KaceViewUtils.findViewById(this, R.id.sleepLight, PlanProModeLayout::class.java)

public fun View.getCustomerCareTitle(): TextView = KaceViewUtils.findViewById(this, R.id.customerCareTitle, TextView::class.java)

public fun View.getCustomerCare(): PlanCustomerCareLayout = KaceViewUtils.findViewById(this, R.id.customerCare, PlanCustomerCareLayout::class.java)

public fun View.getProtectionPlanTitle(): TextView = KaceViewUtils.findViewById(this, R.id.protectionPlanTitle, TextView::class.java)

/**
 * protectionPlan is typed as PlanBenefitsImageTextListLayout; unlike the other sections, its class
 * name does not match its id.
 */
public fun View.getProtectionPlan(): PlanBenefitsImageTextListLayout = KaceViewUtils.findViewById(this, R.id.protectionPlan, PlanBenefitsImageTextListLayout::class.java)

public fun View.getHowToSubscribeTitle(): TextView = KaceViewUtils.findViewById(this, R.id.howToSubscribeTitle, TextView::class.java)

public fun View.getHowToSubscribe(): PlanHowToSubscribeLayout = KaceViewUtils.findViewById(this, R.id.howToSubscribe, PlanHowToSubscribeLayout::class.java)

/**
 * termsConditions has no matching title lookup in this set, unlike most other sections here.
 */
public fun View.getTermsConditions(): PlanTermsConditionsLayout = KaceViewUtils.findViewById(this, R.id.termsConditions, PlanTermsConditionsLayout::class.java)
