/*
 * Binds each day label to a square CheckBox and tracks the checked items by their adapter position
 * in selectedDays. setSelectedDays replaces that set and redraws every row. A user toggle updates
 * the set and then fires onCheckedChangeListener. In dialog mode the boxes are not clickable, so
 * the set only changes through setSelectedDays.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.ui.treatmentreminder

import android.view.ViewGroup
import android.widget.CheckBox
import androidx.appcompat.content.res.AppCompatResources
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrefen.common.utils.DensityUtils
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.getScreenWidth

class RecurringDaysRvAdapter(
    val deviceType: Int,
    val isDialog: Boolean,
    val days: MutableList<String>,
    val onCheckedChangeListener: (() -> Unit)? = null
) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.layout_recurringdays_rv_item, days) {
    /**
     * Holds indexes into days, not day strings. Toggles never add a duplicate, but setSelectedDays
     * adds values exactly as given.
     */
    val selectedDays: MutableList<Int> = mutableListOf()

    // 设置已选择的 item
    fun setSelectedDays(newList: List<Int>) {
        selectedDays.clear()
        selectedDays.addAll(newList)
        notifyDataSetChanged()
    }

    private var itemWidth = 0
    private var margin = 0
    override fun convert(holder: BaseViewHolder, item: String) {
        getItemWidth()
        val checkBox = holder.getView<CheckBox>(R.id.cb_day_of_week)
        if (deviceType == 0) {
            checkBox.setBackgroundResource(R.drawable.selector_cb_recurring_day_global)
            checkBox.setTextColor(
                AppCompatResources.getColorStateList(
                    context,
                    R.color.selector_cb_recurring_day_text_color_global
                )
            )
        } else {
            checkBox.setBackgroundResource(R.drawable.selector_cb_recurring_day)
            checkBox.setTextColor(
                AppCompatResources.getColorStateList(
                    context,
                    R.color.selector_cb_recurring_day_text_color
                )
            )
        }

        checkBox.layoutParams.width = itemWidth
        checkBox.layoutParams.height = itemWidth
        (checkBox.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin = margin
        (checkBox.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin = margin
        checkBox.text = item

        // Detaches the recycled holder's old listener before setting isChecked, otherwise binding
        // would fire it, change selectedDays and invoke the callback.
        checkBox.setOnCheckedChangeListener(null)
        checkBox.isChecked = selectedDays.contains(holder.adapterPosition)

        checkBox.isClickable = !isDialog
        checkBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // adapterPosition is read at click time, not at bind time.
                if (!selectedDays.contains(holder.adapterPosition)) {
                    selectedDays.add(holder.adapterPosition)
                }
            } else {
                if (selectedDays.contains(holder.adapterPosition)) {
                    // On a MutableList<Int>, remove removes the matching value, not the element at
                    // that index.
                    selectedDays.remove(holder.adapterPosition)
                }
            }
            onCheckedChangeListener?.invoke()
        }
    }

    // Computes the item size and margin once, fitting seven days into the screen width
    private fun getItemWidth() {
        // A zero width means the size is not computed yet, so the work runs on the first bind
        // only.
        if (itemWidth == 0) {
            val screenWidth = context.getScreenWidth()
            // For a 1080-pixel screen at 3 pixels per dp, dialog mode gives (1080 - 240 - 300) / 7
            // = 77 by integer division, and list mode gives (1080 - 288 - 108) / 7 = 97.
            itemWidth = if (isDialog) {
                (screenWidth - DensityUtils.dp2px(80) - DensityUtils.dp2px(100)) / 7
            } else {
                (screenWidth - DensityUtils.dp2px(96) - DensityUtils.dp2px(36)) / 7
            }
            // The side margins use the same density, 15 or 18 pixels in the example above.
            margin = if (isDialog) {
                DensityUtils.dp2px(5)
            } else {
                DensityUtils.dp2px(6)
            }
        }
    }
}
