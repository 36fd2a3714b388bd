/*
 * Binds each plan-change tip into its row with a 1-based number label: the tip at position 0 shows
 * "1." and the tip at position 2 shows "3.".
 */
package com.dorrefen.foreoapp.faqcare.presentation.plan.changeplan

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.dorrefen.foreoapp.faqcare.R

/**
 * The tips of a plan change, numbered from 1.
 */
class ChangeTipAdapter(
    private val fragment: Fragment,
    @LayoutRes layoutResId: Int,
    tips: List<String>?
) : BaseAdapter<String>(layoutResId, tips) {

    override fun convert(helper: BaseViewHolder, position: Int, item: String?) {
        helper.setText(R.id.positionName, "${position + 1}.")
            .setText(R.id.tip, item)
    }
}
