/*
 * Renders one ExclusivePlan as an offer card. Assigning data calls render, which hides the whole
 * view for null. Otherwise it fills the title, the HTML description and the bottom image, and
 * decides whether the claim button shows. All text comes from FaqCareConfig keys through
 * getTextByKey. Set navigateToClaimYourOffer before data, because render reads it only at that
 * moment to choose the button's visibility.
 */
package com.dorrefen.foreoapp.faqcare.presentation.plan.widget

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.dorrefen.common.utils.htmlFromSafe
import com.dorrefen.foreoapp.faqcare.FaqCareConfig
import com.dorrefen.foreoapp.faqcare.databinding.ClaimYourOfferLayoutBinding
import com.dorrefen.foreoapp.faqcare.domain.model.ExclusivePlan
import com.dorrefen.foreoasianapp.appresourcelib.ktext.loadImage
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener

class ClaimYourOfferLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ClaimYourOfferLayoutBinding =
        ClaimYourOfferLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    var data: ExclusivePlan? = null
        set(value) {
            field = value
            render()
        }

    var navigateToClaimYourOffer: ((ExclusivePlan) -> Unit)? = null

    private fun render() {
        // Hidden first so that a null plan leaves the card gone; the let block makes it visible
        // again.
        this.visibility = View.GONE

        data?.let {
            this.visibility = View.VISIBLE

            binding.title.text = getTextByKey(it.exclusive?.subTitle)
            binding.description.text = getTextByKey(it.exclusive?.content).htmlFromSafe()
            binding.bottomImage.loadImage(url = it.exclusive?.image)
            // The claim button is shown only when show2Years is true, isCoupon is 1 and hasCoupon
            // is 0. Otherwise it is hidden and the children are faded.
            if (it.show2Years && it.isCoupon == 1 && it.hasCoupon == 0) {
                binding.claimButton.apply {
                    // This is decided once per render, so a callback assigned after data keeps the
                    // button gone until data is set again.
                    visibility =
                        if (navigateToClaimYourOffer == null) GONE else VISIBLE
                    // The callback is looked up at click time and receives the plan captured by
                    // this render.
                    setSafeOnClickListener { _ ->
                        navigateToClaimYourOffer?.invoke(it)
                    }
                }
            } else {
                binding.claimButton.visibility = GONE
                // Each child of binding.root takes the plan's opacity as its alpha.
                binding.root.children.forEach { child ->
                    child.alpha = it.opacity
                }
            }
        }
    }

    private fun getTextByKey(
        textKey: String?,
        formatArgs: Bundle? = null,
        defaultText: String? = null
    ) = FaqCareConfig.getTextByKey(textKey, formatArgs, defaultText)

}
