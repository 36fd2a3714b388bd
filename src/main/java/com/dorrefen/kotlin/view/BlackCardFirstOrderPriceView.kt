/*
 * Inflates a two-part price badge and styles it once from XML attributes: a theme tint for both
 * background blocks, colours for the left label and the right price, and their starting texts.
 * After construction, setPriceText is the only way to change the badge, and it normalises a
 * decimal string for the price.
 */
package com.dorrefen.kotlin.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrefen.foreoasianapp.R
import kotlinx.android.synthetic.main.blackcard_price_view.view.*
import java.math.BigDecimal

class BlackCardFirstOrderPriceView(context: Context, attrs: AttributeSet?) : ConstraintLayout(
    context, attrs
) {

    //默认购买价格颜色
    private var defaultPriceColor = Color.parseColor("#967247")

    /**
     * These hold the attribute values read in init, and only init reads them.
     */
    private var themeColor: Int? = null
    private var leftTextColor: Int? = null
    private var rightTextColor: Int? = null
    private var leftText: String? = null
    private var rightUnitText: String? = null
    private var rightText: String? = null


    init {
        LayoutInflater.from(context).inflate(R.layout.blackcard_price_view, this, true)
        context.run {
            // Reads the blackcard_price_view styleable with no default style; missing colours fall
            // back to black, white and defaultPriceColor.
            val attributes = theme.obtainStyledAttributes(attrs, R.styleable.blackcard_price_view, 0, 0)
            attributes.run {
                try {
                    themeColor = getColor(
                        R.styleable.blackcard_price_view_blackcard_price_theme_color, Color.BLACK
                    )
                    leftTextColor = getColor(
                        R.styleable.blackcard_price_view_blackcard_price_left_text_color, Color.WHITE
                    )
                    rightTextColor = getColor(
                        R.styleable.blackcard_price_view_blackcard_price_right_text_color,
                        defaultPriceColor
                    )
                    leftText =
                        getString(R.styleable.blackcard_price_view_blackcard_price_left_text)
                    rightUnitText =
                        getString(R.styleable.blackcard_price_view_blackcard_price_right_text_unit)
                    rightText =
                        getString(R.styleable.blackcard_price_view_blackcard_price_right_text)

                    //设置themeColor
                    themeColor?.run {
                        rl_left_bg.run {
                            // mutate() gives this view its own drawable state, so the tint does
                            // not spread to other views that share the same background resource.
                            background.mutate().setTint(themeColor!!)
                        }
                        rl_right_bg.run {
                            background.mutate().setTint(themeColor!!)
                        }
                    }
                    leftTextColor?.run { tv_left_text.setTextColor(leftTextColor!!) }
                    rightTextColor?.run {
                        tv_unit.setTextColor(rightTextColor!!)
                        tv_blackcard_price.setTextColor(rightTextColor!!)
                    }
                    // A missing string attribute yields null, which leaves that text view empty.
                    tv_left_text.text = leftText
                    tv_unit.text = rightUnitText
                    tv_blackcard_price.text = rightText

                } finally {
                    // Recycling in finally releases the TypedArray even when a read throws.
                    recycle()
                }
            }
        }
    }

    /**
     * Strips trailing zeros and avoids scientific notation, so "12.50" shows as "12.5" and
     * "100.00" as "100" rather than "1E+2"; a non-numeric string throws NumberFormatException.
     */
    fun setPriceText(text: String) {
        tv_blackcard_price.text =
            BigDecimal(text).stripTrailingZeros().toPlainString()
    }
}
