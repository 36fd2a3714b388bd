/*
 * Lets an activity or fragment read seven views of the wake-up layout as typed properties. Each id
 * name has three declarations: a private one on AndroidExtensionsBase and public ones on Activity
 * and Fragment. The public getters cast their receiver to AndroidExtensionsBase and call
 * findViewByIdCached with it as both owner and receiver, passing an id from the common resource
 * library's R and the class matching the declared type. The properties keep no state of their own,
 * so every read makes the call again.
 */
package kotlinx.android.synthetic.main.ufo_wake_up_layout

import android.app.Activity
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.appresourcelib.customview.shapeofview.shapes.BubbleView
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.NumberSeekbarLayout
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufopanel.widget.UfoSelectValueView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.widget.TryNowSegmentLayout
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Does the lookup directly on the base; the public getters repeat this body rather than delegating
 * to it.
 */
private inline val AndroidExtensionsBase.wakeUpGroup: ConstraintLayout get() = findViewByIdCached(this, R.id.wakeUpGroup, ConstraintLayout::class.java)

public inline val Activity.wakeUpGroup: ConstraintLayout
    get() {
        // The cast throws ClassCastException when the activity is not an AndroidExtensionsBase.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.wakeUpGroup, ConstraintLayout::class.java)
    }

public inline val Fragment.wakeUpGroup: ConstraintLayout
    get() {
        // Fragments must be AndroidExtensionsBase instances too, or this cast fails at the first
        // read.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.wakeUpGroup, ConstraintLayout::class.java)
    }

/**
 * wakeUpTime and repeat share the UfoSelectValueView type but resolve different ids.
 */
private inline val AndroidExtensionsBase.wakeUpTime: UfoSelectValueView get() = findViewByIdCached(this, R.id.wakeUpTime, UfoSelectValueView::class.java)

public inline val Activity.wakeUpTime: UfoSelectValueView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.wakeUpTime, UfoSelectValueView::class.java)
    }

public inline val Fragment.wakeUpTime: UfoSelectValueView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.wakeUpTime, UfoSelectValueView::class.java)
    }

/**
 * BubbleView comes from the app resource library, while its id still comes from the common
 * library's R.
 */
private inline val AndroidExtensionsBase.wakeupPromptLayout: BubbleView get() = findViewByIdCached(this, R.id.wakeupPromptLayout, BubbleView::class.java)

public inline val Activity.wakeupPromptLayout: BubbleView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.wakeupPromptLayout, BubbleView::class.java)
    }

public inline val Fragment.wakeupPromptLayout: BubbleView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.wakeupPromptLayout, BubbleView::class.java)
    }

/**
 * Property names match the id names exactly, including the lowercase u in wakeupPrompt and
 * wakeupPromptLayout as opposed to wakeUpGroup and wakeUpTime, so keep that casing when referring
 * to them.
 */
private inline val AndroidExtensionsBase.wakeupPrompt: TextView get() = findViewByIdCached(this, R.id.wakeupPrompt, TextView::class.java)

public inline val Activity.wakeupPrompt: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.wakeupPrompt, TextView::class.java)
    }

public inline val Fragment.wakeupPrompt: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.wakeupPrompt, TextView::class.java)
    }

/**
 * The class literal and the declared type must stay in step; if the view's class changes, change
 * both together.
 */
private inline val AndroidExtensionsBase.repeat: UfoSelectValueView get() = findViewByIdCached(this, R.id.repeat, UfoSelectValueView::class.java)

public inline val Activity.repeat: UfoSelectValueView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.repeat, UfoSelectValueView::class.java)
    }

public inline val Fragment.repeat: UfoSelectValueView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.repeat, UfoSelectValueView::class.java)
    }

/**
 * A View-receiver property with this name exists in the sunset layout package; this one resolves
 * through the activity or fragment instead, and imports decide which is in scope.
 */
private inline val AndroidExtensionsBase.lightIntensity: TryNowSegmentLayout get() = findViewByIdCached(this, R.id.lightIntensity, TryNowSegmentLayout::class.java)

public inline val Activity.lightIntensity: TryNowSegmentLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.lightIntensity, TryNowSegmentLayout::class.java)
    }

public inline val Fragment.lightIntensity: TryNowSegmentLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.lightIntensity, TryNowSegmentLayout::class.java)
    }

/**
 * The seekbar uses the same id name as the sunset layout's View accessor, and both look up
 * NumberSeekbarLayout.
 */
private inline val AndroidExtensionsBase.durationSeekbar: NumberSeekbarLayout get() = findViewByIdCached(this, R.id.durationSeekbar, NumberSeekbarLayout::class.java)

public inline val Activity.durationSeekbar: NumberSeekbarLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.durationSeekbar, NumberSeekbarLayout::class.java)
    }

public inline val Fragment.durationSeekbar: NumberSeekbarLayout
    get() {
        // Being public inline, this body is copied into each caller, so changes here take effect
        // only after callers are recompiled.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.durationSeekbar, NumberSeekbarLayout::class.java)
    }
