package com.dorrefen.foreoasianapp.appresourcelib.base

import android.view.View
import com.dorrefen.foreoasianapp.appresourcelib.ktext.applyWindowInsets

/**
 * Screens that draw edge to edge: their content view is padded by the system bars and the
 * keyboard, so nothing sits under them. A screen that returns false from isApplyEdgeToEdge keeps
 * its content as laid out.
 */
interface ApplyEdgeToEdge {

    fun isApplyEdgeToEdge(): Boolean = true

    /** False leaves the top unpadded, for screens that keep their own status bar space. */
    val isApplyStatusBar: Boolean get() = true

    /**
     * Pads the view's top by the status bar and its bottom by the navigation bar, or by the
     * keyboard when that is taller and the view belongs to an activity. A null view is left alone.
     */
    fun applyWindowInsets(view: View?) {
        if (isApplyEdgeToEdge()) {
            view.applyWindowInsets(isApplyStatusBar = isApplyStatusBar)
        }
    }
}
