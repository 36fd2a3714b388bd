/*
 * Shows a battery level by driving a BatteryInfoView from the inflated global_battery_view layout,
 * and shows a not-available image when the level is unknown. Styled attributes supply the starting
 * percentage and availability. Each public setter updates notAvailable and percentage, then calls
 * constructView, which redraws from that shared state.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.battery

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.BatteryInfoView
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible

class BatteryView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    private var percentage = 0
    private var color_2 = ContextCompat.getColor(context, R.color.common_batteryview_normal_color)
    /**
     * Public and settable, but a direct assignment is not drawn until the next setter or
     * constructView call.
     */
    var notAvailable = false
    private var view: ConstraintLayout
    private lateinit var imageViewPercentage: BatteryInfoView

    init {
        val ta: TypedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.BatteryView, 0, 0)

        try {
            percentage = ta.getInt(R.styleable.BatteryView_batteryPercentage, 50)
            // Defaults to true, so a view declared without the notAvailable attribute starts in
            // the not-available state, whatever the percentage.
            notAvailable = ta.getBoolean(R.styleable.BatteryView_notAvailable, true)
        } finally {
            // Recycling in finally releases the TypedArray even if one of the reads throws.
            ta.recycle()
        }

        // Inflated with attachToRoot false so constructView can bind the child before addView
        // attaches it to this layout.
        view = LayoutInflater.from(context).inflate(R.layout.global_battery_view, this, false) as ConstraintLayout

        constructView()

        addView(view)
    }

    fun setBatteryPercentage(percentage: Int) {
        notAvailable = false
        this.percentage = percentage
        constructView()
    }

    fun setNotAvailableState() {
        notAvailable = true
        constructView()
    }

    /**
     * Has the same effect as setBatteryPercentage; both draw without a theme style.
     */
    fun setBatteryLevel(percentage: Int) {
        notAvailable = false
        this.percentage = percentage
        constructView()
    }

    fun setBatteryLevel(batteryLevel: BatteryLevel, themeStyle: ThemeStyle? = null) {
        if (batteryLevel == BatteryLevel.Unknown) {
            setNotAvailableState()
        } else {
            notAvailable = false
            // Any level other than Unknown must be a BatteryLevel.Value, or this cast throws
            // ClassCastException.
            percentage = (batteryLevel as BatteryLevel.Value).batteryLevel
            constructView(themeStyle)
        }
    }

    private fun constructView(themeStyle: ThemeStyle?= null) {
        // Looked up again on every call, which also assigns the lateinit field before it is first
        // used.
        imageViewPercentage = view.findViewById(R.id.battery_info_view)
        if (notAvailable) {
            imageViewPercentage.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.ic_level_n_a)
            )
            setVisible(false)
        } else {
            // Always passes the fixed NOT_CHARGING state, together with the stored percentage and
            // the optional theme style.
            imageViewPercentage.setBatteryPercent("NOT_CHARGING", percentage, themeStyle)
            setVisible(true)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }
}
