package com.dorrefen.foreoapp.faqcare.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dorrefen.common.model.Device
import com.dorrefen.foreoapp.faqcare.FaqCareConfig
import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoasianapp.appresourcelib.ktext.loadImage

/**
 * Greets the owner of a newly registered device on the plan screen: the product picture and the
 * device's name.
 */
class PlanWelcomeLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val iconView: ImageView
    private val titleView: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.plan_welcome_layout, this, true)
        iconView = findViewById(R.id.icon)
        titleView = findViewById(R.id.title)
    }

    /**
     * A device without product properties shows no picture.
     */
    fun setDevice(device: Device?) {
        val imageUrl = FaqCareConfig.handle.getProductProperties(context, device?.osProductId)?.productImage
        iconView.loadImage(url = imageUrl)
        titleView.text = device?.showName
    }
}
