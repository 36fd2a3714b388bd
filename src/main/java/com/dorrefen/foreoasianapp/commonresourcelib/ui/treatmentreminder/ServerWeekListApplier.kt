/*
 * Deferred action that converts a server week-day list into selected positions and applies them to
 * the fragment's recurring-days adapter.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.ui.treatmentreminder

import com.dorrefen.foreoasianapp.commonresourcelib.utils.ReminderUtils

internal class ServerWeekListApplier(
    private val fragment: ReminderEditFragment,
    private val serverWeekList: List<Int>
) : Function0<Unit> {
    override fun invoke() {
        // If the adapter has not been created yet, nothing is applied.
        val adapter = fragment.mRecurringDaysRvAdapter ?: return
        adapter.setSelectedDays(ReminderUtils.parseServerWeekListToSelectedPositionWeekList(serverWeekList))
    }
}
