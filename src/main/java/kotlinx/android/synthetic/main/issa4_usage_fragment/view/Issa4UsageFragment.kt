/*
 * Gives any View typed accessors for the children of the Issa4 usage screen, each found by an id
 * from the common resource library's R. Every getter is inline and calls
 * KaceViewUtils.findViewById with the receiver and its id, so each read of a property repeats that
 * call and this file keeps no state. The receiver should be a view whose hierarchy holds the id,
 * such as the inflated root of that layout. The type argument names the class the caller expects
 * at that id.
 */
package kotlinx.android.synthetic.main.issa4_usage_fragment.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.issa4.barchart.UsageBarChart
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.issa4.widget.ResetFactorySettingsLayout
import com.kanyun.kace.KaceViewUtils

/**
 * Typed as the shared library's GlobalToolbar, so callers get that class's own members without a
 * cast at the call site.
 */
public inline val View.toolbar: GlobalToolbar
  get() = KaceViewUtils.findViewById<GlobalToolbar>(this, R.id.toolbar)

/**
 * syncCard and sync are separate ids, one typed as a CardView and the other as a
 * ResetFactorySettingsLayout.
 */
public inline val View.syncCard: CardView
  get() = KaceViewUtils.findViewById<CardView>(this, R.id.syncCard)

public inline val View.sync: ResetFactorySettingsLayout
  get() = KaceViewUtils.findViewById<ResetFactorySettingsLayout>(this, R.id.sync)

public inline val View.overviewCard: ConstraintLayout
  get() = KaceViewUtils.findViewById<ConstraintLayout>(this, R.id.overviewCard)

/**
 * guideline1, guideline2 and guideline further down are three distinct ids, and each returns a
 * ConstraintLayout Guideline handle.
 */
public inline val View.guideline1: Guideline
  get() = KaceViewUtils.findViewById<Guideline>(this, R.id.guideline1)

public inline val View.guideline2: Guideline
  get() = KaceViewUtils.findViewById<Guideline>(this, R.id.guideline2)

public inline val View.overviewName: TextView
  get() = KaceViewUtils.findViewById<TextView>(this, R.id.overviewName)

public inline val View.deviceIcon: ImageView
  get() = KaceViewUtils.findViewById<ImageView>(this, R.id.deviceIcon)

public inline val View.brushingTime: TextView
  get() = KaceViewUtils.findViewById<TextView>(this, R.id.brushingTime)

public inline val View.brushingTimeName: TextView
  get() = KaceViewUtils.findViewById<TextView>(this, R.id.brushingTimeName)

public inline val View.time: TextView
  get() = KaceViewUtils.findViewById<TextView>(this, R.id.time)

public inline val View.timeName: TextView
  get() = KaceViewUtils.findViewById<TextView>(this, R.id.timeName)

public inline val View.days: TextView
  get() = KaceViewUtils.findViewById<TextView>(this, R.id.days)

public inline val View.daysName: TextView
  get() = KaceViewUtils.findViewById<TextView>(this, R.id.daysName)

public inline val View.deviceName: TextView
  get() = KaceViewUtils.findViewById<TextView>(this, R.id.deviceName)

public inline val View.usageCard: ConstraintLayout
  get() = KaceViewUtils.findViewById<ConstraintLayout>(this, R.id.usageCard)

public inline val View.usageName: TextView
  get() = KaceViewUtils.findViewById<TextView>(this, R.id.usageName)

/**
 * Typed as the library's UsageBarChart, so callers reach its chart members directly from the
 * layout root.
 */
public inline val View.barChart: UsageBarChart
  get() = KaceViewUtils.findViewById<UsageBarChart>(this, R.id.barChart)

public inline val View.guideline: Guideline
  get() = KaceViewUtils.findViewById<Guideline>(this, R.id.guideline)

public inline val View.deepCleansingName: TextView
  get() = KaceViewUtils.findViewById<TextView>(this, R.id.deepCleansingName)

public inline val View.sensitiveCareName: TextView
  get() = KaceViewUtils.findViewById<TextView>(this, R.id.sensitiveCareName)

public inline val View.whiteningName: TextView
  get() = KaceViewUtils.findViewById<TextView>(this, R.id.whiteningName)

public inline val View.activitiesCard: ConstraintLayout
  get() = KaceViewUtils.findViewById<ConstraintLayout>(this, R.id.activitiesCard)

public inline val View.activitiesName: TextView
  get() = KaceViewUtils.findViewById<TextView>(this, R.id.activitiesName)

/**
 * Returns only the RecyclerView itself; this property sets no adapter or layout manager.
 */
public inline val View.activitiesRecyclerView: RecyclerView
  get() = KaceViewUtils.findViewById<RecyclerView>(this, R.id.activitiesRecyclerView)
