/*
 * Exposes views of one layout as extension properties on Activity and Fragment, so callers can
 * write fragment.barChart instead of doing a manual lookup. Each view has three declarations. A
 * private inline getter on AndroidExtensionsBase calls findViewByIdCached with the receiver, the
 * view's ID from the common resource library's R and the expected view class. A public Activity
 * getter and a public Fragment getter each cast their receiver to AndroidExtensionsBase and read
 * that private getter. No state is held in this file, so every property read runs the lookup call
 * again, and the receiver must implement AndroidExtensionsBase before any property is read.
 */
package kotlinx.android.synthetic.main.issa4_usage_fragment

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.issa4.barchart.UsageBarChart
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.issa4.widget.ResetFactorySettingsLayout
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Because this getter is private and inline, its body is copied into the two public getters below.
 * The ID and class are written once per view, while the Activity and Fragment variants stay
 * separate entry points. The property type is non-null GlobalToolbar, so R.id.toolbar paired with
 * GlobalToolbar::class.java must agree with the view type in the layout. Changing one without the
 * other puts the declared type and the looked-up class out of step.
 */
private inline val AndroidExtensionsBase.toolbar: GlobalToolbar
    get() = findViewByIdCached(this, R.id.toolbar, GlobalToolbar::class.java)

/**
 * The cast uses as, not as?, so reading this on an Activity that does not implement
 * AndroidExtensionsBase throws ClassCastException rather than yielding null.
 */
val Activity.toolbar: GlobalToolbar
    get() = (this as AndroidExtensionsBase).toolbar

/**
 * The same cast rule applies here: a Fragment without AndroidExtensionsBase fails at the cast,
 * before any lookup runs.
 */
val Fragment.toolbar: GlobalToolbar
    get() = (this as AndroidExtensionsBase).toolbar

/**
 * syncCard is looked up as a CardView, while overviewCard, usageCard and activitiesCard below are
 * looked up as ConstraintLayout, so the class argument differs from card to card and must follow
 * each ID's real view.
 */
private inline val AndroidExtensionsBase.syncCard: CardView
    get() = findViewByIdCached(this, R.id.syncCard, CardView::class.java)

val Activity.syncCard: CardView
    get() = (this as AndroidExtensionsBase).syncCard

val Fragment.syncCard: CardView
    get() = (this as AndroidExtensionsBase).syncCard

/**
 * This property is named sync but is typed and looked up as ResetFactorySettingsLayout. Keep the
 * class argument in step with the layout, not with the property name.
 */
private inline val AndroidExtensionsBase.sync: ResetFactorySettingsLayout
    get() = findViewByIdCached(this, R.id.sync, ResetFactorySettingsLayout::class.java)

val Activity.sync: ResetFactorySettingsLayout
    get() = (this as AndroidExtensionsBase).sync

val Fragment.sync: ResetFactorySettingsLayout
    get() = (this as AndroidExtensionsBase).sync

private inline val AndroidExtensionsBase.overviewCard: ConstraintLayout
    get() = findViewByIdCached(this, R.id.overviewCard, ConstraintLayout::class.java)

val Activity.overviewCard: ConstraintLayout
    get() = (this as AndroidExtensionsBase).overviewCard

val Fragment.overviewCard: ConstraintLayout
    get() = (this as AndroidExtensionsBase).overviewCard

/**
 * guideline1, guideline2 and the later guideline are three separate IDs with their own properties.
 * Renaming one of them in the layout means editing only the matching trio of declarations.
 */
private inline val AndroidExtensionsBase.guideline1: Guideline
    get() = findViewByIdCached(this, R.id.guideline1, Guideline::class.java)

val Activity.guideline1: Guideline
    get() = (this as AndroidExtensionsBase).guideline1

val Fragment.guideline1: Guideline
    get() = (this as AndroidExtensionsBase).guideline1

private inline val AndroidExtensionsBase.guideline2: Guideline
    get() = findViewByIdCached(this, R.id.guideline2, Guideline::class.java)

val Activity.guideline2: Guideline
    get() = (this as AndroidExtensionsBase).guideline2

val Fragment.guideline2: Guideline
    get() = (this as AndroidExtensionsBase).guideline2

private inline val AndroidExtensionsBase.overviewName: TextView
    get() = findViewByIdCached(this, R.id.overviewName, TextView::class.java)

val Activity.overviewName: TextView
    get() = (this as AndroidExtensionsBase).overviewName

val Fragment.overviewName: TextView
    get() = (this as AndroidExtensionsBase).overviewName

private inline val AndroidExtensionsBase.deviceIcon: ImageView
    get() = findViewByIdCached(this, R.id.deviceIcon, ImageView::class.java)

val Activity.deviceIcon: ImageView
    get() = (this as AndroidExtensionsBase).deviceIcon

val Fragment.deviceIcon: ImageView
    get() = (this as AndroidExtensionsBase).deviceIcon

private inline val AndroidExtensionsBase.brushingTime: TextView
    get() = findViewByIdCached(this, R.id.brushingTime, TextView::class.java)

val Activity.brushingTime: TextView
    get() = (this as AndroidExtensionsBase).brushingTime

val Fragment.brushingTime: TextView
    get() = (this as AndroidExtensionsBase).brushingTime

private inline val AndroidExtensionsBase.brushingTimeName: TextView
    get() = findViewByIdCached(this, R.id.brushingTimeName, TextView::class.java)

val Activity.brushingTimeName: TextView
    get() = (this as AndroidExtensionsBase).brushingTimeName

val Fragment.brushingTimeName: TextView
    get() = (this as AndroidExtensionsBase).brushingTimeName

/**
 * Plain TextView entries such as time and timeName follow the same three-part pattern. To add a
 * view, copy one trio and change the name, the R.id constant and the class, which are needed only
 * in the private getter because the public getters just forward to it.
 */
