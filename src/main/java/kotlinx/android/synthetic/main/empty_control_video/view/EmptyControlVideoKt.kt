/*
 * Provides the same three views as the Activity and Fragment variant, but on any View receiver,
 * via KaceViewUtils.findViewById with no cache, so each property read performs a fresh lookup.
 */
package kotlinx.android.synthetic.main.empty_control_video.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

public val View.surface_container: FrameLayout
    get() = KaceViewUtils.findViewById(this, R.id.surface_container, FrameLayout::class.java)

public val View.thumb: RelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.thumb, RelativeLayout::class.java)

public val View.thumbImage: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.thumbImage, ImageView::class.java)
