/*
 * Shows a titled card with a minus and plus button that step through valueList, showing the
 * current LevelValue's text between them. The init block inflates the layout, copies the XML
 * attributes into the title, subtitle, description, icon and visibility properties, then calls
 * initView. The index field holds the selected position: setShowLevel chooses it by label, each
 * button click moves it one step, and changeValue then draws the value through renderView and
 * reports it to listener after a click. setShowLevel runs once during init while valueList is
 * still empty, which disables both buttons, so callers must assign valueList and then call
 * setShowLevel before the buttons respond.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.customview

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
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat

import com.dorrefen.foreoasianapp.commonresourcelib.bean.LevelValue
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.utils.getColorStateListOrNull
import com.dorrefen.foreoasianapp.commonresourcelib.ui.base.BaseConstraintLayout
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.dorrefen.foreoasianapp.commonresourcelib.R

class FaqMinusPlusValueLayout(context: Context, attrs: AttributeSet?) :
    BaseConstraintLayout(context, attrs) {

    var valueList: List<LevelValue> = listOf()
    /**
     * Position in valueList of the value on screen; the click handlers clamp it to 0..lastIndex
     * before anything is rendered.
     */
    private var index: Int = 0

    var listener: ((LevelValue) -> Unit)? = null
    var navigateToInfo: (()->Unit)? = null
    var onTryNowClicked: (()->Unit)? = null

    /**
     * Tints for a button at the end of the list (disable) and for a button that can still move
     * (able); the first value of each pair tints the icon and the second tints the button
     * background.
     */
    private var disableColorFilter = resources.getColor(R.color.color_3a3a3a)
    private var disableBackgroundColorFilter = resources.getColor(R.color.color_292929)
    private var ableColorFilter = resources.getColor(R.color.color_F7F0D6)
    private var ableBackgroundColorFilter = resources.getColor(com.dorrefen.foreoasianapp.appresourcelib.R.color.color_303030)

    /**
     * The value is passed to getColorStateListOrNull and the result becomes the background tint of
     * card_layout; the setter never stores the value, so reading the property returns 0.
     */
    var cardBackgroundColor: Int = 0
        set(value) {
            ViewCompat.setBackgroundTintList(
                findViewById<ConstraintLayout>(R.id.card_layout),
                context.getColorStateListOrNull(value)
            )
        }

    /**
     * Must stay declared above the init block: its false initializer runs in declaration order and
     * would otherwise overwrite the attribute read in init. When true, a value with level 0 shows
     * looked-up text instead of its raw label.
     */
    private var showOff = false

    init {
        LayoutInflater.from(context).inflate(
            R.layout.layout_faq_minus_plus_value,
            this, true)

        // For each text attribute, a resource id above 0 is loaded through resources.getText;
        // otherwise the attribute's literal text is used. The TypedArray is recycled in finally
        // even when a read throws.
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CommonMinusPlusValueLayout,
            0, 0).apply {

            try {
                iconDrawable = getDrawable(R.styleable.CommonMinusPlusValueLayout_mpv_iconResId)
                val titleRes = getResourceId(R.styleable.CommonMinusPlusValueLayout_mpv_titleText, 0)
                titleText = if (titleRes > 0) resources.getText(titleRes) else getText(R.styleable.CommonMinusPlusValueLayout_mpv_titleText)
                val subtitleRes = getResourceId(R.styleable.CommonMinusPlusValueLayout_mpv_subtitleText, 0)
                subtitleText = if (subtitleRes > 0) resources.getText(subtitleRes) else getText(
                    R.styleable.CommonMinusPlusValueLayout_mpv_subtitleText
                )
                val descRes  = getResourceId(R.styleable.CommonMinusPlusValueLayout_mpv_descText, 0)
                descText = if (descRes > 0) resources.getText(descRes) else getText(
                    R.styleable.CommonMinusPlusValueLayout_mpv_descText
                )
                isShowInfoIcon =
                    getBoolean(R.styleable.CommonMinusPlusValueLayout_mpv_show_infoIcon, true)
                isShowTryNow =
                    getBoolean(R.styleable.CommonMinusPlusValueLayout_mpv_show_tryNow, false)
                showOff =
                    getBoolean(R.styleable.CommonMinusPlusValueLayout_mpv_show_off, false)
            } finally {
                recycle()
            }
        }

        // Runs after the attributes are applied: it wires the click handlers and calls
        // setShowLevel on the still-empty list, which leaves both buttons disabled.
        initView()
    }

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

    var descText: CharSequence?
        get() = findViewById<TextView>(R.id.desc_text).text
        set(value) {
            findViewById<TextView>(R.id.desc_text).text = value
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

    /**
     * GONE rather than INVISIBLE, so a hidden icon or button takes no space in the constraint
     * layout.
     */
    private var isShowInfoIcon: Boolean
        get() = findViewById<ImageView>(R.id.infoIcon).visibility == View.VISIBLE
        set(value) {
            findViewById<ImageView>(R.id.infoIcon).visibility = if (value) View.VISIBLE else View.GONE
        }

    private var isShowTryNow: Boolean
        get() = findViewById<TextView>(R.id.tryNowButton).visibility == View.VISIBLE
        set(value) {
            findViewById<TextView>(R.id.tryNowButton).visibility = if (value) View.VISIBLE else View.GONE
        }
    var isShowDesc: Boolean
        get() = findViewById<TextView>(R.id.desc_text).visibility == View.VISIBLE
        set(value) {
            findViewById<TextView>(R.id.desc_text).visibility = if (value) View.VISIBLE else View.GONE
        }

    private fun initView() {

        findViewById<ImageView>(R.id.infoIcon).setSafeOnClickListener {
            navigateToInfo?.invoke()
        }

        findViewById<TextView>(R.id.tryNowButton).setSafeOnClickListener {
            onTryNowClicked?.invoke()
        }

        // Decrements first and then clamps: at index 0 the index becomes -1, is reset to 0, and
        // the click ends without rendering or calling listener.
        findViewById<ImageView>(R.id.view_action_minus).setOnClickListener {
            index--
            if (index < 0) {
                index = 0
                return@setOnClickListener
            }
            changeValue()?.let {
                listener?.invoke(it)
            }
        }

        // With three values and index 2, the index becomes 3, which is above lastIndex 2, so it is
        // set back to 2 and nothing is reported.
        findViewById<ImageView>(R.id.view_action_plus).setOnClickListener {
            index++
            if (index > valueList.lastIndex) {
                index = valueList.lastIndex
                return@setOnClickListener
            }
            changeValue()?.let {
                listener?.invoke(it)
            }
        }

        setShowLevel("")
    }

    /**
     * Enables both buttons whenever the list is non-empty, including at either end; the ends are
     * shown only through renderView's tints, and the click handlers do the clamping. Returns null
     * without rendering when the list is empty or the index is out of range.
     */
    private fun changeValue(): LevelValue? {
        if (valueList.isEmpty()) {
            findViewById<ImageView>(R.id.view_action_minus).isEnabled = false
            findViewById<ImageView>(R.id.view_action_plus).isEnabled = false
            return null
        }
        findViewById<ImageView>(R.id.view_action_minus).isEnabled = true
        findViewById<ImageView>(R.id.view_action_plus).isEnabled = true

        return valueList.getOrNull(index)?.also {
            renderView(it)
        }
    }

    /**
     * Selects the first value whose showLevel equals the argument. For labels ["1","2","3"], "2"
     * selects index 1; a label "5" with defaultIndex 7 is out of range and falls back to 0, while
     * defaultIndex 2 selects 2. It renders the value but never calls listener.
     */
    fun setShowLevel(showLevel: String? = null, defaultIndex: Int? = null) {
        index = valueList.indexOfFirst {
            it.showLevel == showLevel
        }
        if (index == -1) {
            index = if (defaultIndex != null) {
                if (defaultIndex >= 0 && defaultIndex < valueList.size) {
                    defaultIndex
                } else {
                    0
                }
            }else {
                0
            }
        }
        changeValue()
    }

    /**
     * Changes only the label of the try-now button; its visibility and click callback stay as they
     * are.
     */
    fun setTryNowState(isStart: Boolean) {
        if (isStart) {
            findViewById<TextView>(R.id.tryNowButton).setText(
                context.getString(R.string.stop)
            )
        }else {
            findViewById<TextView>(R.id.tryNowButton).setText(
                context.getString(R.string.faq300_try_now)
            )
        }
    }

    /**
     * Compares the value with the first and last items using ==, so the first branch wins for a
     * one-item list: minus gets the disabled tint and plus gets the able tint. An item equal to
     * the first one is also treated as the first.
     */
    private fun renderView(currentValue: LevelValue) {
        var minusColorFilter = 0
        var minusBackgroundColorFilter = 0
        var plusColorFilter = 0
        var plusBackgroundColorFilter = 0

        when {
            currentValue == valueList.first() -> {
                minusColorFilter = disableColorFilter
                minusBackgroundColorFilter = disableBackgroundColorFilter
                plusColorFilter = ableColorFilter
                plusBackgroundColorFilter = ableBackgroundColorFilter
            }
            currentValue == valueList.last() -> {
                minusColorFilter = ableColorFilter
                minusBackgroundColorFilter = ableBackgroundColorFilter
                plusColorFilter = disableColorFilter
                plusBackgroundColorFilter = disableBackgroundColorFilter
            }
            else -> {
                minusColorFilter = ableColorFilter
                minusBackgroundColorFilter = ableBackgroundColorFilter
                plusColorFilter = ableColorFilter
                plusBackgroundColorFilter = ableBackgroundColorFilter
            }
        }

        // getUiStringText is applied only when showOff is set and the level is 0; if it returns
        // null, the raw showLevel is shown.
        val displayText: CharSequence? = if(showOff && currentValue.level == 0)
            getUiStringText(currentValue.showLevel)?: currentValue.showLevel
        else currentValue.showLevel
        findViewById<AppCompatTextView>(R.id.view_text_value)
            .text = displayText

        findViewById<ImageView>(R.id.view_action_minus).setColorFilter(minusColorFilter)
        // SRC_ATOP paints the colour only over the background's existing pixels, so the background
        // keeps its shape and only its colour changes.
        findViewById<ImageView>(R.id.view_action_minus).background.colorFilter = PorterDuffColorFilter(minusBackgroundColorFilter, PorterDuff.Mode.SRC_ATOP)

        findViewById<ImageView>(R.id.view_action_plus).setColorFilter(plusColorFilter)
        findViewById<ImageView>(R.id.view_action_plus).background.colorFilter = PorterDuffColorFilter(plusBackgroundColorFilter, PorterDuff.Mode.SRC_ATOP)
        
    }
}
