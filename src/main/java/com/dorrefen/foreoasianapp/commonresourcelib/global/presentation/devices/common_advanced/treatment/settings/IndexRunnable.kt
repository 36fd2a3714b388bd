package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.settings

/**
 * Expands or collapses the step at index of adapter in turn, every 2 seconds, until the adapter
 * removes it from its handler.
 */
class IndexRunnable(
    private val index: Int,
    private val adapter: BaseTreatmentStepSettingAdapter
) : Runnable {

    override fun run() {
        adapter.data.getOrNull(index)?.let { step ->
            step.isExpand = !step.isExpand
            adapter.notifyItemChanged(index)
        }
        adapter.handler.postDelayed(this, 2000)
    }
}
