/*
 * Update function for a treatments-list LiveData that replaces the current list with the
 * constructor's list, filtered as described below.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.maskset

import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.custommode.GlobalCustomModeViewModel
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.treatments.SelectUfoTreatmentsItem

/**
 * 列表 移除 [GlobalCustomModeViewModel.CUSTOMMODE_TREATMENTS_KEY] 的数据
 */
internal class WithoutCustomModeTreatments(private val items: List<SelectUfoTreatmentsItem>) : (List<SelectUfoTreatmentsItem>) -> List<SelectUfoTreatmentsItem> {
    /**
     * The current argument is ignored. filter builds a new list from items, and the items list
     * itself is left unchanged.
     */
    override fun invoke(current: List<SelectUfoTreatmentsItem>): List<SelectUfoTreatmentsItem> {
        return items.filter { item -> item.ufoTreatmentsItem?.key != GlobalCustomModeViewModel.CUSTOMMODE_TREATMENTS_KEY }
    }
}
