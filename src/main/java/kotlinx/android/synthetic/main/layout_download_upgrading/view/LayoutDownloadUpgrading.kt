/*
 * Gives any View typed properties for the same six ids of the upgrade-progress layout, for use on
 * an inflated view rather than on an Activity or Fragment. Each read calls
 * KaceViewUtils.findViewById with the receiver, the id and the expected class.
 */
package kotlinx.android.synthetic.main.layout_download_upgrading.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.ZYDownloading
import com.kanyun.kace.KaceViewUtils

import fresh.lee.viewsflipper.ViewsFlipper

/**
 * No cache is kept here, so each read runs the search under the receiver again.
 */
internal val View.iv_cancle
    get() = KaceViewUtils.findViewById(this, R.id.iv_cancle, ImageView::class.java)

internal val View.downLoadingview
    get() = KaceViewUtils.findViewById(this, R.id.downLoadingview, ZYDownloading::class.java)

internal val View.rl_100
    get() = KaceViewUtils.findViewById(this, R.id.rl_100, RelativeLayout::class.java)

internal val View.loading_ota_finish
    get() = KaceViewUtils.findViewById(this, R.id.loading_ota_finish, ImageView::class.java)

internal val View.ll_ota_hint
    get() = KaceViewUtils.findViewById(this, R.id.ll_ota_hint, LinearLayout::class.java)

internal val View.flipper
    get() = KaceViewUtils.findViewById(this, R.id.flipper, ViewsFlipper::class.java)
