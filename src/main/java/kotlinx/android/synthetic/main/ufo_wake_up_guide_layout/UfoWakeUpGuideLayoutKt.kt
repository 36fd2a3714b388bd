/*
 * Lets an activity or fragment read three guide-layout views as typed properties. Each public
 * getter casts its receiver to AndroidExtensionsBase and calls findViewByIdCached with that object
 * as owner, an id from R and the class matching its declared type.
 */
package kotlinx.android.synthetic.main.ufo_wake_up_guide_layout

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Does the lookup on the base receiver directly; the public getters below repeat this body instead
 * of calling it.
 */
private inline val AndroidExtensionsBase.guideView: LinearLayout get() = findViewByIdCached(this, R.id.guideView, LinearLayout::class.java)

public inline val Activity.guideView: LinearLayout
    get() {
        // The cast throws ClassCastException if the activity is not an AndroidExtensionsBase, so
        // only use these getters on hosts that are.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.guideView, LinearLayout::class.java)
    }

public inline val Fragment.guideView: LinearLayout
    get() {
        // The same rule applies to fragments: the fragment itself must be an
        // AndroidExtensionsBase.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.guideView, LinearLayout::class.java)
    }

private inline val AndroidExtensionsBase.switchView: LottieAnimationView get() = findViewByIdCached(this, R.id.switchView, LottieAnimationView::class.java)

public inline val Activity.switchView: LottieAnimationView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.switchView, LottieAnimationView::class.java)
    }

public inline val Fragment.switchView: LottieAnimationView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.switchView, LottieAnimationView::class.java)
    }

private inline val AndroidExtensionsBase.gotItView: TextView get() = findViewByIdCached(this, R.id.gotItView, TextView::class.java)

public inline val Activity.gotItView: TextView
    get() {
        // These getters are public inline, so their bodies are copied into callers, and changing
        // an id or class here takes effect only once callers are recompiled.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.gotItView, TextView::class.java)
    }

public inline val Fragment.gotItView: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.gotItView, TextView::class.java)
    }
