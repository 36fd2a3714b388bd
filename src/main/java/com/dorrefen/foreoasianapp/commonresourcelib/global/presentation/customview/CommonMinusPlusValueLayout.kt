/*
 * A compound row view pairs a title, subtitle, icon, optional info icon, optional try-now button
 * and bottom line with a minus/plus stepper over valueList. Construction inflates the layout,
 * copies the XML attributes into the view-backed properties and then wires the click handlers. The
 * index field points at the shown entry: minus and plus move it within bounds, changeValue renders
 * that entry through renderView, and listener receives it. Assigning valueList does not redraw
 * anything, so callers set the list and then call setShowLevel to choose and render the starting
 * entry.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.bean.LevelValue
import com.dorrefen.foreoasianapp.commonresourcelib.ui.base.BaseConstraintLayout
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener

class CommonMinusPlusValueLayout(context: Context, attrs: AttributeSet?) : BaseConstraintLayout(context, attrs) {

    var onTryNowClicked: (() -> Unit)? = null

    var navigateToInfo: (() -> Unit)? = null

    /**
     * These accessors keep no state of their own; each call looks up the child view, so they only
     * work after the layout has been inflated in init.
     */
    var titleText: CharSequence?
        get() = findViewById<TextView>(R.id.titleview).text
        set(value) {
            findViewById<TextView>(R.id.titleview).text = value
        }

    var subtitleText: CharSequence?
        get() = findViewById<TextView>(R.id.subtitle).text
        set(value) {
            findViewById<TextView>(R.id.subtitle).text = value
        }

    var titleColor: ColorStateList?
        get() = findViewById<TextView>(R.id.titleview).textColors
        set(value) {
            findViewById<TextView>(R.id.titleview).setTextColor(value)
        }

    var subtitleColor: ColorStateList?
        get() = findViewById<TextView>(R.id.subtitle).textColors
        set(value) {
            findViewById<TextView>(R.id.subtitle).setTextColor(value)
        }

    var iconDrawable: Drawable?
        get() = findViewById<ImageView>(R.id.icon).drawable
        set(value) {
            findViewById<ImageView>(R.id.icon).setImageDrawable(value)
        }

    var infoDrawable: Drawable?
        get() = findViewById<ImageView>(R.id.infoIcon).drawable
        set(value) {
            findViewById<ImageView>(R.id.infoIcon).setImageDrawable(value)
        }

    var borderBottomLineAlpha: Float
        get() = findViewById<View>(R.id.border_bottom_line).alpha
        set(value) {
            findViewById<View>(R.id.border_bottom_line).alpha = value
        }

    /**
     * The private visibility toggles are only set from the XML attributes in init.
     */
    private var showInfoIcon: Boolean
        get() = findViewById<ImageView>(R.id.infoIcon).isVisible
        set(value) {
            findViewById<ImageView>(R.id.infoIcon).isVisible = value
        }

    private var showBorderBottomLine: Boolean
        get() = findViewById<View>(R.id.border_bottom_line).isVisible
        set(value) {
            findViewById<View>(R.id.border_bottom_line).isVisible = value
        }

    private var showTryNow: Boolean
        get() = findViewById<TextView>(R.id.tryNowButton).isVisible
        set(value) {
            findViewById<TextView>(R.id.tryNowButton).isVisible = value
        }

    var valueList: List<LevelValue> = listOf()

    /**
     * Position of the shown entry in valueList; the click handlers keep it from going below 0 or
     * past lastIndex.
     */
    private var index = 0

    var listener: ((LevelValue) -> Unit)? = null

    /**
     * Tint colours are resolved once at construction: the grey pair marks the edge button and the
     * blue pair marks a usable one.
     */
    private val disableColorFilter = resources.getColor(R.color.gray_d0d4d8)
    private val disableBackgroundColorFilter = resources.getColor(R.color.white_f0f2f3)

    private val ableColorFilter = resources.getColor(R.color.blue_425563)
    private val ableBackgroundColorFilter = resources.getColor(R.color.blue_aff0f0)

    /**
     * When true, a level of 0 is shown as the text from getUiStringText instead of its raw
     * showLevel.
     */
    private var showOff = false

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_common_minus_plus_value, this, true)
        // Both default style arguments are 0, so only the XML attributes and the theme supply
        // values; the finally block recycles the TypedArray even if a read throws.
        val array = context.theme.obtainStyledAttributes(attrs, R.styleable.CommonMinusPlusValueLayout, 0, 0)

        try {
            iconDrawable = array.getDrawable(R.styleable.CommonMinusPlusValueLayout_mpv_iconResId)
            // getResourceId returns the default 0 when the attribute is literal text or missing,
            // so a positive id is resolved through resources and anything else falls back to
            // getText, which may be null.
            val titleTextResId = array.getResourceId(R.styleable.CommonMinusPlusValueLayout_mpv_titleText, 0)
            titleText = if (titleTextResId > 0) {
                resources.getText(titleTextResId)
            } else {
                array.getText(R.styleable.CommonMinusPlusValueLayout_mpv_titleText)
            }

            val subtitleTextResId = array.getResourceId(R.styleable.CommonMinusPlusValueLayout_mpv_subtitleText, 0)
            subtitleText = if (subtitleTextResId > 0) {
                resources.getText(subtitleTextResId)
            } else {
                array.getText(R.styleable.CommonMinusPlusValueLayout_mpv_subtitleText)
            }

            // Defaults when an attribute is absent: the info icon and bottom line are shown, while
            // try-now and showOff are off.
            showInfoIcon = array.getBoolean(R.styleable.CommonMinusPlusValueLayout_mpv_show_infoIcon, true)
            showBorderBottomLine = array.getBoolean(R.styleable.CommonMinusPlusValueLayout_mpv_show_borderBottomLine, true)
            showTryNow = array.getBoolean(R.styleable.CommonMinusPlusValueLayout_mpv_show_tryNow, false)
            showOff = array.getBoolean(R.styleable.CommonMinusPlusValueLayout_mpv_show_off, false)
        } finally {
            array.recycle()
        }
        initView()
    }

    private fun initView() {
        findViewById<ImageView>(R.id.infoIcon).setOnClickListener {
            navigateToInfo?.invoke()
        }
        findViewById<TextView>(R.id.tryNowButton).setSafeOnClickListener {
            onTryNowClicked?.invoke()
        }

        // Going below 0 snaps back without rendering or notifying; for example, index 0 becomes
        // -1, is reset to 0, and listener is not called, while index 2 becomes 1 and entry 1 is
        // rendered and passed on.
        findViewById<ImageView>(R.id.view_action_minus).setOnClickListener {
            index--
            if (index < 0) {
                index = 0
            } else {
                changeValue()?.let { listener?.invoke(it) }
            }
        }

        // This mirrors the minus handler: with three entries at index 2, a press makes 3, which is
        // reset to 2 with no callback.
        findViewById<ImageView>(R.id.view_action_plus).setOnClickListener {
            index++
            if (index > valueList.lastIndex) {
                index = valueList.lastIndex
            } else {
                changeValue()?.let { listener?.invoke(it) }
            }
        }

        // At this point valueList is still empty, so the stepper starts with both buttons disabled
        // until a list is supplied and setShowLevel is called again.
        setShowLevel("")
    }

    /**
     * This only swaps the button label; whether the button is visible is still decided by the
     * showTryNow attribute.
     */
    fun setTryNowState(isStart: Boolean) {
        if (isStart) {
            findViewById<TextView>(R.id.tryNowButton).text = context.getString(R.string.stop)
        } else {
            findViewById<TextView>(R.id.tryNowButton).text = context.getString(R.string.try_now)
        }
    }

    /**
     * The buttons are enabled or disabled only by whether the list is empty; at either end they
     * stay clickable and the handlers do the clamping. Rendering happens as a side effect, and
     * null comes back when index is out of range.
     */
    private fun changeValue(): LevelValue? {
        if (valueList.isEmpty()) {
            findViewById<ImageView>(R.id.view_action_minus).isEnabled = false
            findViewById<ImageView>(R.id.view_action_plus).isEnabled = false
            return null
        } else {
            findViewById<ImageView>(R.id.view_action_minus).isEnabled = true
            findViewById<ImageView>(R.id.view_action_plus).isEnabled = true
        }

        return valueList.getOrNull(index)?.apply {
            renderView(this)
        }
    }

    /**
     * The first entry whose showLevel equals the argument is selected; otherwise a valid
     * defaultIndex is used, and otherwise 0. With levels "1","2","3", ("5", 2) selects index 2 and
     * ("5", 7) selects 0. listener is not called here.
     */
    fun setShowLevel(showLevel: String? = null, defaultIndex: Int? = null) {
        index = valueList.indexOfFirst { it.showLevel == showLevel }
        if (index == -1) {
            index = if (defaultIndex != null && defaultIndex in valueList.indices) {
                defaultIndex
            } else {
                0
            }
        }

        changeValue()
    }

    // Greys out the minus button at the first value and the plus button at the last one.
    private fun renderView(currentValue: LevelValue) {
        val minusColor: Int
        val minusBackgroundColor: Int
        val plusColor: Int
        val plusBackgroundColor: Int

        // The first branch is checked first, so with a single entry only the minus button gets the
        // grey tint.
        if (currentValue == valueList.first()) {
            minusColor = disableColorFilter
            minusBackgroundColor = disableBackgroundColorFilter
            plusColor = ableColorFilter
            plusBackgroundColor = ableBackgroundColorFilter
        } else if (currentValue == valueList.last()) {
            minusColor = ableColorFilter
            minusBackgroundColor = ableBackgroundColorFilter
            plusColor = disableColorFilter
            plusBackgroundColor = disableBackgroundColorFilter
        } else {
            minusColor = ableColorFilter
            minusBackgroundColor = ableBackgroundColorFilter
            plusColor = ableColorFilter
            plusBackgroundColor = ableBackgroundColorFilter
        }

        findViewById<AppCompatTextView>(R.id.view_text_value).text = when {
            // The level must be exactly 0; if getUiStringText returns null, the raw showLevel is
            // shown instead.
            showOff && currentValue.level != null && currentValue.level == 0 -> {
                getUiStringText(currentValue.showLevel) ?: currentValue.showLevel
            }

            else -> currentValue.showLevel
        }
        // setColorFilter tints the icon itself, and SRC_ATOP on the background recolours only its
        // opaque pixels, which keeps the background's shape.
        findViewById<ImageView>(R.id.view_action_minus).setColorFilter(minusColor)
        findViewById<ImageView>(R.id.view_action_minus).background.setColorFilter(
            PorterDuffColorFilter(
                minusBackgroundColor,
                PorterDuff.Mode.SRC_ATOP
            )
        )

        findViewById<ImageView>(R.id.view_action_plus).setColorFilter(plusColor)
        findViewById<ImageView>(R.id.view_action_plus).background.setColorFilter(
            PorterDuffColorFilter(
                plusBackgroundColor,
                PorterDuff.Mode.SRC_ATOP
            )
        )
    }
}
