/*
 * Maps four views of the battery warm dialog layout to typed properties on Activity and Fragment:
 * a percent-based container, a tip text, a stop area and a start text. Each getter casts its
 * receiver to AndroidExtensionsBase and asks it for the view through findViewByIdCached. It passes
 * the base as the first argument, along with the id and the expected class. The private
 * AndroidExtensionsBase properties at the end make the same call with a receiver that already has
 * that type.
 */
package kotlinx.android.synthetic.main.layout_battery_warm_dialog

import android.app.Activity
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.percentlayout.widget.PercentRelativeLayout

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Activity Extensions
 */

val Activity.rl_layer_container: PercentRelativeLayout
    @Suppress("NOTHING_TO_INLINE") inline get() {
        // The as cast throws ClassCastException at runtime if this Activity does not implement
        // AndroidExtensionsBase, so the host must implement it before any of these properties is
        // read.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.rl_layer_container, PercentRelativeLayout::class.java)
    }

val Activity.tv_content_tip: TextView
    @Suppress("NOTHING_TO_INLINE") inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_content_tip, TextView::class.java)
    }

val Activity.rl_stop: RelativeLayout
    @Suppress("NOTHING_TO_INLINE") inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.rl_stop, RelativeLayout::class.java)
    }

val Activity.tv_start: TextView
    @Suppress("NOTHING_TO_INLINE") inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_start, TextView::class.java)
    }
/**
 * Fragment Extensions
 */

val Fragment.rl_layer_container: PercentRelativeLayout
    @Suppress("NOTHING_TO_INLINE") inline get() {
        // The same rule holds for fragments: the Fragment itself, not its host activity, must
        // implement AndroidExtensionsBase.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.rl_layer_container, PercentRelativeLayout::class.java)
    }

val Fragment.tv_content_tip: TextView
    @Suppress("NOTHING_TO_INLINE") inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_content_tip, TextView::class.java)
    }

val Fragment.rl_stop: RelativeLayout
    @Suppress("NOTHING_TO_INLINE") inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.rl_stop, RelativeLayout::class.java)
    }

val Fragment.tv_start: TextView
    @Suppress("NOTHING_TO_INLINE") inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_start, TextView::class.java)
    }

/**
 * Cached Extensions
 */

private val AndroidExtensionsBase.rl_layer_container: PercentRelativeLayout
    get() = findViewByIdCached(this, R.id.rl_layer_container, PercentRelativeLayout::class.java)

/**
 * This property is private, so only this file can read it, and the public getters above call
 * findViewByIdCached directly rather than going through it.
 */
private val AndroidExtensionsBase.tv_content_tip: TextView
    get() = findViewByIdCached(this, R.id.tv_content_tip, TextView::class.java)

private val AndroidExtensionsBase.rl_stop: RelativeLayout
    get() = findViewByIdCached(this, R.id.rl_stop, RelativeLayout::class.java)

private val AndroidExtensionsBase.tv_start: TextView
    get() = findViewByIdCached(this, R.id.tv_start, TextView::class.java)
