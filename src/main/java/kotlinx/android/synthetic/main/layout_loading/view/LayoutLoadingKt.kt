/*
 * Exposes four views of a loading layout as extension properties on any View, each getter calling
 * KaceViewUtils.findViewById on the receiver with the view's id and expected class on every read.
 */
package kotlinx.android.synthetic.main.layout_loading.view

import android.view.View
import android.widget.TextView
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils
import pl.droidsonroids.gif.GifImageView

public val View.topBar: View
    @JvmName("getTopBar")
    get() = KaceViewUtils.findViewById(this, R.id.topBar, View::class.java)

public val View.gifImageView: GifImageView
    @JvmName("getGifImageView")
    get() = KaceViewUtils.findViewById(this, R.id.gifImageView, GifImageView::class.java)

public val View.tv_content: TextView
    @JvmName("getTv_content")
    get() = KaceViewUtils.findViewById(this, R.id.tv_content, TextView::class.java)

public val View.tv_bottom_content: TextView
    @JvmName("getTv_bottom_content")
    get() = KaceViewUtils.findViewById(this, R.id.tv_bottom_content, TextView::class.java)
