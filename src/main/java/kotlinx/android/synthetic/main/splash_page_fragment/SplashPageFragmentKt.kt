/*
 * Exposes the splash page layout's widgets as typed properties on activities and fragments, with
 * ids taken from the appresourcelib R class. These include a video player, a countdown view, a
 * Group and a RecyclerView. Every widget follows one pattern: a private getter on
 * AndroidExtensionsBase calls findViewByIdCached with the receiver, the id and the widget class.
 * Internal inline Activity and Fragment getters cast their receiver to AndroidExtensionsBase and
 * delegate to that getter. Reading any of these properties from a host that does not implement
 * AndroidExtensionsBase throws ClassCastException.
 */
@file:JvmName("SplashPageFragmentKt")

package kotlinx.android.synthetic.main.splash_page_fragment

import android.app.Activity
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.dorrefen.foreoasianapp.appresourcelib.R
import com.dorrefen.foreoasianapp.appresourcelib.customview.countdownview.CountDownView
import com.dorrefen.foreoasianapp.appresourcelib.customview.custom_media.AutoVideoPlayer
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Looks up the ConstraintLayout whose id is rootView; the receiver is AndroidExtensionsBase, not a
 * View, so the name does not collide with View.getRootView.
 */
private inline val AndroidExtensionsBase.rootView: ConstraintLayout
    get() = findViewByIdCached(this, R.id.rootView, ConstraintLayout::class.java)

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
internal inline val Activity.rootView: ConstraintLayout get() = (this as AndroidExtensionsBase).rootView

/**
 * The Fragment variant casts the fragment object itself, not its view, so the fragment class must
 * implement AndroidExtensionsBase.
 */
@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST", "DEPRECATION")
internal inline val Fragment.rootView: ConstraintLayout get() = (this as AndroidExtensionsBase).rootView

/**
 * Typed as the appresourcelib AutoVideoPlayer so that callers reach its own methods without
 * casting; the declared type and the class argument must change together if the layout's widget
 * changes.
 */
private inline val AndroidExtensionsBase.player_view: AutoVideoPlayer
    get() = findViewByIdCached(this, R.id.player_view, AutoVideoPlayer::class.java)

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
internal inline val Activity.player_view: AutoVideoPlayer get() = (this as AndroidExtensionsBase).player_view

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST", "DEPRECATION")
internal inline val Fragment.player_view: AutoVideoPlayer get() = (this as AndroidExtensionsBase).player_view

private inline val AndroidExtensionsBase.image_splash: ImageView
    get() = findViewByIdCached(this, R.id.image_splash, ImageView::class.java)

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
internal inline val Activity.image_splash: ImageView get() = (this as AndroidExtensionsBase).image_splash

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST", "DEPRECATION")
internal inline val Fragment.image_splash: ImageView get() = (this as AndroidExtensionsBase).image_splash

private inline val AndroidExtensionsBase.iv_default_logo: ImageView
    get() = findViewByIdCached(this, R.id.iv_default_logo, ImageView::class.java)

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
internal inline val Activity.iv_default_logo: ImageView get() = (this as AndroidExtensionsBase).iv_default_logo

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST", "DEPRECATION")
internal inline val Fragment.iv_default_logo: ImageView get() = (this as AndroidExtensionsBase).iv_default_logo

private inline val AndroidExtensionsBase.image_animated_content: ImageView
    get() = findViewByIdCached(this, R.id.image_animated_content, ImageView::class.java)

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
internal inline val Activity.image_animated_content: ImageView get() = (this as AndroidExtensionsBase).image_animated_content

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST", "DEPRECATION")
internal inline val Fragment.image_animated_content: ImageView get() = (this as AndroidExtensionsBase).image_animated_content

/**
 * A ConstraintLayout Group draws nothing itself; visibility set on it applies to each view it
 * references in the layout.
 */
private inline val AndroidExtensionsBase.group_default: Group
    get() = findViewByIdCached(this, R.id.group_default, Group::class.java)

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
internal inline val Activity.group_default: Group get() = (this as AndroidExtensionsBase).group_default

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST", "DEPRECATION")
internal inline val Fragment.group_default: Group get() = (this as AndroidExtensionsBase).group_default

/**
 * This is a LinearLayoutCompat container, looked up by its own id, separately from the
 * countDownView and skipText properties declared after it.
 */
private inline val AndroidExtensionsBase.skipView: LinearLayoutCompat
    get() = findViewByIdCached(this, R.id.skipView, LinearLayoutCompat::class.java)

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
internal inline val Activity.skipView: LinearLayoutCompat get() = (this as AndroidExtensionsBase).skipView

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST", "DEPRECATION")
internal inline val Fragment.skipView: LinearLayoutCompat get() = (this as AndroidExtensionsBase).skipView

/**
 * Typed as the appresourcelib CountDownView so that its own API is reachable directly; a different
 * widget class in the layout needs the same change in the getter type and in the class argument.
 */
private inline val AndroidExtensionsBase.countDownView: CountDownView
    get() = findViewByIdCached(this, R.id.countDownView, CountDownView::class.java)

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
internal inline val Activity.countDownView: CountDownView get() = (this as AndroidExtensionsBase).countDownView

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST", "DEPRECATION")
internal inline val Fragment.countDownView: CountDownView get() = (this as AndroidExtensionsBase).countDownView

private inline val AndroidExtensionsBase.skipText: AppCompatTextView
    get() = findViewByIdCached(this, R.id.skipText, AppCompatTextView::class.java)

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
internal inline val Activity.skipText: AppCompatTextView get() = (this as AndroidExtensionsBase).skipText

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST", "DEPRECATION")
internal inline val Fragment.skipText: AppCompatTextView get() = (this as AndroidExtensionsBase).skipText

/**
 * A new splash widget needs the same three declarations: the private lookup here and the Activity
 * and Fragment delegates below it.
 */
private inline val AndroidExtensionsBase.recyclerView: RecyclerView
    get() = findViewByIdCached(this, R.id.recyclerView, RecyclerView::class.java)

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
internal inline val Activity.recyclerView: RecyclerView get() = (this as AndroidExtensionsBase).recyclerView

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST", "DEPRECATION")
internal inline val Fragment.recyclerView: RecyclerView get() = (this as AndroidExtensionsBase).recyclerView
