/*
 * Gives Activity and Fragment typed getters for the views of this layout: a content LinearLayout,
 * a ViewStub, a full-screen loading FrameLayout, GIF and Lottie animation views, and a request
 * error view. Each id has one private AndroidExtensionsBase getter that calls findViewByIdCached,
 * plus two public getters that cast their receiver and delegate to it. The host class must
 * therefore implement AndroidExtensionsBase.
 */
package kotlinx.android.synthetic.main.app_resource_viewstub_view

import android.app.Activity
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.fragment.app.Fragment

import com.airbnb.lottie.LottieAnimationView
import com.dorrefen.foreoasianapp.appresourcelib.R
import com.dorrefen.foreoasianapp.appresourcelib.customview.RequestErrorView
import com.kanyun.kace.AndroidExtensionsBase

import pl.droidsonroids.gif.GifImageView

private val AndroidExtensionsBase.fragment_content: LinearLayout
  get() = findViewByIdCached(this, R.id.fragment_content, LinearLayout::class.java)

public val Activity.fragment_content: LinearLayout
  get() = (this as AndroidExtensionsBase).fragment_content

public val Fragment.fragment_content: LinearLayout
  get() = (this as AndroidExtensionsBase).fragment_content

/**
 * A ViewStub removes itself from its parent when it is inflated, so read this getter before
 * inflating the stub.
 */
private val AndroidExtensionsBase.view_stub_content: ViewStub
  get() = findViewByIdCached(this, R.id.view_stub_content, ViewStub::class.java)

public val Activity.view_stub_content: ViewStub
  get() = (this as AndroidExtensionsBase).view_stub_content

public val Fragment.view_stub_content: ViewStub
  get() = (this as AndroidExtensionsBase).view_stub_content

private val AndroidExtensionsBase.view_group_full_screen_loading: FrameLayout
  get() = findViewByIdCached(this, R.id.view_group_full_screen_loading, FrameLayout::class.java)

public val Activity.view_group_full_screen_loading: FrameLayout
  get() = (this as AndroidExtensionsBase).view_group_full_screen_loading

public val Fragment.view_group_full_screen_loading: FrameLayout
  get() = (this as AndroidExtensionsBase).view_group_full_screen_loading

/**
 * The GifImageView and the LottieAnimationView are exposed separately, each with its own id and
 * class.
 */
private val AndroidExtensionsBase.view_gif_animation: GifImageView
  get() = findViewByIdCached(this, R.id.view_gif_animation, GifImageView::class.java)

public val Activity.view_gif_animation: GifImageView
  get() = (this as AndroidExtensionsBase).view_gif_animation

public val Fragment.view_gif_animation: GifImageView
  get() = (this as AndroidExtensionsBase).view_gif_animation

private val AndroidExtensionsBase.view_lottie_animation: LottieAnimationView
  get() = findViewByIdCached(this, R.id.view_lottie_animation, LottieAnimationView::class.java)

public val Activity.view_lottie_animation: LottieAnimationView
  get() = (this as AndroidExtensionsBase).view_lottie_animation

public val Fragment.view_lottie_animation: LottieAnimationView
  get() = (this as AndroidExtensionsBase).view_lottie_animation

/**
 * The getter is typed as the app's own RequestErrorView, so callers can use its members without
 * casting.
 */
private val AndroidExtensionsBase.view_group_pager_error: RequestErrorView
  get() = findViewByIdCached(this, R.id.view_group_pager_error, RequestErrorView::class.java)

public val Activity.view_group_pager_error: RequestErrorView
  get() = (this as AndroidExtensionsBase).view_group_pager_error

/**
 * This overload casts the Fragment itself, not the Fragment's view, to AndroidExtensionsBase.
 */
public val Fragment.view_group_pager_error: RequestErrorView
  get() = (this as AndroidExtensionsBase).view_group_pager_error
