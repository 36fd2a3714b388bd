package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.shareanim

import android.view.View
import java.io.Serializable

/**
 * Hands a view's place on screen from one fragment to the next, which then animates its own view
 * from there (see Fragment2Builder).
 */
object ShareElementAnimationUtils {

    /**
     * Where the shared view starts (screen coordinates and size in px) and how it moves onto the
     * view with targetViewId in the next fragment. The corner radii are in dp, the alphas 0..1.
     */
    data class ViewAttrs(
        val targetViewId: Int,
        val left: Int,
        val top: Int,
        val width: Int,
        val height: Int,
        val duration: Long,
        val startDelay: Long,
        val startCornerRadius: Int,
        val endCornerRadius: Int,
        val startAlpha: Int,
        val endAlpha: Int
    ) : Serializable

    /**
     * The attributes of the view sourceViewId found under rootView, for an animation onto
     * targetViewId; null when rootView or the source view is missing.
     */
    fun getViewAttrs(
        rootView: View?,
        sourceViewId: Int,
        targetViewId: Int,
        duration: Long,
        startDelay: Long,
        startCornerRadius: Int,
        endCornerRadius: Int,
        startAlpha: Int,
        endAlpha: Int
    ): ViewAttrs? {
        val source = rootView?.findViewById<View>(sourceViewId) ?: return null
        val location = IntArray(2)
        source.getLocationOnScreen(location)
        return ViewAttrs(
            targetViewId,
            location[0],
            location[1],
            source.width,
            source.height,
            duration,
            startDelay,
            startCornerRadius,
            endCornerRadius,
            startAlpha,
            endAlpha
        )
    }
}
