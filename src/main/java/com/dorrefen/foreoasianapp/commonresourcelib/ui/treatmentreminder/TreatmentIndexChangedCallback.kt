/*
 * Callback that receives a new treatment index, records it in the fragment against the bean's
 * product type id, then refreshes the name view for the position fixed at construction.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.ui.treatmentreminder

import com.dorrefen.foreoasianapp.commonresourcelib.bean.DeviceReminderTreatmentBean

internal class TreatmentIndexChangedCallback(
    private val fragment: ReminderEditFragment,
    private val treatmentBean: DeviceReminderTreatmentBean,
    private val selectedPosition: Int
) : Function1<Int, Unit> {
    override fun invoke(index: Int) {
        // If the bean has no treatment, a null product type id is passed on.
        fragment.setSelectedTreatmentIndex(treatmentBean.treatment?.productTypeId, index)
        fragment.updateSelectedNameView(selectedPosition)
    }
}
