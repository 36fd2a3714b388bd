package com.dorrefen.foreoasianapp.appresourcelib.customview.guideview

import android.view.LayoutInflater
import android.view.View

/**
 * A view shown by a Guide beside its highlighted target: where it sits against the target
 * (anchor), how it lines up with it (fit position), and an extra offset in dp.
 */
interface Component {
    companion object {
        /**
         * Below the target.
         */
        const val ANCHOR_BOTTOM = 4

        /**
         * Lined up with the target's end edge.
         */
        const val FIT_END = 48
    }

    fun getView(inflater: LayoutInflater): View

    fun getAnchor(): Int

    fun getFitPosition(): Int

    fun getXOffset(): Int

    fun getYOffset(): Int
}
