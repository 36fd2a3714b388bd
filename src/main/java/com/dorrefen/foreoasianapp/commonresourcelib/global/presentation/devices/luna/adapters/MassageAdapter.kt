/*
 * Shows Luna treatment pages in a RecyclerView pager. setData replaces the list and rebinds every
 * page, while setDevice supplies the device whose subscription decides the plan icon, so calling
 * it before setData lets the first bind show the icon. Each bind hides the layout's extra views,
 * loads the image with Glide, picks the translated or stored title, and shows the minutes and the
 * description.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.getPlanIconUrl
import com.dorrefen.common.model.luna3.Luna3Treatment
import com.dorrefen.foreoapp.faqcare.FaqCareConfig
import com.dorrefen.foreoasianapp.appresourcelib.ktext.textAppendImage
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener

/**
 * Pages of the Luna treatment pager, one per treatment: image, title (with the plan icon for
 * membership treatments), duration in minutes and description. Tapping a page hands its
 * treatment to onTreatmentSelected.
 */
class MassageAdapter(
    private val onTreatmentSelected: (Luna3Treatment) -> Unit = {}
) : RecyclerView.Adapter<MassageAdapter.MassageViewHolder>() {

    // Owned by the adapter; setData copies the caller's list into it, so later changes to that
    // list don't reach the pages.
    private val data = mutableListOf<Luna3Treatment>()
    private var device: Device? = null

    /**
     * Only pages bound after this call show the plan icon of the new device.
     */
    fun setDevice(device: Device) {
        this.device = device
    }

    fun setData(list: List<Luna3Treatment>) {
        data.clear()
        data.addAll(list)
        // Rebinds every page, which also applies a device set earlier.
        notifyDataSetChanged()
    }

    // Returns the adapter's own list, so a caller sees its contents change after the next setData.
    fun getData(): List<Luna3Treatment> = data

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MassageViewHolder =
        MassageViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.global_item_treatment, parent, false)
        )

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: MassageViewHolder, position: Int) {
        val item = data[position]
        val context = holder.itemView.context
        // The shared item layout has these four views; every bind hides them, so a recycled page
        // never shows them.
        holder.itemView.findViewById<View>(R.id.imageViewType1).visibility = View.GONE
        holder.itemView.findViewById<View>(R.id.divider0).visibility = View.GONE
        holder.itemView.findViewById<View>(R.id.view_text_phases_describe).visibility = View.GONE
        holder.itemView.findViewById<View>(R.id.view_led_colors).visibility = View.GONE
        Glide.with(context).load(item.image ?: "")
            .into(holder.itemView.findViewById<ImageView>(R.id.imageViewType2))

        // A key the language interface returns unchanged counts as untranslated, and the
        // treatment's own title is shown instead.
        val newTitle = CommonEventDisposeUtils.languageInterface?.getText(item.titleKey)
        val title = if (newTitle == null || newTitle == item.titleKey) item.title else newTitle
        // Uses the subscription's plan form, else the first plan's, and is null without a device
        // or plans.
        val planForm = device?.subscription?.planForm ?: device?.plans?.getOrNull(0)?.planForm
        holder.itemView.findViewById<TextView>(R.id.view_text_title).textAppendImage(
            title,
            if (item.isMembership()) FaqCareConfig.getPlanIconResId(planForm) else null,
            if (item.isMembership()) device.getPlanIconUrl() else null,
            20,
            20
        )
        // Integer division of seconds: 150 shows "2 " and the minute label, and anything under 60
        // shows 0.
        holder.itemView.findViewById<TextView>(R.id.view_text_time_describe).text =
            "${item.time / 60} " + context.getString(R.string.luna3_massage_min)
        holder.itemView.findViewById<TextView>(R.id.view_text_treatment_describe).text =
            item.description ?: ""
        // The listener captures the item bound here, and rebinding replaces it.
        holder.itemView.setSafeOnClickListener { onTreatmentSelected(item) }
    }

    class MassageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
