/*
 * Exposes btn_cancel and btn_done as FrameLayout properties on any View, looked up under it by
 * KaceViewUtils.findViewById on each read.
 */
package kotlinx.android.synthetic.main.crop__layout_done_cancel.view

import android.view.View
import android.widget.FrameLayout

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

val View.btn_cancel: android.widget.FrameLayout get() =
    KaceViewUtils.findViewById(this,
            R.id.btn_cancel, FrameLayout::class.java)

val View.btn_done: android.widget.FrameLayout get() =
    KaceViewUtils.findViewById(this,
            R.id.btn_done, FrameLayout::class.java)
