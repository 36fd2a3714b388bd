/*
 * Exposes the views of the plan screen as read-only extension properties on Activity and Fragment,
 * so callers can write `activity.proMode` instead of a lookup by id. Each public property casts
 * its receiver to AndroidExtensionsBase and reads a private inline property of the same name. That
 * private property passes the receiver, a layout id and the expected view class to
 * findViewByIdCached. The Activity and Fragment variants share these private properties, so each
 * id-and-class pair is written only once. A receiver that does not implement AndroidExtensionsBase
 * fails the cast with a ClassCastException before any lookup runs.
 */
package kotlinx.android.synthetic.main.plan_layout

import android.app.Activity
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment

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
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The `as` cast is not checked at compile time, so an Activity that lacks AndroidExtensionsBase
 * compiles but throws on first access. An extension property has no backing field, so this getter
 * and its lookup run again on every read.
 */
public val Activity.aiAssistant: PlanAiAssistantLayout
    get() = (this as AndroidExtensionsBase).aiAssistant

/**
 * Being private and inline, this property is visible only in this file, and its body is copied
 * into each caller. The receiver is AndroidExtensionsBase rather than Activity, which is why every
 * public getter must cast first. The class literal passed here must stay in step with the declared
 * property type.
 */
private inline val AndroidExtensionsBase.aiAssistant: PlanAiAssistantLayout
    get() = findViewByIdCached(this, R.id.aiAssistant, PlanAiAssistantLayout::class.java)

/**
 * This entry is typed as a plain LinearLayoutCompat rather than a plan widget, so callers get only
 * that class's API through it.
 */
public val Activity.planRoot: LinearLayoutCompat
    get() = (this as AndroidExtensionsBase).planRoot

private inline val AndroidExtensionsBase.planRoot: LinearLayoutCompat
    get() = findViewByIdCached(this, R.id.planRoot, LinearLayoutCompat::class.java)

public val Activity.treatmentSettings: PlanTreatmentSettingsLayout
    get() = (this as AndroidExtensionsBase).treatmentSettings

private inline val AndroidExtensionsBase.treatmentSettings: PlanTreatmentSettingsLayout
    get() = findViewByIdCached(this, R.id.treatmentSettings, PlanTreatmentSettingsLayout::class.java)

/**
 * Each property ending in Title is a plain TextView with its own id, separate from the similarly
 * named widget. Changing one never updates the other.
 */
public val Activity.treatmentsListTitle: TextView
    get() = (this as AndroidExtensionsBase).treatmentsListTitle

private inline val AndroidExtensionsBase.treatmentsListTitle: TextView
    get() = findViewByIdCached(this, R.id.treatmentsListTitle, TextView::class.java)

public val Activity.treatmentsList: PlanTreatmentListLayout
    get() = (this as AndroidExtensionsBase).treatmentsList

private inline val AndroidExtensionsBase.treatmentsList: PlanTreatmentListLayout
    get() = findViewByIdCached(this, R.id.treatmentsList, PlanTreatmentListLayout::class.java)

/**
 * This title is looked up by its own id, and no treatmentMode widget property is declared in this
 * file.
 */
public val Activity.treatmentModeTitle: TextView
    get() = (this as AndroidExtensionsBase).treatmentModeTitle

private inline val AndroidExtensionsBase.treatmentModeTitle: TextView
    get() = findViewByIdCached(this, R.id.treatmentModeTitle, TextView::class.java)

public val Activity.deviceSettingsTitle: TextView
    get() = (this as AndroidExtensionsBase).deviceSettingsTitle

private inline val AndroidExtensionsBase.deviceSettingsTitle: TextView
    get() = findViewByIdCached(this, R.id.deviceSettingsTitle, TextView::class.java)

public val Activity.proMode: PlanProModeLayout
    get() = (this as AndroidExtensionsBase).proMode

private inline val AndroidExtensionsBase.proMode: PlanProModeLayout
    get() = findViewByIdCached(this, R.id.proMode, PlanProModeLayout::class.java)

public val Activity.ledLights: PlanLedLightsLayout
    get() = (this as AndroidExtensionsBase).ledLights

private inline val AndroidExtensionsBase.ledLights: PlanLedLightsLayout
    get() = findViewByIdCached(this, R.id.ledLights, PlanLedLightsLayout::class.java)

public val Activity.wakeUpLightTitle: TextView
    get() = (this as AndroidExtensionsBase).wakeUpLightTitle

private inline val AndroidExtensionsBase.wakeUpLightTitle: TextView
    get() = findViewByIdCached(this, R.id.wakeUpLightTitle, TextView::class.java)

/**
 * The cast precondition is the same as for every other Activity getter. Only the id and the class
 * it resolves to differ.
 */
public val Activity.wakeUpLight: PlanProModeLayout
    get() = (this as AndroidExtensionsBase).wakeUpLight

/**
 * This resolves to PlanProModeLayout, the same class as proMode and sleepLight. The three differ
 * only in the id passed, so changing that widget class affects all three properties.
 */
private inline val AndroidExtensionsBase.wakeUpLight: PlanProModeLayout
    get() = findViewByIdCached(this, R.id.wakeUpLight, PlanProModeLayout::class.java)

public val Activity.sleepLightTitle: TextView
    get() = (this as AndroidExtensionsBase).sleepLightTitle

private inline val AndroidExtensionsBase.sleepLightTitle: TextView
    get() = findViewByIdCached(this, R.id.sleepLightTitle, TextView::class.java)

public val Activity.sleepLight: PlanProModeLayout
    get() = (this as AndroidExtensionsBase).sleepLight

/**
 * This is the third PlanProModeLayout lookup. Its return type and class literal must change
 * together with the other two if the layout's widget type changes.
 */
