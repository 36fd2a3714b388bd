/*
 * Shows two subscription plans side by side, a normal card and a plus card, and reports which one
 * was tapped. setPlanClickListener wires or removes tap handling, sending 0 for the normal card
 * and 1 for the plus card. setPlanData fills each card's title, monthly price and icon from the
 * first two list items, and setCardBackground highlights one card by swapping colour and drawable
 * pairs. No view references are cached, so every call looks up its child views by id again.
 */
package com.dorrefen.foreoapp.faqcare.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.dorrefen.common.model.PlanItem
import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoasianapp.commonresourcelib.utils.getThemeAttrColor
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.dorrefen.foreoasianapp.appresourcelib.R as ResourceR

/**
 * Only the two-argument constructor exists, so this view is built from XML or with an explicit
 * attribute set.
 */
class ChoosePlanCardView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    init {
        // attachToRoot = true adds the inflated views as children of this layout.
        LayoutInflater.from(context).inflate(R.layout.cardview_choose_plan, this, true)
    }

    private var listener: ((planType: Int) -> Unit)? = null

    fun setPlanClickListener(listener: ((planType: Int) -> Unit)? = null) {
        this.listener = listener
        listener?.run {
            findViewById<CardView>(R.id.cvFaqCareNormal).setSafeOnClickListener {
                // The handlers read the field when tapped, not the captured parameter, so a later
                // non-null listener replaces the behaviour without re-registering.
                this@ChoosePlanCardView.listener?.invoke(0)
            }
            findViewById<CardView>(R.id.cvFaqCarePlus).setSafeOnClickListener {
                this@ChoosePlanCardView.listener?.invoke(1)

            }
        } ?: kotlin.run {
            // Clears the click listeners on this layout and on both cards when null is passed.
            setOnClickListener(null)
            findViewById<CardView>(R.id.cvFaqCareNormal).setOnClickListener(null)
            findViewById<CardView>(R.id.cvFaqCarePlus).setOnClickListener(null)
        }

        // setOnClickListener(null) does not reset the clickable flag, so it is set explicitly here
        // to match whether a listener is present.
        isClickable = (listener != null)
        findViewById<CardView>(R.id.cvFaqCareNormal).isClickable = (listener != null)
        findViewById<CardView>(R.id.cvFaqCarePlus).isClickable = (listener != null)

    }

    fun setPlanData(plans: List<PlanItem>?) {
        // A null list does nothing, and only indices 0 and 1 are used; extra items are ignored,
        // and a one-item list leaves the plus card showing its previous data.
        plans?.forEachIndexed { index, planItem ->
            when (index) {
                0 -> {
                    findViewById<TextView>(R.id.tvFaqCareNormalTitle).text = planItem.showName
                    findViewById<TextView>(R.id.tvFaqCareNormalPrice).text =
                        "${planItem.showPrice}"
                    findViewById<TextView>(R.id.tvFaqCareNormalPriceUnit).text =
                        "/" + resources.getString(R.string.month)
                    // Glide ties the request to the image view's lifecycle and loads the icon into
                    // that same view.
                    Glide.with(findViewById<ImageView>(R.id.iv_faq_care_normal)).load(planItem.icon)
                        .into(findViewById<ImageView>(R.id.iv_faq_care_normal))
                }
                1 -> {
                    findViewById<TextView>(R.id.tvFaqCarePlusTitle).text = planItem.showName
                    findViewById<TextView>(R.id.tvFaqCarePlusPrice).text = "${planItem.showPrice}"
                    findViewById<TextView>(R.id.tvFaqCarePlusPriceUnit).text =
                        "/" + resources.getString(R.string.month)
                    Glide.with(findViewById<ImageView>(R.id.iv_faq_care_plus)).load(planItem.icon)
                        .into(findViewById<ImageView>(R.id.iv_faq_care_plus))
                }
            }


        }
    }

    /**
     * Any non-zero index, including negatives, takes the else branch; each card gets a background
     * colour and a drawable with the same type number, and themeResId is passed through to the
     * colour lookup.
     */
    fun setCardBackground(index: Int, themeResId: Int? = null) {
        // Index 0 gives the normal card the type 5 style and the plus card type 4; otherwise swapped
        if (index == 0) {
            findViewById<CardView>(R.id.cvFaqCareNormal).setCardBackgroundColor(
                context.getThemeAttrColor(
                    ResourceR.attr.faqCareNormalCardBackgroundColor5,
                    themeResId
                )
            )
            // The drawable goes on the inner layout, while the colour goes on the CardView itself.
            findViewById<ConstraintLayout>(R.id.llFaqCareNormal).setBackgroundResource(
                R.drawable.shape_gray_line_bg_color_type5_line_radius
            )
            findViewById<CardView>(R.id.cvFaqCarePlus).setCardBackgroundColor(
                context.getThemeAttrColor(
                    ResourceR.attr.faqCareNormalCardBackgroundColor4,
                    themeResId
                )
            )
            findViewById<ConstraintLayout>(R.id.llFaqCarePlus).setBackgroundResource(
                R.drawable.shape_gray_line_bg_color_type4_line_radius
            )
        } else {
            findViewById<CardView>(R.id.cvFaqCareNormal).setCardBackgroundColor(
                context.getThemeAttrColor(
                    ResourceR.attr.faqCareNormalCardBackgroundColor4,
                    themeResId
                )
            )
            findViewById<ConstraintLayout>(R.id.llFaqCareNormal).setBackgroundResource(
                R.drawable.shape_gray_line_bg_color_type4_line_radius
            )
            findViewById<CardView>(R.id.cvFaqCarePlus).setCardBackgroundColor(
                context.getThemeAttrColor(
                    ResourceR.attr.faqCareNormalCardBackgroundColor5,
                    themeResId
                )
            )
            findViewById<ConstraintLayout>(R.id.llFaqCarePlus).setBackgroundResource(
                R.drawable.shape_gray_line_bg_color_type5_line_radius
            )
        }
    }

}
