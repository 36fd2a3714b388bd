/*
 * Exposes nine views of one layout as Activity and Fragment extension properties. Each view has
 * three declarations: a private inline getter on AndroidExtensionsBase that calls
 * findViewByIdCached with the R.id constant and expected class, and Activity and Fragment getters
 * that cast their receiver to AndroidExtensionsBase and reuse it. Nothing is kept between reads,
 * so every access repeats the lookup call. The receiver must implement AndroidExtensionsBase or
 * the cast fails.
 */
package kotlinx.android.synthetic.main.activity_splash

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import androidx.percentlayout.widget.PercentRelativeLayout

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.appresourcelib.customview.custom_media.AutoVideoPlayer
import com.dorrefen.foreoasianapp.widget.SplashCountDownView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The class passed here is the property's own type, so callers get a PercentRelativeLayout without
 * casting.
 */
private inline val AndroidExtensionsBase.rlayoutSplash: PercentRelativeLayout
    get() = findViewByIdCached(this, R.id.rlayoutSplash, PercentRelativeLayout::class.java)

/**
 * Throws ClassCastException if this Activity does not implement AndroidExtensionsBase.
 */
public val Activity.rlayoutSplash: PercentRelativeLayout
    get() = (this as AndroidExtensionsBase).rlayoutSplash

/**
 * The Fragment itself is cast, not its view, so the Fragment class must implement
 * AndroidExtensionsBase.
 */
public val Fragment.rlayoutSplash: PercentRelativeLayout
    get() = (this as AndroidExtensionsBase).rlayoutSplash

private inline val AndroidExtensionsBase.player_view: AutoVideoPlayer
    get() = findViewByIdCached(this, R.id.player_view, AutoVideoPlayer::class.java)

public val Activity.player_view: AutoVideoPlayer
    get() = (this as AndroidExtensionsBase).player_view

public val Fragment.player_view: AutoVideoPlayer
    get() = (this as AndroidExtensionsBase).player_view

/**
 * Declared as plain View, so any subtype API on this id needs a cast at the call site.
 */
private inline val AndroidExtensionsBase.content_videoView: View
    get() = findViewByIdCached(this, R.id.content_videoView, View::class.java)

public val Activity.content_videoView: View
    get() = (this as AndroidExtensionsBase).content_videoView

public val Fragment.content_videoView: View
    get() = (this as AndroidExtensionsBase).content_videoView

/**
 * Only the CheckBox is returned, and its checked state and listeners are left to callers.
 */
private inline val AndroidExtensionsBase.cbSound: CheckBox
    get() = findViewByIdCached(this, R.id.cbSound, CheckBox::class.java)

public val Activity.cbSound: CheckBox
    get() = (this as AndroidExtensionsBase).cbSound

public val Fragment.cbSound: CheckBox
    get() = (this as AndroidExtensionsBase).cbSound

private inline val AndroidExtensionsBase.rl_img_content: RelativeLayout
    get() = findViewByIdCached(this, R.id.rl_img_content, RelativeLayout::class.java)

public val Activity.rl_img_content: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_img_content

public val Fragment.rl_img_content: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_img_content

private inline val AndroidExtensionsBase.iv_sp: ImageView
    get() = findViewByIdCached(this, R.id.iv_sp, ImageView::class.java)

public val Activity.iv_sp: ImageView
    get() = (this as AndroidExtensionsBase).iv_sp

public val Fragment.iv_sp: ImageView
    get() = (this as AndroidExtensionsBase).iv_sp

/**
 * skipView and skipText are separate ids of different types, so each has its own lookup.
 */
private inline val AndroidExtensionsBase.skipView: LinearLayoutCompat
    get() = findViewByIdCached(this, R.id.skipView, LinearLayoutCompat::class.java)

public val Activity.skipView: LinearLayoutCompat
    get() = (this as AndroidExtensionsBase).skipView

public val Fragment.skipView: LinearLayoutCompat
    get() = (this as AndroidExtensionsBase).skipView

private inline val AndroidExtensionsBase.skipText: AppCompatTextView
    get() = findViewByIdCached(this, R.id.skipText, AppCompatTextView::class.java)

public val Activity.skipText: AppCompatTextView
    get() = (this as AndroidExtensionsBase).skipText

public val Fragment.skipText: AppCompatTextView
    get() = (this as AndroidExtensionsBase).skipText

/**
 * This getter only finds the SplashCountDownView and does not start or configure it.
 */
private inline val AndroidExtensionsBase.cd_view: SplashCountDownView
    get() = findViewByIdCached(this, R.id.cd_view, SplashCountDownView::class.java)

public val Activity.cd_view: SplashCountDownView
    get() = (this as AndroidExtensionsBase).cd_view

public val Fragment.cd_view: SplashCountDownView
    get() = (this as AndroidExtensionsBase).cd_view
