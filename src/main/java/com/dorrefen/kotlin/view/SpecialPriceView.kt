/*
 * A price badge built from a layout: construction inflates the special_price_view layout into this
 * ConstraintLayout, then reads the styled attributes once and pushes them onto the inflated
 * children. Colour strings of underscore-separated hex values become left-to-right gradient
 * backgrounds through parseStringToLayerDrawable. Text colours fall back to white on the left and
 * the brown default on the right, and the three texts fill the left label, unit and price
 * TextViews. After construction only the price text can change, through setPriceText.
 */
package com.dorrefen.kotlin.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrefen.foreoasianapp.R

class SpecialPriceView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    //默认颜色-黄棕色
    private var defaultPriceColor: Int = Color.parseColor("#967247")

    /**
     * Held as nullable fields, but getColor always returns a value here, so the colour blocks
     * below run whenever init reaches them.
     */
    private var leftTextColor: Int? = null
    private var rightTextColor: Int? = null
    private var leftText: String? = null
    private var rightUnitText: String? = null
    private var rightText: String? = null

    init {
        // Inflation must come first, because every findViewById below looks up children that exist
        // only once this call attaches the layout to this view.
        LayoutInflater.from(context).inflate(R.layout.special_price_view, this, true)

        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.special_price_view,
            0, 0
        ).apply {
            try {
                // 特价背景图
                // eg: #ff0000_#00ff00_#0000ff
                // 颜色应该是按照 左-中-右 排列
                val specialPriceThemeColor: String? =
                    getString(R.styleable.special_price_view_special_price_theme_color)
                // 左侧背景(圆形)
                // eg: #ff0000_#00ff00
                val specialPriceLeftBgColor: String? =
                    getString(R.styleable.special_price_view_special_price_left_bg_color)
                // 左侧文字 - 颜色（默认白色）
                leftTextColor =
                    getColor(
                        R.styleable.special_price_view_special_price_left_text_color,
                        Color.parseColor("#FFFFFF")
                    )
                // 右侧文字 - 颜色 (默认黄色)
                rightTextColor =
                    getColor(
                        R.styleable.special_price_view_special_price_right_text_color,
                        defaultPriceColor
                    )

                leftText = getString(R.styleable.special_price_view_special_price_left_text)
                rightUnitText = getString(R.styleable.special_price_view_special_price_right_text_unit)
                rightText = getString(R.styleable.special_price_view_special_price_right_text)

                // A blank or missing colour string leaves the layout's own background in place; a
                // malformed one throws from parseStringToLayerDrawable and, after the finally
                // block recycles, aborts construction.
                if (!specialPriceThemeColor.isNullOrBlank()) {
                    findViewById<LinearLayout>(R.id.rl_root).background = parseStringToLayerDrawable(specialPriceThemeColor)
                }
                if (!specialPriceLeftBgColor.isNullOrBlank()) {
                    specialPriceLeftBgColor?.let {
                        findViewById<RelativeLayout>(R.id.rl_left_bg).background = parseStringToLayerDrawable(it)
                    }
                }
                leftTextColor?.apply {
                    findViewById<TextView>(R.id.tv_left_text).setTextColor(this)
                }
                rightTextColor?.apply {
                    findViewById<TextView>(R.id.tv_unit).setTextColor(this)
                    findViewById<TextView>(R.id.tv_price).setTextColor(this)
                }

                // A missing text attribute yields null, which leaves the TextView empty rather
                // than keeping the text from the layout.
                findViewById<TextView>(R.id.tv_left_text).text = leftText
                findViewById<TextView>(R.id.tv_unit).text = rightUnitText
                findViewById<TextView>(R.id.tv_price).text = rightText

            } finally {
                // Releases the TypedArray even when parsing throws.
                recycle()
            }
        }
    }

    /**
     * Splits on COLOR_SPLIT and parses each part in order, so "#ff0000_#00ff00_#0000ff" gives a
     * red-to-green-to-blue gradient from left to right with 3-pixel corners; any part that
     * Color.parseColor rejects is rethrown with a prefixed message.
     */
    fun parseStringToLayerDrawable(colorStr: String): GradientDrawable {
        val arr = colorStr.split(COLOR_SPLIT).toTypedArray()
        val colors: IntArray = IntArray(arr.size)
        for (index in arr.indices) {
            try {
                colors[index] = Color.parseColor(arr[index])
            } catch (error: IllegalArgumentException) {
                throw IllegalArgumentException("色值解析失败 | ${error.localizedMessage}")
            }
        }
        val gd = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
        gd.cornerRadius = 3f

        return gd
    }

    fun setPriceText(text: String){
        findViewById<TextView>(R.id.tv_price).text = text
    }

    companion object {
        private const val COLOR_SPLIT = "_"
    }
}
