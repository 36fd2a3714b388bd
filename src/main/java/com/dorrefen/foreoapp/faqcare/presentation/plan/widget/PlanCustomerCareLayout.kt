/*
 * Inflates a fixed layout, caches its four child views and starts hidden. setData decides
 * visibility from the plan's customer service flag and, when shown, fills the icon, the texts and
 * the picture. The stored theme is read only inside setData, where it resolves the text color.
 * Changing the theme alone does not recolor views that are already filled.
 */
package com.dorrefen.foreoapp.faqcare.presentation.plan.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.foreoapp.faqcare.FaqCareConfig
import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoapp.faqcare.domain.model.CustomerServicePlan
import com.dorrefen.foreoapp.faqcare.domain.model.showCustomerService
import com.dorrefen.foreoapp.faqcare.utils.setPlanIcon
import com.dorrefen.foreoasianapp.appresourcelib.ktext.loadImage
import com.dorrefen.foreoasianapp.appresourcelib.utils.AppThemeUtils
import com.dorrefen.foreoasianapp.appresourcelib.utils.getThemeAttrColor

/**
 * The customer care part of a plan: the plan icon, the service's title, text and picture. Hidden
 * unless the plan offers customer service. Set the theme before the data.
 */
class PlanCustomerCareLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val planIconView: ImageView
    private val planTitleView: TextView
    private val planDescView: TextView
    private val imageView: ImageView

    private var themeStyle: ThemeStyle? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.plan_customer_care_layout, this, true)
        planIconView = findViewById(R.id.planIcon)
        planTitleView = findViewById(R.id.planTitle)
        planDescView = findViewById(R.id.planDesc)
        imageView = findViewById(R.id.customerCareImage)
        // Hidden until setData finds a plan that offers customer service.
        visibility = View.GONE
    }

    fun setThemeStyle(themeStyle: ThemeStyle?) {
        this.themeStyle = themeStyle
    }

    fun setData(customerService: CustomerServicePlan?) {
        // The flag is read on the nullable value. The next line checks null and the flag again, so
        // the code below works on a non-null plan; otherwise the view stays hidden and unfilled.
        visibility = if (customerService.showCustomerService) View.VISIBLE else View.GONE
        if (customerService == null || !customerService.showCustomerService) return
        val themeResId = AppThemeUtils.getThemeResId(themeStyle)
        planIconView.setPlanIcon(customerService.tips?.careImage, customerService.planType)
        planTitleView.text = FaqCareConfig.getTextByKey(customerService.customerService?.subTitle)
        // The content text gets two substitutions through the bundle: _PlanName_ becomes the
        // plan's showName, and _DeviceName_ becomes its productTypeKey.
        planDescView.text = FaqCareConfig.getTextByKey(
            customerService.customerService?.content,
            bundleOf("_PlanName_" to customerService.showName, "_DeviceName_" to customerService.productTypeKey)
        )
        // Title and description share one color: the faqCareNormalTitleColor attribute, resolved
        // against the theme chosen above.
        val textColor = getThemeAttrColor(com.dorrefen.foreoasianapp.appresourcelib.R.attr.faqCareNormalTitleColor, themeResId)
        planTitleView.setTextColor(textColor)
        planDescView.setTextColor(textColor)
        imageView.loadImage(url = customerService.customerService?.image)
    }
}
