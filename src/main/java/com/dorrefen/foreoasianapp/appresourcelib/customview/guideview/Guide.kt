/*
 * Darkens an activity's window except for a highlighted area around the builder's target view, and
 * places the builder's components beside it. show measures the target against the window's decor
 * view, adds a full-window mask there and tells the listener. dismiss removes the mask and tells
 * the listener again. The mask field is the only state, so a guide shows at most once at a time
 * and can be shown again after dismissing.
 */
package com.dorrefen.foreoasianapp.appresourcelib.customview.guideview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * A guide over an activity: the screen is darkened except for a highlight around the target
 * view, and the components are shown beside it. It stays until dismissed.
 */
class Guide internal constructor(private val builder: GuideBuilder) {

    /**
     * Non-null exactly while the guide is on screen.
     */
    private var maskView: MaskView? = null

    /**
     * Shows the guide over the activity's window; nothing happens without an activity or target,
     * or while it is already shown.
     */
    fun show(activity: Activity?) {
        val target = builder.targetView ?: return
        if (activity == null || maskView != null) return
        // The mask goes into the decor view, so it covers the whole window.
        val decorView = activity.window.decorView as ViewGroup
        val mask = MaskView(activity, targetRect(target, decorView))
        maskView = mask
        if (builder.outsideTouchable) {
            mask.setOnClickListener { dismiss() }
        }
        val inflater = LayoutInflater.from(activity)
        builder.components.forEach { component ->
            mask.addComponentView(component, component.getView(inflater))
        }
        decorView.addView(mask, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        builder.onVisibilityChangedListener?.onShown()
    }

    fun dismiss() {
        val mask = maskView ?: return
        // Cleared before removing, so a repeated dismiss returns at once and show can work again.
        maskView = null
        (mask.parent as? ViewGroup)?.removeView(mask)
        builder.onVisibilityChangedListener?.onDismiss()
    }

    /**
     * Gives the target's position relative to the decor view, grown by the padding on every side.
     * For example, a 200x80 target at window (100, 300), with the decor at (0, 0) and padding 10,
     * gives (90, 290, 310, 390).
     */
    private fun targetRect(target: View, decorView: View): RectF {
        val targetLocation = IntArray(2)
        val decorLocation = IntArray(2)
        target.getLocationInWindow(targetLocation)
        decorView.getLocationInWindow(decorLocation)
        val left = (targetLocation[0] - decorLocation[0]).toFloat()
        val top = (targetLocation[1] - decorLocation[1]).toFloat()
        val padding = builder.highTargetPadding
        return RectF(
            left - padding,
            top - padding,
            left + target.width + padding,
            top + target.height + padding
        )
    }

    @SuppressLint("ViewConstructor")
    private inner class MaskView(context: Context, private val highlight: RectF) : FrameLayout(context) {

        private val maskPaint = Paint().apply { color = Color.argb(builder.alpha, 0, 0, 0) }
        private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }

        init {
            setWillNotDraw(false)
            // A clickable mask takes every touch, so the views under it cannot be used while it
            // shows.
            isClickable = true
            // In its own software layer, the CLEAR paint makes the highlight transparent and lets
            // the activity show through.
            setLayerType(LAYER_TYPE_SOFTWARE, null)
        }

        /**
         * Below the target for ANCHOR_BOTTOM, over it otherwise; lined up with its end edge for
         * FIT_END, with its start edge otherwise. Offsets are in dp.
         */
        fun addComponentView(component: Component, view: View) {
            val density = resources.displayMetrics.density
            val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            // Measured before layout so that its size can place it: at most the screen's width,
            // any height.
            view.measure(
                MeasureSpec.makeMeasureSpec(resources.displayMetrics.widthPixels, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )
            val y = if (component.getAnchor() == Component.ANCHOR_BOTTOM) {
                highlight.bottom
            } else {
                highlight.top - view.measuredHeight
            }
            val x = if (component.getFitPosition() == Component.FIT_END) {
                highlight.right - view.measuredWidth
            } else {
                highlight.left
            }
            // For example, highlight right 310, a 150 px wide FIT_END view and an x offset of 4 dp
            // at density 2 give 160 + 8 = 168; a negative result is held at 0.
            params.leftMargin = (x + component.getXOffset() * density).toInt().coerceAtLeast(0)
            params.topMargin = (y + component.getYOffset() * density).toInt().coerceAtLeast(0)
            addView(view, params)
        }

        override fun onDraw(canvas: Canvas) {
            canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), maskPaint)
            val corner = builder.highTargetCorner.toFloat()
            // Drawn after the mask, the rounded highlight wipes those pixels away.
            canvas.drawRoundRect(highlight, corner, corner, clearPaint)
        }
    }
}
