/*
 * Builds the card's views once in code and reuses them: a padded column made of an icon, title and
 * check box row, a text line and a full-width picture. setDevice only stores the device, which
 * updateCardView reads for the device name it passes with the text. setDevice therefore has to be
 * called before updateCardView for that name to be used. Each updateCardView call sets visibility,
 * fills the views and recolours the card from the given theme. getProModeTopDistance is a separate
 * helper that reads a view's vertical position on screen.
 */
package com.dorrefen.foreoapp.faqcare.customview

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.PlanItem
import com.dorrefen.foreoapp.faqcare.FaqCareConfig
import com.dorrefen.foreoapp.faqcare.utils.setPlanIcon
import com.dorrefen.foreoasianapp.appresourcelib.utils.getThemeAttrColor
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.dip2px

/**
 * The pro mode card of the plan screen: the plan icon, the pro mode's title, text and picture, and
 * a check box on the preview card.
 */
class ProModeCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    /**
     * Read only while updateCardView fills the content text; when it is null, _DeviceName_ is
     * passed as null.
     */
    private var device: Device? = null

    private val planIconView = ImageView(context)
    private val titleView = TextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f) }
    private val contentView = TextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f) }
    private val imageView = ImageView(context).apply { adjustViewBounds = true }
    /**
     * The box is always checked and ignores taps; it is only a marker, shown when updateCardView
     * is called with enableCheckBox true.
     */
    private val checkBox = CheckBox(context).apply {
        isChecked = true
        isClickable = false
        isVisible = false
    }

    init {
        val padding = context.dip2px(16)
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                addView(planIconView, LinearLayout.LayoutParams(context.dip2px(24), context.dip2px(24)))
                addView(titleView, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f).apply {
                    marginStart = context.dip2px(8)
                })
                addView(checkBox)
            })
            addView(contentView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                topMargin = context.dip2px(8)
            })
            addView(imageView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                topMargin = context.dip2px(12)
            })
        }
        addView(content)
    }

    fun setDevice(device: Device?) {
        this.device = device
    }

    /**
     * Fills the card from the plan's first pro mode entry, colours it from the theme and returns
     * whether the plan has a pro mode to show. The card hides when it has none.
     */
    fun updateCardView(
        plan: PlanItem?,
        enableCheckBox: Boolean = false,
        appResourceBaseThemeResId: Int? = null
    ): Boolean {
        val proMode = plan?.proMode?.data?.firstOrNull()
        // Both conditions must hold, e.g. isProMode 1 with an empty data list still hides the card
        // and returns false, as does any isProMode value other than 1.
        val hasProMode = plan?.isProMode == 1 && proMode != null
        visibility = if (hasProMode) View.VISIBLE else View.GONE
        // Returning here leaves the views holding whatever an earlier call put in them, hidden
        // because the card is GONE.
        if (!hasProMode) return false
        planIconView.setPlanIcon(plan?.tips?.careImage, plan?.planForm)
        // The lookup key is titleKey, falling back to subTitle, and the entry's title is given as
        // the default text.
        titleView.text = FaqCareConfig.getTextByKey(proMode?.titleKey ?: proMode?.subTitle, defalut = proMode?.title)
        // The content key is looked up with the device's and plan's display names passed under
        // _DeviceName_ and _PlanName_.
        contentView.text = FaqCareConfig.getTextByKey(
            proMode?.content,
            bundleOf("_DeviceName_" to device?.showName, "_PlanName_" to plan?.showName)
        )
        // Glide ties the load to this view's lifecycle; a null image is passed straight through.
        Glide.with(this).load(proMode?.image).into(imageView)
        checkBox.isVisible = enableCheckBox
        setCardBackgroundColor(getThemeAttrColor(com.dorrefen.foreoasianapp.appresourcelib.R.attr.faqCareNormalCardBackgroundColor6, appResourceBaseThemeResId))
        // The title and the content share one theme colour.
        val textColor = getThemeAttrColor(com.dorrefen.foreoasianapp.appresourcelib.R.attr.faqCareNormalTitleColor, appResourceBaseThemeResId)
        titleView.setTextColor(textColor)
        contentView.setTextColor(textColor)
        return true
    }
}

/**
 * The distance in pixels from the top of the screen to the top of the card.
 */
fun getProModeTopDistance(view: View): Int {
    val location = IntArray(2)
    view.getLocationOnScreen(location)
    // Index 1 is the y coordinate on the whole screen, so the value includes everything above the
    // window's content, such as the status bar.
    return location[1]
}