private inline val AndroidExtensionsBase.time: TextView
    get() = findViewByIdCached(this, R.id.time, TextView::class.java)

val Activity.time: TextView
    get() = (this as AndroidExtensionsBase).time

val Fragment.time: TextView
    get() = (this as AndroidExtensionsBase).time

private inline val AndroidExtensionsBase.timeName: TextView
    get() = findViewByIdCached(this, R.id.timeName, TextView::class.java)

val Activity.timeName: TextView
    get() = (this as AndroidExtensionsBase).timeName

val Fragment.timeName: TextView
    get() = (this as AndroidExtensionsBase).timeName

private inline val AndroidExtensionsBase.days: TextView
    get() = findViewByIdCached(this, R.id.days, TextView::class.java)

val Activity.days: TextView
    get() = (this as AndroidExtensionsBase).days

val Fragment.days: TextView
    get() = (this as AndroidExtensionsBase).days

private inline val AndroidExtensionsBase.daysName: TextView
    get() = findViewByIdCached(this, R.id.daysName, TextView::class.java)

val Activity.daysName: TextView
    get() = (this as AndroidExtensionsBase).daysName

val Fragment.daysName: TextView
    get() = (this as AndroidExtensionsBase).daysName

private inline val AndroidExtensionsBase.deviceName: TextView
    get() = findViewByIdCached(this, R.id.deviceName, TextView::class.java)

val Activity.deviceName: TextView
    get() = (this as AndroidExtensionsBase).deviceName

val Fragment.deviceName: TextView
    get() = (this as AndroidExtensionsBase).deviceName

private inline val AndroidExtensionsBase.usageCard: ConstraintLayout
    get() = findViewByIdCached(this, R.id.usageCard, ConstraintLayout::class.java)

val Activity.usageCard: ConstraintLayout
    get() = (this as AndroidExtensionsBase).usageCard

val Fragment.usageCard: ConstraintLayout
    get() = (this as AndroidExtensionsBase).usageCard

private inline val AndroidExtensionsBase.usageName: TextView
    get() = findViewByIdCached(this, R.id.usageName, TextView::class.java)

val Activity.usageName: TextView
    get() = (this as AndroidExtensionsBase).usageName

val Fragment.usageName: TextView
    get() = (this as AndroidExtensionsBase).usageName

/**
 * barChart returns the UsageBarChart type directly, so callers reach its own members without
 * casting. This relies on the class argument here matching the declared property type.
 */
private inline val AndroidExtensionsBase.barChart: UsageBarChart
    get() = findViewByIdCached(this, R.id.barChart, UsageBarChart::class.java)

val Activity.barChart: UsageBarChart
    get() = (this as AndroidExtensionsBase).barChart

val Fragment.barChart: UsageBarChart
    get() = (this as AndroidExtensionsBase).barChart

private inline val AndroidExtensionsBase.guideline: Guideline
    get() = findViewByIdCached(this, R.id.guideline, Guideline::class.java)

val Activity.guideline: Guideline
    get() = (this as AndroidExtensionsBase).guideline

val Fragment.guideline: Guideline
    get() = (this as AndroidExtensionsBase).guideline

private inline val AndroidExtensionsBase.deepCleansingName: TextView
    get() = findViewByIdCached(this, R.id.deepCleansingName, TextView::class.java)

val Activity.deepCleansingName: TextView
    get() = (this as AndroidExtensionsBase).deepCleansingName

val Fragment.deepCleansingName: TextView
    get() = (this as AndroidExtensionsBase).deepCleansingName

private inline val AndroidExtensionsBase.sensitiveCareName: TextView
    get() = findViewByIdCached(this, R.id.sensitiveCareName, TextView::class.java)

val Activity.sensitiveCareName: TextView
    get() = (this as AndroidExtensionsBase).sensitiveCareName

val Fragment.sensitiveCareName: TextView
    get() = (this as AndroidExtensionsBase).sensitiveCareName

private inline val AndroidExtensionsBase.whiteningName: TextView
    get() = findViewByIdCached(this, R.id.whiteningName, TextView::class.java)

val Activity.whiteningName: TextView
    get() = (this as AndroidExtensionsBase).whiteningName

val Fragment.whiteningName: TextView
    get() = (this as AndroidExtensionsBase).whiteningName

private inline val AndroidExtensionsBase.activitiesCard: ConstraintLayout
    get() = findViewByIdCached(this, R.id.activitiesCard, ConstraintLayout::class.java)

val Activity.activitiesCard: ConstraintLayout
    get() = (this as AndroidExtensionsBase).activitiesCard

val Fragment.activitiesCard: ConstraintLayout
    get() = (this as AndroidExtensionsBase).activitiesCard

private inline val AndroidExtensionsBase.activitiesName: TextView
    get() = findViewByIdCached(this, R.id.activitiesName, TextView::class.java)

val Activity.activitiesName: TextView
    get() = (this as AndroidExtensionsBase).activitiesName

val Fragment.activitiesName: TextView
    get() = (this as AndroidExtensionsBase).activitiesName

/**
 * activitiesRecyclerView returns the RecyclerView itself. Nothing in this file attaches an adapter
 * or layout manager, so callers have to set those up.
 */
private inline val AndroidExtensionsBase.activitiesRecyclerView: RecyclerView
    get() = findViewByIdCached(this, R.id.activitiesRecyclerView, RecyclerView::class.java)

val Activity.activitiesRecyclerView: RecyclerView
    get() = (this as AndroidExtensionsBase).activitiesRecyclerView

val Fragment.activitiesRecyclerView: RecyclerView
    get() = (this as AndroidExtensionsBase).activitiesRecyclerView
