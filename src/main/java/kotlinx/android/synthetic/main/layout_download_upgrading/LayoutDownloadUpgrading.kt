/*
 * Gives Activity and Fragment typed properties for the six views of the upgrade-progress layout,
 * among them the ZYDownloading progress widget and the ViewsFlipper. Each public getter casts its
 * receiver to AndroidExtensionsBase and reads the private property of the same name. That private
 * property asks findViewByIdCached for the view by its R.id and expected class. The cast throws
 * ClassCastException for a host that does not implement AndroidExtensionsBase.
 */
package kotlinx.android.synthetic.main.layout_download_upgrading

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.ZYDownloading
import com.kanyun.kace.AndroidExtensionsBase

import fresh.lee.viewsflipper.ViewsFlipper

/**
 * The getter is internal and inline, so the cast and the lookup are expanded at each call site in
 * this module. The Fragment twin below does the same for fragments.
 */
internal val Activity.iv_cancle
    inline get() = (this as AndroidExtensionsBase).iv_cancle

internal val Fragment.iv_cancle
    inline get() = (this as AndroidExtensionsBase).iv_cancle

internal val Activity.downLoadingview
    inline get() = (this as AndroidExtensionsBase).downLoadingview

internal val Fragment.downLoadingview
    inline get() = (this as AndroidExtensionsBase).downLoadingview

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

internal val Activity.flipper
    inline get() = (this as AndroidExtensionsBase).flipper

internal val Fragment.flipper
    inline get() = (this as AndroidExtensionsBase).flipper


/**
 * Only this private layer ties an id to a view class. The public getters above resolve to these
 * because the names match and the receiver after the cast is AndroidExtensionsBase.
 */
private val AndroidExtensionsBase.iv_cancle
    inline get() = findViewByIdCached(this, R.id.iv_cancle, ImageView::class.java)

private val AndroidExtensionsBase.downLoadingview
    inline get() = findViewByIdCached(this, R.id.downLoadingview, ZYDownloading::class.java)

private val AndroidExtensionsBase.rl_100
    inline get() = findViewByIdCached(this, R.id.rl_100, RelativeLayout::class.java)

private val AndroidExtensionsBase.loading_ota_finish
    inline get() = findViewByIdCached(this, R.id.loading_ota_finish, ImageView::class.java)

private val AndroidExtensionsBase.ll_ota_hint
    inline get() = findViewByIdCached(this, R.id.ll_ota_hint, LinearLayout::class.java)

private val AndroidExtensionsBase.flipper
    /**
     * The class argument fixes the static type, so reading flipper gives a ViewsFlipper without a
     * cast at the call site.
     */
    inline get() = findViewByIdCached(this, R.id.flipper, ViewsFlipper::class.java)
