/*
 * Lets an Activity or Fragment reach the children of a dialog layout as typed properties keyed by
 * resource id. Each public Activity or Fragment getter casts its receiver to
 * AndroidExtensionsBase. It then hands off to a private inline getter, which calls
 * findViewByIdCached with the id and the expected class. Any host that reads these properties must
 * implement AndroidExtensionsBase, or the cast throws ClassCastException.
 */
package kotlinx.android.synthetic.main.layout_dialog_demonstration_show

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.percentlayout.widget.PercentRelativeLayout

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.roundview.RoundLinearLayout
import com.kanyun.kace.AndroidExtensionsBase

import pl.droidsonroids.gif.GifImageView

/**
 * The Activity, Fragment and private getters all share the JVM name getPrl_container. They stay
 * distinct on the JVM because their receiver types differ, and Java callers pass the host as the
 * argument.
 */
public val Activity.prl_container: PercentRelativeLayout
    @JvmName("getPrl_container")
    get() = (this as AndroidExtensionsBase).prl_container

public val Fragment.prl_container: PercentRelativeLayout
    @JvmName("getPrl_container")
    get() = (this as AndroidExtensionsBase).prl_container

/**
 * Being inline, this lookup body is copied into both public getters rather than called. Being
 * private, it can only be used in this file.
 */
private inline val AndroidExtensionsBase.prl_container: PercentRelativeLayout
    @JvmName("getPrl_container")
    get() = findViewByIdCached(this, R.id.prl_container, PercentRelativeLayout::class.java)

/**
 * Typed to the app's RoundLinearLayout, with the same three-getter pattern as prl_container.
 */
public val Activity.rll_bottom: RoundLinearLayout
    @JvmName("getRll_bottom")
    get() = (this as AndroidExtensionsBase).rll_bottom

public val Fragment.rll_bottom: RoundLinearLayout
    @JvmName("getRll_bottom")
    get() = (this as AndroidExtensionsBase).rll_bottom

private inline val AndroidExtensionsBase.rll_bottom: RoundLinearLayout
    @JvmName("getRll_bottom")
    get() = findViewByIdCached(this, R.id.rll_bottom, RoundLinearLayout::class.java)

public val Activity.iv_close: ImageView
    @JvmName("getIv_close")
    get() = (this as AndroidExtensionsBase).iv_close

public val Fragment.iv_close: ImageView
    @JvmName("getIv_close")
    get() = (this as AndroidExtensionsBase).iv_close

private inline val AndroidExtensionsBase.iv_close: ImageView
    @JvmName("getIv_close")
    get() = findViewByIdCached(this, R.id.iv_close, ImageView::class.java)

public val Activity.tv_title: TextView
    @JvmName("getTv_title")
    get() = (this as AndroidExtensionsBase).tv_title

public val Fragment.tv_title: TextView
    @JvmName("getTv_title")
    get() = (this as AndroidExtensionsBase).tv_title

private inline val AndroidExtensionsBase.tv_title: TextView
    @JvmName("getTv_title")
    get() = findViewByIdCached(this, R.id.tv_title, TextView::class.java)

public val Activity.gifImageView: GifImageView
    @JvmName("getGifImageView")
    get() = (this as AndroidExtensionsBase).gifImageView

public val Fragment.gifImageView: GifImageView
    @JvmName("getGifImageView")
    get() = (this as AndroidExtensionsBase).gifImageView

private inline val AndroidExtensionsBase.gifImageView: GifImageView
    @JvmName("getGifImageView")
    get() = findViewByIdCached(this, R.id.gifImageView, GifImageView::class.java)
