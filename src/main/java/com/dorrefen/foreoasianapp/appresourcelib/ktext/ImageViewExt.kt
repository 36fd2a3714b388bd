/*
 * Loads an image URL into an ImageView through Glide, converting ImageOptions into request options
 * and adding a cross-fade.
 */
package com.dorrefen.foreoasianapp.appresourcelib.ktext

import android.app.Activity
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

fun ImageView.loadImage(
    fragment: Fragment? = null,
    activity: Activity? = null,
    url: String? = null,
    imageOptions: ImageOptions? = null
) {
    // The Glide request is bound to the fragment if given, else the activity, else the view
    // itself, which decides whose lifecycle stops or clears it.
    val requestBuilder = when {
        fragment != null -> Glide.with(fragment)
        activity != null -> Glide.with(activity)
        else -> Glide.with(this)
    }.load(url).apply(requestOptions(imageOptions))

    // The cross-fade lasts 300 ms.
    requestBuilder.transition(
        DrawableTransitionOptions.with(
            DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build()
        )
    ).into(this)
}

private fun requestOptions(imageOptions: ImageOptions?) = RequestOptions().apply {
    // With null options the RequestOptions stay empty, so no transform, placeholder or crop is
    // applied.
    imageOptions?.let {
        // Corners are rounded by cornersRadius with a margin of 0.
        transform(RoundedCornersTransformation(it.cornersRadius, 0))
            .placeholder(it.placeholder)
            .error(it.error)
            .fallback(it.fallback)
        if (it.circleCrop) {
            circleCrop()
        }
    }
}
