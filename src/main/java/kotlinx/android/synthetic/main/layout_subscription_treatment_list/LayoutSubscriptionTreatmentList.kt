/*
 * Gives Activities and Fragments named, typed access to the eight views of the subscription
 * treatment list layout: title, subtitle and description texts, a treatment LinearLayout and a
 * RecyclerView, an AI assistant LinearLayout with a FrameLayout container, and a settings
 * FrameLayout. Each view has a private inline getter on AndroidExtensionsBase that calls
 * findViewByIdCached, plus Activity and Fragment getters that cast the owner and delegate to it.
 * The owner must implement AndroidExtensionsBase, or the cast throws ClassCastException.
 */
package kotlinx.android.synthetic.main.layout_subscription_treatment_list

import android.app.Activity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.dorrefen.foreoapp.faqcare.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Each private getter is inlined into its two public callers, so changing the id or view class
 * here changes both the Activity and Fragment paths at once.
 */
private inline val AndroidExtensionsBase.title_View: TextView
    get() = findViewByIdCached(this, R.id.title_View, TextView::class.java)

val Activity.title_View: TextView
    get() = (this as AndroidExtensionsBase).title_View

val Fragment.title_View: TextView
    get() = (this as AndroidExtensionsBase).title_View

private inline val AndroidExtensionsBase.treatment_Layout: LinearLayout
    get() = findViewByIdCached(this, R.id.treatment_Layout, LinearLayout::class.java)

val Activity.treatment_Layout: LinearLayout
    get() = (this as AndroidExtensionsBase).treatment_Layout

val Fragment.treatment_Layout: LinearLayout
    get() = (this as AndroidExtensionsBase).treatment_Layout

private inline val AndroidExtensionsBase.subtitle_View: TextView
    get() = findViewByIdCached(this, R.id.subtitle_View, TextView::class.java)

val Activity.subtitle_View: TextView
    get() = (this as AndroidExtensionsBase).subtitle_View

val Fragment.subtitle_View: TextView
    get() = (this as AndroidExtensionsBase).subtitle_View

/**
 * It is typed as RecyclerView, so callers can set its adapter and layout manager without a cast.
 */
private inline val AndroidExtensionsBase.treatment_RecyclerView: RecyclerView
    get() = findViewByIdCached(this, R.id.treatment_RecyclerView, RecyclerView::class.java)

val Activity.treatment_RecyclerView: RecyclerView
    get() = (this as AndroidExtensionsBase).treatment_RecyclerView

val Fragment.treatment_RecyclerView: RecyclerView
    get() = (this as AndroidExtensionsBase).treatment_RecyclerView

private inline val AndroidExtensionsBase.desc_View: TextView
    get() = findViewByIdCached(this, R.id.desc_View, TextView::class.java)

val Activity.desc_View: TextView
    get() = (this as AndroidExtensionsBase).desc_View

val Fragment.desc_View: TextView
    get() = (this as AndroidExtensionsBase).desc_View

private inline val AndroidExtensionsBase.llTreatmentAIAssistantLayout: LinearLayout
    get() = findViewByIdCached(this, R.id.llTreatmentAIAssistantLayout, LinearLayout::class.java)

val Activity.llTreatmentAIAssistantLayout: LinearLayout
    get() = (this as AndroidExtensionsBase).llTreatmentAIAssistantLayout

val Fragment.llTreatmentAIAssistantLayout: LinearLayout
    get() = (this as AndroidExtensionsBase).llTreatmentAIAssistantLayout

/**
 * Two FrameLayouts follow, treatmentAIAssistantContainer and setting_Layout. The class passed with
 * each id fixes the return type every caller sees.
 */
private inline val AndroidExtensionsBase.treatmentAIAssistantContainer: FrameLayout
    get() = findViewByIdCached(this, R.id.treatmentAIAssistantContainer, FrameLayout::class.java)

val Activity.treatmentAIAssistantContainer: FrameLayout
    get() = (this as AndroidExtensionsBase).treatmentAIAssistantContainer

val Fragment.treatmentAIAssistantContainer: FrameLayout
    get() = (this as AndroidExtensionsBase).treatmentAIAssistantContainer

private inline val AndroidExtensionsBase.setting_Layout: FrameLayout
    get() = findViewByIdCached(this, R.id.setting_Layout, FrameLayout::class.java)

val Activity.setting_Layout: FrameLayout
    get() = (this as AndroidExtensionsBase).setting_Layout

val Fragment.setting_Layout: FrameLayout
    get() = (this as AndroidExtensionsBase).setting_Layout
