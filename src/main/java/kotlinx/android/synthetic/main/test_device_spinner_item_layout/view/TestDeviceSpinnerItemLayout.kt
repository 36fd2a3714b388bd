/*
 * Reads the imageView and textView children of the spinner item layout from a View by id and
 * expected class through KaceViewUtils, on every access.
 */
package kotlinx.android.synthetic.main.test_device_spinner_item_layout.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.KaceViewUtils

internal val View.imageView: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.imageView, ImageView::class.java)

internal val View.textView: TextView
    get() = KaceViewUtils.findViewById(this, R.id.textView, TextView::class.java)
