/*
 * Exposes six views of the dialog_view_group_root layout as properties on both Activity and
 * Fragment: a content LinearLayout, a ViewStub, a FrameLayout, GIF and Lottie animation views and
 * a RequestErrorView. Each public getter casts its receiver to AndroidExtensionsBase. It then
 * calls findViewByIdCached on it, passing the base as the first argument together with an R.id and
 * the view class. Any activity or fragment that reads these properties must therefore implement
 * AndroidExtensionsBase. The ids come from appresourcelib's R class, not the app module's R.
 */
package kotlinx.android.synthetic.main.dialog_view_group_root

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

public val Activity.fragment_content: LinearLayout
    get() {
        // The `as` cast throws ClassCastException when the activity does not implement
        // AndroidExtensionsBase, so that mistake shows up only at the first property read, not at
        // compile time.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.fragment_content, LinearLayout::class.java)
    }

public val Fragment.fragment_content: LinearLayout
    get() {
        // Same cast for a Fragment; a fragment class without AndroidExtensionsBase fails here at
        // runtime.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.fragment_content, LinearLayout::class.java)
    }

/**
 * Private overload on AndroidExtensionsBase itself, visible only inside this file, doing the same
 * lookup without a cast.
 */
private val AndroidExtensionsBase.fragment_content: LinearLayout
    get() = findViewByIdCached(this, R.id.fragment_content, LinearLayout::class.java)

public val Activity.view_stub_content: ViewStub
    get() {
        val base = this as AndroidExtensionsBase
        // The declared type is ViewStub, so the view registered under view_stub_content must be a
        // ViewStub for the typed lookup to match.
        return base.findViewByIdCached(base, R.id.view_stub_content, ViewStub::class.java)
    }

public val Fragment.view_stub_content: ViewStub
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.view_stub_content, ViewStub::class.java)
    }

private val AndroidExtensionsBase.view_stub_content: ViewStub
    get() = findViewByIdCached(this, R.id.view_stub_content, ViewStub::class.java)

public val Activity.view_group_full_screen_loading: FrameLayout
    get() {
        val base = this as AndroidExtensionsBase
        // The id and the class go in together so the base can hand back the view already typed as
        // FrameLayout; every accessor below follows this pattern.
        return base.findViewByIdCached(base, R.id.view_group_full_screen_loading,
                FrameLayout::class.java)
    }

public val Fragment.view_group_full_screen_loading: FrameLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.view_group_full_screen_loading,
                FrameLayout::class.java)
    }

private val AndroidExtensionsBase.view_group_full_screen_loading: FrameLayout
    get() = findViewByIdCached(this, R.id.view_group_full_screen_loading, FrameLayout::class.java)

public val Activity.view_gif_animation: GifImageView
    get() {
        val base = this as AndroidExtensionsBase
        // GifImageView is the pl.droidsonroids.gif view class, passed so the result needs no
        // further cast.
        return base.findViewByIdCached(base, R.id.view_gif_animation, GifImageView::class.java)
    }

public val Fragment.view_gif_animation: GifImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.view_gif_animation, GifImageView::class.java)
    }

private val AndroidExtensionsBase.view_gif_animation: GifImageView
    get() = findViewByIdCached(this, R.id.view_gif_animation, GifImageView::class.java)

public val Activity.view_lottie_animation: LottieAnimationView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.view_lottie_animation,
                LottieAnimationView::class.java)
    }

public val Fragment.view_lottie_animation: LottieAnimationView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.view_lottie_animation,
                LottieAnimationView::class.java)
    }

private val AndroidExtensionsBase.view_lottie_animation: LottieAnimationView
    get() = findViewByIdCached(this, R.id.view_lottie_animation, LottieAnimationView::class.java)

public val Activity.view_group_pager_error: RequestErrorView
    get() {
        val base = this as AndroidExtensionsBase
        // RequestErrorView is a custom view from appresourcelib, looked up with the same
        // cast-then-lookup steps as the others.
        return base.findViewByIdCached(base, R.id.view_group_pager_error,
                RequestErrorView::class.java)
    }

public val Fragment.view_group_pager_error: RequestErrorView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.view_group_pager_error,
                RequestErrorView::class.java)
    }

/**
 * Private counterpart for view_group_pager_error, usable only within this file.
 */
private val AndroidExtensionsBase.view_group_pager_error: RequestErrorView
    get() = findViewByIdCached(this, R.id.view_group_pager_error, RequestErrorView::class.java)
