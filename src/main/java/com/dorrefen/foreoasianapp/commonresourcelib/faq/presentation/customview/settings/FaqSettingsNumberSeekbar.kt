/*
 * Composite settings row that inflates a layout holding an icon, a title, a card, an info icon and
 * a FaqNumberSeekbar, and exposes them as properties. It keeps no state of its own: every getter
 * and setter looks the child view up by id on each call and reads or writes it directly, so values
 * live only in the children. The constructor reads the NumberSeekbar attribute set and pushes each
 * value through these properties, which works only because the layout is already inflated.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.customview.settings

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.customview.sliders.FaqNumberSeekbar

class FaqSettingsNumberSeekbar : ConstraintLayout {
    init {
        // Kotlin runs this init block after the super call and before the secondary constructor
        // body, so the children exist when the constructor's setters call findViewById; inflating
        // any later would make those lookups return null.
        LayoutInflater.from(context).inflate(R.layout.layout_faq_setting_number_seekbar, this, true)
    }

    var iconDrawable: Drawable?
        get() = findViewById<ImageView>(R.id.image_setting_icon_view).drawable
        set(value) {
            findViewById<ImageView>(R.id.image_setting_icon_view).setImageDrawable(value)
        }

    var titleText: CharSequence?
        get() = findViewById<TextView>(R.id.text_setting_title_view).text
        set(value) {
            findViewById<TextView>(R.id.text_setting_title_view).text = value
        }

    var cardBackgroundColor: ColorStateList?
        get() = findViewById<CardView>(R.id.card_view).cardBackgroundColor
        set(value) {
            findViewById<CardView>(R.id.card_view).setCardBackgroundColor(value)
        }

    /**
     * Private, so visibility comes only from the sb_show_infoIcon attribute; hiding uses GONE,
     * which also frees the icon's layout space.
     */
    private var showInfoIcon: Boolean
        get() = findViewById<ImageView>(R.id.image_info_icon_view).visibility == View.VISIBLE
        set(value) {
            findViewById<ImageView>(R.id.image_info_icon_view).visibility =
                if (value) View.VISIBLE else View.GONE
        }

    var minValue: Int
        get() = findViewById<FaqNumberSeekbar>(R.id.seekbar).minValue
        set(value) {
            findViewById<FaqNumberSeekbar>(R.id.seekbar).minValue = value
        }

    var minShowText: CharSequence?
        get() = findViewById<FaqNumberSeekbar>(R.id.seekbar).minShowText
        set(value) {
            findViewById<FaqNumberSeekbar>(R.id.seekbar).minShowText = value
        }

    var maxShowText: CharSequence?
        get() = findViewById<FaqNumberSeekbar>(R.id.seekbar).maxShowText
        set(value) {
            findViewById<FaqNumberSeekbar>(R.id.seekbar).maxShowText = value
        }

    var maxValue: Int
        get() = findViewById<FaqNumberSeekbar>(R.id.seekbar).maxValue
        set(value) {
            findViewById<FaqNumberSeekbar>(R.id.seekbar).maxValue = value
        }

    /**
     * Forwarded unchanged; the inner seekbar subtracts its current minValue before moving the
     * slider, so minValue should be set first.
     */
    var progressValue: Int
        get() = findViewById<FaqNumberSeekbar>(R.id.seekbar).progressValue
        set(value) {
            findViewById<FaqNumberSeekbar>(R.id.seekbar).progressValue = value
        }

    private var unitText: CharSequence?
        get() = findViewById<FaqNumberSeekbar>(R.id.seekbar).unitText
        set(value) {
            findViewById<FaqNumberSeekbar>(R.id.seekbar).unitText = value
        }

    var progressBackgroundColor: Int
        get() = findViewById<FaqNumberSeekbar>(R.id.seekbar).seekbarBackgroundColor
        set(value) {
            findViewById<FaqNumberSeekbar>(R.id.seekbar).seekbarBackgroundColor = value
        }

    var onStopTrackingTouch: ((Int) -> Unit)?
        get() = findViewById<FaqNumberSeekbar>(R.id.seekbar).onStopTrackingTouch
        set(value) {
            findViewById<FaqNumberSeekbar>(R.id.seekbar).onStopTrackingTouch = value
        }

    var onStartTrackingTouch: ((Int) -> Unit)?
        get() = findViewById<FaqNumberSeekbar>(R.id.seekbar).onStartTrackingTouch
        set(value) {
            findViewById<FaqNumberSeekbar>(R.id.seekbar).onStartTrackingTouch = value
        }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        val array = context.theme.obtainStyledAttributes(
            attributeSet,
            R.styleable.NumberSeekbar,
            0, 0
        )
        try {
            iconDrawable = array.getDrawable(R.styleable.NumberSeekbar_sb_iconResId)

            // A resource id wins over a literal string; with neither set, getText returns null and
            // the title is cleared.
            var titleTextId = array.getResourceId(R.styleable.NumberSeekbar_sb_titleText, 0)
            titleText = if (titleTextId > 0) {
                resources.getText(titleTextId)
            } else {
                array.getText(R.styleable.NumberSeekbar_sb_titleText)
            }

            showInfoIcon = array.getBoolean(R.styleable.NumberSeekbar_sb_show_infoIcon, true)

            // Falls back to the color the inner seekbar already has, so leaving the attribute out
            // keeps that color instead of resetting it.
            progressBackgroundColor = array.getColor(
                R.styleable.NumberSeekbar_sb_progressBackgroundColor,
                progressBackgroundColor
            )

            val unitResId = array.getResourceId(R.styleable.NumberSeekbar_sb_unit, 0)
            unitText = if (unitResId > 0) {
                resources.getText(unitResId)
            } else {
                array.getText(R.styleable.NumberSeekbar_sb_unit)
            }

            // Both bounds are set before their labels, and the labels here always show the plain
            // numbers, replacing any sb_minText or sb_maxText the inner seekbar read; sb_minValue
            // 10 with no sb_maxValue gives labels "10" and "100".
            minValue = array.getInt(R.styleable.NumberSeekbar_sb_minValue, 0)
            maxValue = array.getInt(R.styleable.NumberSeekbar_sb_maxValue, 100)
            minShowText = minValue.toString()
            maxShowText = maxValue.toString()
            // Applied last so the inner offset uses the final minimum; with minimum 10 and no
            // default, progress is 10 and the slider receives 0.
            progressValue = array.getInt(R.styleable.NumberSeekbar_sb_defaultValue, minValue)
        } finally {
            // Recycled in finally so the TypedArray is released even if a lookup throws.
            array.recycle()
        }
    }

    /**
     * The listener is wrapped in a lambda, so passing null, the default, still installs a click
     * handler that then does nothing.
     */
    fun setOnInfoIconClickListner(listener: (() -> Unit)? = null) {
        findViewById<ImageView>(R.id.image_info_icon_view).setSafeOnClickListener {
            listener?.invoke()
        }
    }
}
