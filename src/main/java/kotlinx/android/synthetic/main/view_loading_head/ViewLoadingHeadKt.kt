/*
 * Gives Activity and Fragment a gif_header_loading property typed as GifImageView, both delegating
 * to one private lookup that names that expected class.
 */
package kotlinx.android.synthetic.main.view_loading_head

import android.app.Activity

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

import pl.droidsonroids.gif.GifImageView

private inline val AndroidExtensionsBase.gif_header_loading: GifImageView
    get() = findViewByIdCached(this, R.id.gif_header_loading, GifImageView::class.java)

public val Activity.gif_header_loading: GifImageView
    @JvmName(name = "getGif_header_loading")
    get() = (this as AndroidExtensionsBase).gif_header_loading

/**
 * This getter stays non-inline because a public inline getter could not call the private inline
 * helper.
 */
public val Fragment.gif_header_loading: GifImageView
    @JvmName(name = "getGif_header_loading")
    get() = (this as AndroidExtensionsBase).gif_header_loading
