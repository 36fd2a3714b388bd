/*
 * Callback run after an easy-mode entry changes: it rechecks whether saving is enabled, then
 * redraws the list row at the stored position.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.maskset

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.easymodeview.EasyModeEntity
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.easymodeview.UFOEasyModeListView
import com.kanyun.kace.AndroidExtensionsBase

class RefreshMaskItemAction(
    private val fragment: GlobalUfoMaskSetFragment,
    private val position: Int,
) : (EasyModeEntity) -> Unit {
    override fun invoke(entity: EasyModeEntity) {
        fragment.mViewModelGlobal.checkBtnSaveChangesIsEnabledStatus()
        // The cast requires the fragment to implement AndroidExtensionsBase, or it throws
        // ClassCastException.
        val base = fragment as AndroidExtensionsBase
        // If the list view has no adapter yet, the safe call skips the row refresh.
        base.findViewByIdCached(base, R.id.easyModeListView, UFOEasyModeListView::class.java)
            .mAdapter?.notifyItemChanged(position)
    }
}
