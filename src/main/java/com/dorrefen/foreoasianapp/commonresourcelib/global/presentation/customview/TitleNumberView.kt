package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isGone
import com.dorrefen.foreoasianapp.appresourcelib.ktext.loadImage
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener

/**
 * Title row of a setting: an icon, the title, how many of its items are on ("2/5") and a tip icon
 * that leads to the technology tip.
 */
class TitleNumberView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val iconView: ImageView
    private val titleView: TextView
    private val numberView: TextView
    private val tipIconView: ImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.title_number_view, this, true)
        iconView = findViewById(R.id.icon)
        titleView = findViewById(R.id.title)
        numberView = findViewById(R.id.number)
        tipIconView = findViewById(R.id.tipIcon)
        tipIconView.isGone = true
        tipIconView.setSafeOnClickListener {
            navigateToTip?.invoke()
        }
    }

    var title: CharSequence? = null
        set(value) {
            field = value
            titleView.text = value
        }

    var iconUrl: String? = null
        set(value) {
            field = value
            iconView.loadImage(url = value)
        }

    var showTip: Boolean = false
        set(value) {
            field = value
            tipIconView.isGone = !value
        }

    /**
     * Runs when the tip icon is tapped.
     */
    var navigateToTip: (() -> Unit)? = null

    /**
     * Shows "selected/total", e.g. 2 of 5 gives "2/5".
     */
    fun setNumber(selected: Int, total: Int) {
        numberView.text = "$selected/$total"
    }
}