private inline val AndroidExtensionsBase.sleepLight: PlanProModeLayout
    get() = findViewByIdCached(this, R.id.sleepLight, PlanProModeLayout::class.java)

public val Activity.customerCareTitle: TextView
    get() = (this as AndroidExtensionsBase).customerCareTitle

private inline val AndroidExtensionsBase.customerCareTitle: TextView
    get() = findViewByIdCached(this, R.id.customerCareTitle, TextView::class.java)

public val Activity.customerCare: PlanCustomerCareLayout
    get() = (this as AndroidExtensionsBase).customerCare

private inline val AndroidExtensionsBase.customerCare: PlanCustomerCareLayout
    get() = findViewByIdCached(this, R.id.customerCare, PlanCustomerCareLayout::class.java)

/**
 * Here the widget is declared before its title, unlike the other pairs. Declaration order has no
 * effect, since each getter does its own independent lookup.
 */
public val Activity.protectionPlan: PlanBenefitsImageTextListLayout
    get() = (this as AndroidExtensionsBase).protectionPlan

private inline val AndroidExtensionsBase.protectionPlan: PlanBenefitsImageTextListLayout
    get() = findViewByIdCached(this, R.id.protectionPlan, PlanBenefitsImageTextListLayout::class.java)

public val Activity.protectionPlanTitle: TextView
    get() = (this as AndroidExtensionsBase).protectionPlanTitle

private inline val AndroidExtensionsBase.protectionPlanTitle: TextView
    get() = findViewByIdCached(this, R.id.protectionPlanTitle, TextView::class.java)

public val Activity.howToSubscribeTitle: TextView
    get() = (this as AndroidExtensionsBase).howToSubscribeTitle

private inline val AndroidExtensionsBase.howToSubscribeTitle: TextView
    get() = findViewByIdCached(this, R.id.howToSubscribeTitle, TextView::class.java)

public val Activity.howToSubscribe: PlanHowToSubscribeLayout
    get() = (this as AndroidExtensionsBase).howToSubscribe

private inline val AndroidExtensionsBase.howToSubscribe: PlanHowToSubscribeLayout
    get() = findViewByIdCached(this, R.id.howToSubscribe, PlanHowToSubscribeLayout::class.java)

/**
 * This is the last Activity getter. Every id used below for Fragment access has an Activity
 * counterpart above.
 */
public val Activity.termsConditions: PlanTermsConditionsLayout
    get() = (this as AndroidExtensionsBase).termsConditions

private inline val AndroidExtensionsBase.termsConditions: PlanTermsConditionsLayout
    get() = findViewByIdCached(this, R.id.termsConditions, PlanTermsConditionsLayout::class.java)

/**
 * From here on the Fragment variants apply the same cast to the Fragment itself and resolve
 * through the same private properties. Editing an id or class there changes both Activity and
 * Fragment access at once.
 */
public val Fragment.aiAssistant: PlanAiAssistantLayout
    get() = (this as AndroidExtensionsBase).aiAssistant

public val Fragment.planRoot: LinearLayoutCompat
    get() = (this as AndroidExtensionsBase).planRoot

public val Fragment.treatmentSettings: PlanTreatmentSettingsLayout
    get() = (this as AndroidExtensionsBase).treatmentSettings

public val Fragment.treatmentsListTitle: TextView
    get() = (this as AndroidExtensionsBase).treatmentsListTitle

public val Fragment.treatmentsList: PlanTreatmentListLayout
    get() = (this as AndroidExtensionsBase).treatmentsList

public val Fragment.treatmentModeTitle: TextView
    get() = (this as AndroidExtensionsBase).treatmentModeTitle

public val Fragment.deviceSettingsTitle: TextView
    get() = (this as AndroidExtensionsBase).deviceSettingsTitle

public val Fragment.proMode: PlanProModeLayout
    get() = (this as AndroidExtensionsBase).proMode

public val Fragment.ledLights: PlanLedLightsLayout
    get() = (this as AndroidExtensionsBase).ledLights

public val Fragment.wakeUpLightTitle: TextView
    get() = (this as AndroidExtensionsBase).wakeUpLightTitle

public val Fragment.wakeUpLight: PlanProModeLayout
    get() = (this as AndroidExtensionsBase).wakeUpLight

public val Fragment.sleepLightTitle: TextView
    get() = (this as AndroidExtensionsBase).sleepLightTitle

/**
 * Like the Activity variant, this yields a PlanProModeLayout, shared with proMode and wakeUpLight.
 */
public val Fragment.sleepLight: PlanProModeLayout
    get() = (this as AndroidExtensionsBase).sleepLight

public val Fragment.customerCareTitle: TextView
    get() = (this as AndroidExtensionsBase).customerCareTitle

public val Fragment.customerCare: PlanCustomerCareLayout
    get() = (this as AndroidExtensionsBase).customerCare

public val Fragment.protectionPlan: PlanBenefitsImageTextListLayout
    get() = (this as AndroidExtensionsBase).protectionPlan

public val Fragment.protectionPlanTitle: TextView
    get() = (this as AndroidExtensionsBase).protectionPlanTitle

public val Fragment.howToSubscribeTitle: TextView
    get() = (this as AndroidExtensionsBase).howToSubscribeTitle

public val Fragment.howToSubscribe: PlanHowToSubscribeLayout
    get() = (this as AndroidExtensionsBase).howToSubscribe

/**
 * Adding a view to this file means one private AndroidExtensionsBase property plus a public getter
 * each for Activity and Fragment. All three need the same declared type.
 */
public val Fragment.termsConditions: PlanTermsConditionsLayout
    get() = (this as AndroidExtensionsBase).termsConditions
