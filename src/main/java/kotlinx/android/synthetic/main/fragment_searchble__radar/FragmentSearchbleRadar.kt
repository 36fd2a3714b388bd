/*
 * Gives Activities and Fragments nullable properties for six views of the radar search layout.
 * Each public getter casts its receiver to AndroidExtensionsBase and reads a private inline
 * property, which calls findViewByIdCached with the view id and the expected class. The Activity
 * and Fragment getters therefore share one lookup per id. A receiver class that does not implement
 * AndroidExtensionsBase fails the cast on first access.
 */
package kotlinx.android.synthetic.main.fragment_searchble__radar

import android.app.Activity

import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.fireworms.FirewormsView
import com.dorrefen.foreoasianapp.widget.radar.RadarView
import com.dorrefen.foreoasianapp.widget.radar.RadarViewGroup
import com.dorrefen.foreoasianapp.widget.waterripple.WaterRippleView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * These lookups are private and inline, so each body is copied into the public getters that read
 * it. Code outside this file sees only the Activity and Fragment versions.
 */
private inline val AndroidExtensionsBase.fire_worms_view: FirewormsView?
    get() = findViewByIdCached(this, R.id.fire_worms_view, com.dorrefen.foreoasianapp.widget.fireworms.FirewormsView::class.java)

private inline val AndroidExtensionsBase.guideline_h: Guideline?
    get() = findViewByIdCached(this, R.id.guideline_h, androidx.constraintlayout.widget.Guideline::class.java)

private inline val AndroidExtensionsBase.waterView: WaterRippleView?
    get() = findViewByIdCached(this, R.id.waterView, com.dorrefen.foreoasianapp.widget.waterripple.WaterRippleView::class.java)

private inline val AndroidExtensionsBase.radar: RadarViewGroup?
    get() = findViewByIdCached(this, R.id.radar, com.dorrefen.foreoasianapp.widget.radar.RadarViewGroup::class.java)

private inline val AndroidExtensionsBase.id_scan_circle: RadarView?
    get() = findViewByIdCached(this, R.id.id_scan_circle, com.dorrefen.foreoasianapp.widget.radar.RadarView::class.java)

private inline val AndroidExtensionsBase.recycler_view: RecyclerView?
    get() = findViewByIdCached(this, R.id.recycler_view, androidx.recyclerview.widget.RecyclerView::class.java)

/**
 * The cast is unchecked. An Activity that does not implement AndroidExtensionsBase throws
 * ClassCastException here instead of yielding null, because the nullable type covers only the
 * lookup result.
 */
val Activity.fire_worms_view: FirewormsView?
    get() = (this as AndroidExtensionsBase).fire_worms_view

val Activity.guideline_h: Guideline?
    get() = (this as AndroidExtensionsBase).guideline_h

val Activity.waterView: WaterRippleView?
    get() = (this as AndroidExtensionsBase).waterView

val Activity.radar: RadarViewGroup?
    get() = (this as AndroidExtensionsBase).radar

val Activity.id_scan_circle: RadarView?
    get() = (this as AndroidExtensionsBase).id_scan_circle

val Activity.recycler_view: RecyclerView?
    get() = (this as AndroidExtensionsBase).recycler_view

/**
 * The Fragment getters mirror the Activity ones id for id. A new view needs a private lookup plus
 * both public getters, or one receiver type will lack it.
 */
val Fragment.fire_worms_view: FirewormsView?
    get() = (this as AndroidExtensionsBase).fire_worms_view

val Fragment.guideline_h: Guideline?
    get() = (this as AndroidExtensionsBase).guideline_h

val Fragment.waterView: WaterRippleView?
    get() = (this as AndroidExtensionsBase).waterView

val Fragment.radar: RadarViewGroup?
    get() = (this as AndroidExtensionsBase).radar

val Fragment.id_scan_circle: RadarView?
    get() = (this as AndroidExtensionsBase).id_scan_circle

/**
 * The same cast rule holds for Fragments: the receiver must implement AndroidExtensionsBase.
 */
val Fragment.recycler_view: RecyclerView?
    get() = (this as AndroidExtensionsBase).recycler_view
