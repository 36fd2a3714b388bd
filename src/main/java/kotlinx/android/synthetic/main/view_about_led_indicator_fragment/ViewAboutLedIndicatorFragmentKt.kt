/*
 * Gives Activity and Fragment receivers typed access to the two views of an LED indicator layout:
 * an animation view and a label. Each public getter casts its receiver to AndroidExtensionsBase,
 * then calls findViewByIdCached with that base as both arguments. The Activity or Fragment must
 * therefore implement AndroidExtensionsBase, or the cast throws ClassCastException on first
 * access.
 */
package kotlinx.android.synthetic.main.view_about_led_indicator_fragment

import android.app.Activity
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.airbnb.lottie.LottieAnimationView
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Private and inline, so only this file can call it. No cast is needed because the receiver is
 * already the base type.
 */
private val AndroidExtensionsBase.lottieView: LottieAnimationView
    inline get() = this.findViewByIdCached(this, R.id.lottieView, LottieAnimationView::class.java)

public val Activity.lottieView: LottieAnimationView
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.lottieView, LottieAnimationView::class.java)
    }

public val Fragment.lottieView: LottieAnimationView
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.lottieView, LottieAnimationView::class.java)
    }

private val AndroidExtensionsBase.labelView: TextView
    inline get() = this.findViewByIdCached(this, R.id.labelView, TextView::class.java)

public val Activity.labelView: TextView
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.labelView, TextView::class.java)
    }

public val Fragment.labelView: TextView
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.labelView, TextView::class.java)
    }
