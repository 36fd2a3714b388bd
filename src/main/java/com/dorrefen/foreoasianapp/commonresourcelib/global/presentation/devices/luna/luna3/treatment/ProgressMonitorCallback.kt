/*
 * Per-file progress handler. It stores this file's latest value in the shared map and has the
 * fragment combine all entries into one figure. It shows that figure on the button and keeps it
 * for the visible pager page.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.luna3.treatment

import android.util.Log
import androidx.viewpager2.widget.ViewPager2
import com.dorrefen.common.model.Content
import com.dorrefen.foreoasianapp.commonresourcelib.R
import kotlin.jvm.internal.Ref

class ProgressMonitorCallback(
    private val progressMap: Ref.ObjectRef<MutableMap<String, Long>>,
    private val content: Content,
    private val fragment: GlobalLuna3TreatmentFragment
) : (Long) -> Unit{

    override fun invoke(progress: Long) {
        progressMap.element[content.name] = progress
        val currentProgress = fragment.getProgress(progressMap.element)
        fragment.setButtonState(currentProgress)
        Log.d("currentProgress", "subscribeProgress: $currentProgress")
        var pagerPosition =
            fragment.view?.findViewById<ViewPager2>(R.id.view_pager_massage)?.currentItem
        // When the view or pager is gone, the figure is still shown but no page entry is written.
        pagerPosition?.let {
            fragment.downloadProgressMap[it] = currentProgress
        }
    }
}
