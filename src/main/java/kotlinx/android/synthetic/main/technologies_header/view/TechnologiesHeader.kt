/*
 * Reads the image ImageView from any View by id, looking it up again on each property access.
 */
package kotlinx.android.synthetic.main.technologies_header.view

import android.view.View
import android.widget.ImageView

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.KaceViewUtils

internal val View.image: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.image, ImageView::class.java)
