/*
 * View-receiver accessors for the same six dialog_view_group_root views, using appresourcelib's R
 * ids. Unlike the Activity and Fragment variants, no cast is needed. Every read calls
 * KaceViewUtils.findViewById on the receiver view with the id and expected class.
 */
package kotlinx.android.synthetic.main.dialog_view_group_root.view

import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.airbnb.lottie.LottieAnimationView
import com.dorrefen.foreoasianapp.appresourcelib.R
import com.dorrefen.foreoasianapp.appresourcelib.customview.RequestErrorView
import com.kanyun.kace.KaceViewUtils

import pl.droidsonroids.gif.GifImageView

/**
 * Works on any View, for example an inflated dialog root, because the lookup starts from the
 * receiver rather than an activity or fragment.
 */
public val View.fragment_content: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.fragment_content, LinearLayout::class.java)

public val View.view_stub_content: ViewStub
    get() = KaceViewUtils.findViewById(this, R.id.view_stub_content, ViewStub::class.java)

public val View.view_group_full_screen_loading: FrameLayout
    get() = KaceViewUtils.findViewById(this, R.id.view_group_full_screen_loading,
            FrameLayout::class.java)

public val View.view_gif_animation: GifImageView
    get() = KaceViewUtils.findViewById(this, R.id.view_gif_animation, GifImageView::class.java)

public val View.view_lottie_animation: LottieAnimationView
    get() = KaceViewUtils.findViewById(this, R.id.view_lottie_animation,
            LottieAnimationView::class.java)

public val View.view_group_pager_error: RequestErrorView
    get() = KaceViewUtils.findViewById(this, R.id.view_group_pager_error, RequestErrorView::class.java)
