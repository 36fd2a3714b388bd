/*
 * Shows a plan's treatments in a horizontal list under a header with the plan icon and device
 * name. setData stores the plan, fills the header and passes the treatments to a quick adapter.
 * Each row's convert reads the stored plan, the public device field and the subscription status at
 * bind time. A device set after setData reaches only rows bound later, and the header only on the
 * next setData. The click listener receives the treatment together with the same adjustable flag
 * that hides the row's lock.
 */
package com.dorrefen.foreoapp.faqcare.presentation.plan.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.PlanItemTreatment
import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.common.model.subscription.SubscriptionStatus
import com.dorrefen.foreoapp.faqcare.FaqCareConfig
import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoapp.faqcare.domain.model.TreatmentListPlan
import com.dorrefen.foreoapp.faqcare.utils.setPlanIcon
import com.dorrefen.foreoasianapp.appresourcelib.utils.AppThemeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.getScreenWidth
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener

/**
 * The treatments a plan unlocks, as a row of cards. A treatment of a subscription that is paid
 * for (renewing, pending or cancelled but not yet expired) can be adjusted; the click says which.
 * Set the device and theme before the data.
 */
class PlanTreatmentListLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Read by both the header and every row. When it is null, the plan's productTypeKey is shown
     * instead.
     */
    var device: Device? = null

    private var themeStyle: ThemeStyle? = null
    private var data: TreatmentListPlan? = null
    /**
     * Receives the clicked treatment and whether it is adjustable.
     */
    private var onTreatmentClick: ((PlanItemTreatment, Boolean) -> Unit)? = null

    private val planIconView: ImageView
    private val planTitleView: TextView

    private val adapter = object : BaseQuickAdapter<PlanItemTreatment, BaseViewHolder>(
        R.layout.plan_treatment_list_adapter
    ) {
        override fun convert(holder: BaseViewHolder, item: PlanItemTreatment) {
            // About two and a half cards fit across the screen.
            holder.itemView.layoutParams = holder.itemView.layoutParams?.apply {
                // For example, on a 1080 px wide screen each card is 1080 / 2.5 = 432 px.
                width = (context.getScreenWidth() / 2.5f).toInt()
            }
            val plan = this@PlanTreatmentListLayout.data
            holder.getView<ImageView>(R.id.planIcon).setPlanIcon(plan?.tips?.careImage, plan?.planType)
            holder.setText(R.id.tvTitle, FaqCareConfig.getTextByKey(item.titleKey, defalut = item.title))
            holder.setText(R.id.deviceName, device?.showName ?: plan?.productTypeKey)
            holder.setText(R.id.tvMoreTreatment, "")
            // The lock image is hidden exactly when the treatment is adjustable, so a visible lock
            // marks a treatment that cannot be adjusted.
            holder.setGone(R.id.treatmentLockImage, isAdjustable())
            Glide.with(holder.itemView).load(item.bgImage).into(holder.getView(R.id.ivBgImage))
            // imageType 2 draws the picture in the second frame.
            val second = item.imageType == 2
            holder.setGone(R.id.ivImage, second)
            holder.setGone(R.id.ivImage2, !second)
            // The picture is loaded only into the frame left visible above.
            Glide.with(holder.itemView).load(item.image)
                .into(holder.getView(if (second) R.id.ivImage2 else R.id.ivImage))
            // isAdjustable is evaluated when the click happens, not when the row was bound. If
            // setData has changed the status since binding, the flag follows the new data.
            holder.itemView.setSafeOnClickListener {
                onTreatmentClick?.invoke(item, isAdjustable())
            }
        }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.plan_treatment_list_layout, this, true)
        planIconView = findViewById(R.id.planIcon)
        planTitleView = findViewById(R.id.planTitle)
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = this@PlanTreatmentListLayout.adapter
        }
        // Hidden until setData receives at least one treatment.
        visibility = View.GONE
    }

    fun setThemeStyle(themeStyle: ThemeStyle?) {
        this.themeStyle = themeStyle
    }

    fun setOnTreatmentClick(listener: (treatment: PlanItemTreatment, isAdjustTreatment: Boolean) -> Unit) {
        onTreatmentClick = listener
    }

    fun setData(data: TreatmentListPlan?) {
        this.data = data
        val treatments = data?.treatments
        // The header is still filled when the view is hidden.
        visibility = if (treatments.isNullOrEmpty()) View.GONE else View.VISIBLE
        planIconView.setPlanIcon(data?.tips?.careImage, data?.planType)
        planTitleView.text = device?.showName ?: data?.productTypeKey
        // The header text is white on a dark theme and black otherwise. The theme is read only
        // here, so it must be set before this call.
        val dark = AppThemeUtils.isDarkTheme(themeStyle)
        val textColor = context.getColor(if (dark) R.color.white else R.color.black)
        planTitleView.setTextColor(textColor)
        adapter.setList(treatments)
    }

    /**
     * Renewing, Pending and Cancelled count as adjustable. Any other status, or no data at all,
     * gives false. The check reads the currently stored data on every call.
     */
    private fun isAdjustable(): Boolean {
        val status = data?.status
        return status == SubscriptionStatus.Renewing || status == SubscriptionStatus.Pending ||
            status == SubscriptionStatus.Cancelled
    }
}
