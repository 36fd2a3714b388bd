package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.shareanim

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment

/**
 * The receiving side of ShareElementAnimationUtils: moves the fragment's target view from where
 * the shared view was in the previous fragment onto its own place.
 */
object Fragment2Builder {

    // The key under which the previous fragment puts its ViewAttrs in the arguments
    private const val KEY_HERO_IMAGE = "heroImage"

    private var animAttrs: ShareElementAnimationUtils.ViewAttrs? = null

    /**
     * Reads the view attributes from the fragment's arguments and, on its first creation, plays
     * the animation once the target view is laid out. A recreated fragment (with saved state)
     * plays nothing.
     */
    fun inject(fragment: Fragment, savedInstanceState: Bundle?) {
        val attrs = fragment.arguments?.getSerializable(KEY_HERO_IMAGE) as? ShareElementAnimationUtils.ViewAttrs
        animAttrs = attrs
        if (attrs == null || savedInstanceState != null) {
            return
        }
        val target = fragment.view?.findViewById<View>(attrs.targetViewId) ?: return
        target.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                target.viewTreeObserver.removeOnPreDrawListener(this)
                play(target, attrs)
                return true
            }
        })
    }

    /**
     * Whether the last fragment injected came with view attributes to animate from.
     */
    fun containAnimAttrs(): Boolean = animAttrs != null

    private fun play(target: View, attrs: ShareElementAnimationUtils.ViewAttrs) {
        val location = IntArray(2)
        target.getLocationOnScreen(location)
        if (target.width == 0 || target.height == 0) {
            return
        }
        val scaleX = attrs.width.toFloat() / target.width
        val scaleY = attrs.height.toFloat() / target.height
        target.pivotX = 0f
        target.pivotY = 0f
        target.translationX = (attrs.left - location[0]).toFloat()
        target.translationY = (attrs.top - location[1]).toFloat()
        target.scaleX = scaleX
        target.scaleY = scaleY
        target.alpha = attrs.startAlpha.toFloat()
        target.animate()
            .translationX(0f)
            .translationY(0f)
            .scaleX(1f)
            .scaleY(1f)
            .alpha(attrs.endAlpha.toFloat())
            .setStartDelay(attrs.startDelay)
            .setDuration(attrs.duration)
            .start()
    }
}
