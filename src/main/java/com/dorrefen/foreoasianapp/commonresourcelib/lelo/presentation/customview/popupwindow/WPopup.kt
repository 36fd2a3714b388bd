/*
 * Builds a PopupWindow around a LinearLayout that holds one TextView line per WPopupModel, with
 * divider views between the lines, all from the settings collected in Builder. The views are built
 * once, in init. Children alternate line, divider, line, so line p is child 2p, and
 * showAtDirectionByListView relies on that to find the line to place over the anchor.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.customview.popupwindow

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

/**
 * A small list popup of one-line choices that opens next to a view; the chosen line is drawn in
 * the switch color. A tap reports the line and closes the popup.
 */
class WPopup private constructor(private val builder: Builder) {

    val mPopup: PopupWindow

    private val listLayout: LinearLayout

    init {
        val activity = builder.activity
        listLayout = LinearLayout(activity).apply {
            // Any orientation string other than "HORIZONTAL" gives a vertical list.
            orientation = if (builder.orientation == HORIZONTAL) LinearLayout.HORIZONTAL else LinearLayout.VERTICAL
            setPadding(builder.paddingLeft, builder.paddingTop, builder.paddingRight, builder.paddingBottom)
            background = GradientDrawable().apply {
                setColor(builder.popupBgColor)
                cornerRadius = CORNER_RADIUS * activity.resources.displayMetrics.density
            }
        }
        builder.data.forEachIndexed { index, model ->
            if (index > 0) listLayout.addView(createDivider())
            listLayout.addView(createItem(index, model))
        }
        mPopup = PopupWindow(
            listLayout,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        ).apply {
            // The window is created focusable, and these two lines then make it closable by
            // outside touches and focusable only when cancelable. The transparent window
            // background lets only the rounded list background show.
            isOutsideTouchable = builder.cancelable
            isFocusable = builder.cancelable
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    private fun createItem(position: Int, model: WPopupModel): TextView =
        TextView(builder.activity).apply {
            text = model.text
            setTextColor(if (model.isSwitch) builder.switchTextColor else builder.textColor)
            gravity = Gravity.CENTER_VERTICAL
            setOnClickListener { view ->
                builder.onItemClickListener?.onItemClick(view, position)
                dismiss()
            }
        }

    private fun createDivider(): View = View(builder.activity).apply {
        setBackgroundColor(builder.dividerColor)
        // A 1 px line set across the list direction; the margin keeps it apart from the lines on
        // both sides.
        layoutParams = if (builder.orientation == HORIZONTAL) {
            LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                setMargins(builder.dividerMargin, 0, builder.dividerMargin, 0)
            }
        } else {
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1).apply {
                setMargins(0, builder.dividerMargin, 0, builder.dividerMargin)
            }
        }
    }

    /**
     * Opens the list over the anchor so that the line at position lies over it, moved by yOffset
     * pixels.
     */
    fun showAtDirectionByListView(anchor: View, yOffset: Int, position: Int) {
        // Measuring without limits gives the children their natural heights before the offset is
        // summed.
        listLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        // If no child exists at 2p, as happens when the position is past the end or negative, the
        // offset falls back to 0, the top of the list.
        val item = listLayout.getChildAt(position * 2)
        val itemTop = if (item != null) {
            item.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            var top = listLayout.paddingTop
            // Sums the top padding and the heights and vertical margins of every child above the
            // line, lines and dividers alike. For example, with top padding 8, lines of 40 px and
            // 1 px dividers with margin 4, position 2 gives 8 + 40 + 9 + 40 + 9 = 106.
            for (index in 0 until position * 2) {
                val child = listLayout.getChildAt(index)
                child.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                val params = child.layoutParams as? ViewGroup.MarginLayoutParams
                top += child.measuredHeight + (params?.topMargin ?: 0) + (params?.bottomMargin ?: 0)
            }
            top
        } else {
            0
        }
        // showAsDropDown puts the popup under the anchor. Moving it up by the anchor height and by
        // itemTop brings the top of the chosen line level with the top of the anchor, and yOffset
        // then shifts it.
        mPopup.showAsDropDown(anchor, 0, -anchor.height - itemTop + yOffset)
    }

    fun dismiss() {
        // The isShowing check makes a second call, such as one from a click after an outside
        // dismiss, do nothing.
        if (mPopup.isShowing) mPopup.dismiss()
    }

    /**
     * Collects the settings through chained setters that each return the builder. create() hands
     * the builder to the private constructor, which reads it.
     */
    class Builder(internal val activity: Activity) {

        internal var data: List<WPopupModel> = emptyList()
        internal var cancelable = true
        /**
         * Defaults: transparent dividers, no margins or padding, a vertical list, a white chosen
         * line and grey other lines on a black background, and cancelable.
         */
        internal var dividerColor = Color.TRANSPARENT
        internal var dividerMargin = 0
        internal var paddingLeft = 0
        internal var paddingTop = 0
        internal var paddingRight = 0
        internal var paddingBottom = 0
        internal var orientation = VERTICAL
        internal var switchTextColor = Color.WHITE
        internal var textColor = Color.GRAY
        internal var popupBgColor = Color.BLACK
        internal var onItemClickListener: OnItemClickListener? = null

        fun setData(data: List<WPopupModel>) = apply { this.data = data }

        fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }

        fun setDividerColor(color: Int) = apply { dividerColor = color }

        fun setDividerMargin(margin: Int) = apply { dividerMargin = margin }

        fun setPadding(left: Int, top: Int, right: Int, bottom: Int) = apply {
            paddingLeft = left
            paddingTop = top
            paddingRight = right
            paddingBottom = bottom
        }

        /**
         * "VERTICAL" or "HORIZONTAL".
         */
        fun setPopupOrientation(orientation: String) = apply { this.orientation = orientation }

        fun setSwitchTextColor(color: Int) = apply { switchTextColor = color }

        fun setTextColor(color: Int) = apply { textColor = color }

        fun setPopupBgColor(color: Int) = apply { popupBgColor = color }

        fun setOnItemClickListener(listener: OnItemClickListener) = apply { onItemClickListener = listener }

        fun create(): WPopup = WPopup(this)

        interface OnItemClickListener {
            fun onItemClick(view: View?, position: Int)
        }
    }

    private companion object {
        const val VERTICAL = "VERTICAL"
        const val HORIZONTAL = "HORIZONTAL"
        const val CORNER_RADIUS = 8f
    }
}
