package com.dorrefen.foreoasianapp.appresourcelib.customview.guideview

import android.view.View

/**
 * Sets up a Guide: the view to highlight, how the highlight looks, the views shown beside it and
 * who hears when it shows and goes.
 */
class GuideBuilder {

    interface OnVisibilityChangedListener {
        fun onShown()

        fun onDismiss()
    }

    internal var targetView: View? = null
    internal var alpha = 255
    internal var outsideTouchable = false
    internal var highTargetCorner = 0
    internal var highTargetPadding = 0
    internal var onVisibilityChangedListener: OnVisibilityChangedListener? = null
    internal val components = mutableListOf<Component>()

    fun setTargetView(view: View): GuideBuilder = apply { targetView = view }

    /**
     * Opacity of the dark mask, 0 to 255.
     */
    fun setAlpha(alpha: Int): GuideBuilder = apply { this.alpha = alpha.coerceIn(0, 255) }

    /**
     * True lets a tap anywhere on the mask close the guide.
     */
    fun setOutsideTouchable(touchable: Boolean): GuideBuilder = apply { outsideTouchable = touchable }

    /**
     * Corner radius of the highlight, in pixels.
     */
    fun setHighTargetCorner(corner: Int): GuideBuilder = apply { highTargetCorner = corner }

    /**
     * Space between the target and the edge of the highlight, in pixels.
     */
    fun setHighTargetPadding(padding: Int): GuideBuilder = apply { highTargetPadding = padding }

    fun setOnVisibilityChangedListener(listener: OnVisibilityChangedListener): GuideBuilder =
        apply { onVisibilityChangedListener = listener }

    fun addComponent(component: Component): GuideBuilder = apply { components.add(component) }

    fun createGuide(): Guide = Guide(this)
}
