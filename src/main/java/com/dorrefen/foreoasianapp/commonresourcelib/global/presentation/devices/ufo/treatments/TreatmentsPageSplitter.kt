/*
 * Splits the treatment items into sheet-mask routines and other mask routines, then renders only
 * the list that matches the fragment's action type.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.treatments

import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.DeviceNavigateUtils
import kotlinx.coroutines.delay

private class TreatmentsPageSplitter(
    private val fragment: GlobalUFOTreatmentsFragment,
    private val items: List<SelectUfoTreatmentsItem>
) {
    suspend fun splitAndRender() {
        // Wait briefly before rendering unless this is the list's first load
        if (!fragment.isRecycleViewFirstLoad) {
            delay(300)
        }
        val maskRoutineList = ArrayList<SelectUfoTreatmentsItem>()
        val contouringSheetMaskRoutineList = ArrayList<SelectUfoTreatmentsItem>()

        items.forEach { selectUfoTreatmentsItem ->
            if (selectUfoTreatmentsItem.ufoTreatmentsItem?.isSheetMask == true) {
                contouringSheetMaskRoutineList.add(selectUfoTreatmentsItem)
            } else {
                maskRoutineList.add(selectUfoTreatmentsItem)
            }
        }

        // Only the sheet treatments page gets the sheet-mask list. Any other action type renders
        // the remaining mask routines.
        if (DeviceNavigateUtils.PAGE_SHEET_TREATMENTS == fragment.args.actionType) {
            fragment.renderViewPage(contouringSheetMaskRoutineList)
        } else {
            fragment.renderViewPage(maskRoutineList)
        }
    }
}
