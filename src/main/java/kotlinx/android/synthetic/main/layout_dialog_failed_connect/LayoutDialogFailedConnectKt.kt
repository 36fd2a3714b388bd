/*
 * Exposes the views of a dialog layout to an Activity or Fragment as typed properties keyed by
 * resource id. For each id, a public Activity getter and a public Fragment getter cast the
 * receiver to AndroidExtensionsBase. Both then hand off to a private inline getter, which calls
 * findViewByIdCached with the id and class. Only hosts implementing AndroidExtensionsBase can read
 * these properties; any other host fails the cast with ClassCastException. The layout's ImageView
 * and TextView children each get their own set of three getters.
 */
package kotlinx.android.synthetic.main.layout_dialog_failed_connect

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Typed here as a plain RelativeLayout, while the same property name in the demonstration_show
 * package is a PercentRelativeLayout. The type a caller gets depends on which package it imports,
 * and importing both into one file leaves the name ambiguous at the use site.
 */
public val Activity.prl_container: RelativeLayout
    @JvmName("getPrl_container")
    get() = (this as AndroidExtensionsBase).prl_container

public val Fragment.prl_container: RelativeLayout
    @JvmName("getPrl_container")
    get() = (this as AndroidExtensionsBase).prl_container

/**
 * Both the Activity and the Fragment getter for this id inline this body, so changing the id or
 * class here changes both public properties at once.
 */
private inline val AndroidExtensionsBase.prl_container: RelativeLayout
    @JvmName("getPrl_container")
    get() = findViewByIdCached(this, R.id.prl_container, RelativeLayout::class.java)

/**
 * Each ImageView id below has its own set of three getters with no shared state, so one can be
 * added or removed without touching the others.
 */
public val Activity.iv_icon_connect_gz: ImageView
    @JvmName("getIv_icon_connect_gz")
    get() = (this as AndroidExtensionsBase).iv_icon_connect_gz

public val Fragment.iv_icon_connect_gz: ImageView
    @JvmName("getIv_icon_connect_gz")
    get() = (this as AndroidExtensionsBase).iv_icon_connect_gz

private inline val AndroidExtensionsBase.iv_icon_connect_gz: ImageView
    @JvmName("getIv_icon_connect_gz")
    get() = findViewByIdCached(this, R.id.iv_icon_connect_gz, ImageView::class.java)

public val Activity.iv_icon_connect_dl: ImageView
    @JvmName("getIv_icon_connect_dl")
    get() = (this as AndroidExtensionsBase).iv_icon_connect_dl

public val Fragment.iv_icon_connect_dl: ImageView
    @JvmName("getIv_icon_connect_dl")
    get() = (this as AndroidExtensionsBase).iv_icon_connect_dl

private inline val AndroidExtensionsBase.iv_icon_connect_dl: ImageView
    @JvmName("getIv_icon_connect_dl")
    get() = findViewByIdCached(this, R.id.iv_icon_connect_dl, ImageView::class.java)

public val Activity.iv_icon_connect_yzc: ImageView
    @JvmName("getIv_icon_connect_yzc")
    get() = (this as AndroidExtensionsBase).iv_icon_connect_yzc

public val Fragment.iv_icon_connect_yzc: ImageView
    @JvmName("getIv_icon_connect_yzc")
    get() = (this as AndroidExtensionsBase).iv_icon_connect_yzc

private inline val AndroidExtensionsBase.iv_icon_connect_yzc: ImageView
    @JvmName("getIv_icon_connect_yzc")
    get() = findViewByIdCached(this, R.id.iv_icon_connect_yzc, ImageView::class.java)

public val Activity.iv_icon_connect_yjh: ImageView
    @JvmName("getIv_icon_connect_yjh")
    get() = (this as AndroidExtensionsBase).iv_icon_connect_yjh

public val Fragment.iv_icon_connect_yjh: ImageView
    @JvmName("getIv_icon_connect_yjh")
    get() = (this as AndroidExtensionsBase).iv_icon_connect_yjh

private inline val AndroidExtensionsBase.iv_icon_connect_yjh: ImageView
    @JvmName("getIv_icon_connect_yjh")
    get() = findViewByIdCached(this, R.id.iv_icon_connect_yjh, ImageView::class.java)

/**
 * Renaming the Kotlin property leaves Java callers on getTv_device_yjh unless the JvmName is
 * changed too.
 */
public val Activity.tv_device_yjh: TextView
    @JvmName("getTv_device_yjh")
    get() = (this as AndroidExtensionsBase).tv_device_yjh

public val Fragment.tv_device_yjh: TextView
    @JvmName("getTv_device_yjh")
    get() = (this as AndroidExtensionsBase).tv_device_yjh

private inline val AndroidExtensionsBase.tv_device_yjh: TextView
    @JvmName("getTv_device_yjh")
    get() = findViewByIdCached(this, R.id.tv_device_yjh, TextView::class.java)

public val Activity.tv_yjh: TextView
    @JvmName("getTv_yjh")
    get() = (this as AndroidExtensionsBase).tv_yjh

public val Fragment.tv_yjh: TextView
    @JvmName("getTv_yjh")
    get() = (this as AndroidExtensionsBase).tv_yjh

private inline val AndroidExtensionsBase.tv_yjh: TextView
    @JvmName("getTv_yjh")
    get() = findViewByIdCached(this, R.id.tv_yjh, TextView::class.java)

public val Activity.iv_icon_connect_sb: ImageView
    @JvmName("getIv_icon_connect_sb")
    get() = (this as AndroidExtensionsBase).iv_icon_connect_sb

public val Fragment.iv_icon_connect_sb: ImageView
    @JvmName("getIv_icon_connect_sb")
    get() = (this as AndroidExtensionsBase).iv_icon_connect_sb

private inline val AndroidExtensionsBase.iv_icon_connect_sb: ImageView
    @JvmName("getIv_icon_connect_sb")
    get() = findViewByIdCached(this, R.id.iv_icon_connect_sb, ImageView::class.java)

/**
 * Same getter shape as tv_device_yjh but with its own id, so changing this one's class only
 * affects its own three getters.
 */
public val Activity.tv_device_gz: TextView
    @JvmName("getTv_device_gz")
    get() = (this as AndroidExtensionsBase).tv_device_gz

public val Fragment.tv_device_gz: TextView
    @JvmName("getTv_device_gz")
    get() = (this as AndroidExtensionsBase).tv_device_gz

private inline val AndroidExtensionsBase.tv_device_gz: TextView
    @JvmName("getTv_device_gz")
    get() = findViewByIdCached(this, R.id.tv_device_gz, TextView::class.java)

/**
 * As with the other ids, the return type is non-null, so callers use the result directly without a
 * null check.
 */
public val Activity.tv_lxkf: TextView
    @JvmName("getTv_lxkf")
    get() = (this as AndroidExtensionsBase).tv_lxkf

public val Fragment.tv_lxkf: TextView
    @JvmName("getTv_lxkf")
    get() = (this as AndroidExtensionsBase).tv_lxkf

private inline val AndroidExtensionsBase.tv_lxkf: TextView
    @JvmName("getTv_lxkf")
    get() = findViewByIdCached(this, R.id.tv_lxkf, TextView::class.java)
