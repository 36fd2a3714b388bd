/*
 * Base RecyclerView multi-type adapter for editing treatment steps, whose data is built by
 * getEditSteps from the treatment's steps, each mapped through deepCopy. Passing maxShowSize
 * switches the adapter into the isFaqcare mode. In that mode setViewOnClickListener attaches
 * nothing, and startCollapsedOrExpandedAnimator schedules one delayed IndexRunnable on the
 * main-thread handler. stopCollapsedOrExpandedAnimator must run before another can be scheduled.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.settings

import android.os.Handler
import android.os.Looper
import android.view.View
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrefen.common.model.StepX
import com.dorrefen.common.model.Treatment
import com.dorrefen.common.utils.deepCopy

abstract class BaseTreatmentStepSettingAdapter(treatment: Treatment?, maxShowSize: Int? = null) :
    BaseDelegateMultiAdapter<StepX, BaseViewHolder>(
        getEditSteps(
            treatment,
            maxShowSize
        )
    ) {
    /**
     * Bound to the main looper, so posted runnables run on the UI thread.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * True whenever maxShowSize is passed, including 0, which gives an empty list for a non-empty
     * treatment.
     */
    var isFaqcare = maxShowSize != null

    companion object {
        // With maxShowSize set, only the first steps are copied; no steps at all yields no list
        fun getEditSteps(treatment: Treatment?, maxShowSize: Int? = null): MutableList<StepX>? {
            // With 5 steps, maxShowSize 3 keeps the first 3 and maxShowSize 10 keeps all 5. The
            // return inside let exits getEditSteps itself, so the elvis branch is skipped.
            return maxShowSize?.let {
                val size = treatment?.steps?.size ?: 0
                if (size == 0) {
                    return null
                }
                treatment?.steps?.subList(
                    0,
                    size.coerceAtMost(it)
                )?.map { it.deepCopy(it) }?.toMutableList()
            } ?: treatment?.steps?.map { it.deepCopy(it) }?.toMutableList()
        }
    }

    fun setViewOnClickListener(view: View, onClick: (View) -> Unit) {
        if (isFaqcare) {
            return
        } else {
            view.setOnClickListener {
                onClick(it)
            }
        }
    }

    /**
     * A distinct JVM name is needed because this extension and the member above compile to the
     * same (View, Function1) signature.
     */
    @JvmName("setViewOnClickListenerOf")
    fun View.setViewOnClickListener(onClick: (View) -> Unit) = setViewOnClickListener(this, onClick)

    private var collapsedOrExpandedAction: IndexRunnable? = null

    open fun startCollapsedOrExpandedAnimator(index: Int) {
        if (isFaqcare) {
            // Only one action is pending at a time, and further calls are ignored until
            // stopCollapsedOrExpandedAnimator clears the slot.
            if (collapsedOrExpandedAction == null) {
                IndexRunnable(index, this).apply {
                    handler.postDelayed(this, 2000)
                }.also {
                    collapsedOrExpandedAction = it
                }
            }
        }
    }

    fun stopCollapsedOrExpandedAnimator() {
        collapsedOrExpandedAction?.also {
            handler.removeCallbacks(it)
        }
        // Clearing the field lets the next start call schedule again.
        collapsedOrExpandedAction = null
    }
}
