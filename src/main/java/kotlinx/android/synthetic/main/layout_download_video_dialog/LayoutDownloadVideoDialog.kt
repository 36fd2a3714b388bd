/*
 * Gives Activity and Fragment typed properties for the six views of the video-download dialog
 * layout, in two steps. A public getter casts the host to AndroidExtensionsBase, and a private
 * getter fetches the view through findViewByIdCached with its R.id and class. Four names match
 * properties of the upgrade layout and use the same ids, so which set a caller gets depends on the
 * package it imports.
 */
package kotlinx.android.synthetic.main.layout_download_video_dialog

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.ZYDownloading
import com.kanyun.kace.AndroidExtensionsBase

/**
 * A host that is not an AndroidExtensionsBase makes this cast throw ClassCastException.
 */
internal val Activity.iv_cancle
    inline get() = (this as AndroidExtensionsBase).iv_cancle

internal val Fragment.iv_cancle
    inline get() = (this as AndroidExtensionsBase).iv_cancle

/**
 * downLoading reads R.id.downLoading, not R.id.downLoadingview, though both properties are typed
 * as ZYDownloading.
 */
internal val Activity.downLoading
    inline get() = (this as AndroidExtensionsBase).downLoading

internal val Fragment.downLoading
    inline get() = (this as AndroidExtensionsBase).downLoading

internal val Activity.rl_100
    inline get() = (this as AndroidExtensionsBase).rl_100

internal val Fragment.rl_100
    inline get() = (this as AndroidExtensionsBase).rl_100

internal val Activity.loading_ota_finish
    inline get() = (this as AndroidExtensionsBase).loading_ota_finish

internal val Fragment.loading_ota_finish
    inline get() = (this as AndroidExtensionsBase).loading_ota_finish

internal val Activity.ll_ota_hint
    inline get() = (this as AndroidExtensionsBase).ll_ota_hint

internal val Fragment.ll_ota_hint
    inline get() = (this as AndroidExtensionsBase).ll_ota_hint

/**
 * tv is the only TextView in this set, and this layout has no flipper property.
 */
internal val Activity.tv
    inline get() = (this as AndroidExtensionsBase).tv

internal val Fragment.tv
    inline get() = (this as AndroidExtensionsBase).tv


private val AndroidExtensionsBase.iv_cancle
    inline get() = findViewByIdCached(this, R.id.iv_cancle, ImageView::class.java)

private val AndroidExtensionsBase.downLoading
    inline get() = findViewByIdCached(this, R.id.downLoading, ZYDownloading::class.java)

private val AndroidExtensionsBase.rl_100
    inline get() = findViewByIdCached(this, R.id.rl_100, RelativeLayout::class.java)

private val AndroidExtensionsBase.loading_ota_finish
    inline get() = findViewByIdCached(this, R.id.loading_ota_finish, ImageView::class.java)

private val AndroidExtensionsBase.ll_ota_hint
    inline get() = findViewByIdCached(this, R.id.ll_ota_hint, LinearLayout::class.java)

private val AndroidExtensionsBase.tv
    inline get() = findViewByIdCached(this, R.id.tv, TextView::class.java)
