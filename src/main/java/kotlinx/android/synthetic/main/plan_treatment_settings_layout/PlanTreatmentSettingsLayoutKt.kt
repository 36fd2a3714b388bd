/*
 * Exposes the children of the plan treatment settings layout as properties on an Activity or a
 * Fragment, with repeated reads served from a per-host cache. Each public getter casts its host to
 * AndroidExtensionsBase and calls findViewByIdCached, passing the host both as the receiver and as
 * the first argument. The private AndroidExtensionsBase properties hold the same call in shorter
 * form. The public getters repeat that call rather than going through them. A host that does not
 * implement AndroidExtensionsBase fails at the cast.
 */
package kotlinx.android.synthetic.main.plan_treatment_settings_layout

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dorrefen.foreoapp.faqcare.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Private, so code outside this file only reaches these views through the Activity and Fragment
 * getters below.
 */
private inline val AndroidExtensionsBase.planIcon: ImageView
    get() = findViewByIdCached(this, R.id.planIcon, ImageView::class.java)

public inline val Activity.planIcon: ImageView
    get() {
        // An unsafe as cast: it throws ClassCastException at runtime if this Activity does not
        // implement AndroidExtensionsBase, so it only works on hosts that do.
        val base = this as AndroidExtensionsBase
        // base is both the receiver and the explicit first argument, so the cached lookup runs for
        // this host's own view tree.
        return base.findViewByIdCached(base, R.id.planIcon, ImageView::class.java)
    }

public inline val Fragment.planIcon: ImageView
    get() {
        // Same unsafe cast as the Activity getter; a Fragment that does not implement
        // AndroidExtensionsBase throws ClassCastException here.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.planIcon, ImageView::class.java)
    }

private inline val AndroidExtensionsBase.planTitle: TextView
    get() = findViewByIdCached(this, R.id.planTitle, TextView::class.java)

public inline val Activity.planTitle: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.planTitle, TextView::class.java)
    }

public inline val Fragment.planTitle: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.planTitle, TextView::class.java)
    }

private inline val AndroidExtensionsBase.planDesc: TextView
    get() = findViewByIdCached(this, R.id.planDesc, TextView::class.java)

public inline val Activity.planDesc: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.planDesc, TextView::class.java)
    }

public inline val Fragment.planDesc: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.planDesc, TextView::class.java)
    }

/**
 * settingsLayout is a FrameLayout, and its getters pass FrameLayout::class.java so the returned
 * value has that type.
 */
private inline val AndroidExtensionsBase.settingsLayout: FrameLayout
    get() = findViewByIdCached(this, R.id.settingsLayout, FrameLayout::class.java)

public inline val Activity.settingsLayout: FrameLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.settingsLayout, FrameLayout::class.java)
    }

public inline val Fragment.settingsLayout: FrameLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.settingsLayout, FrameLayout::class.java)
    }
