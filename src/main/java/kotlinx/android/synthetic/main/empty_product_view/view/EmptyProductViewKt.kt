/*
 * Looks up the same ImageView under any View, repeating the uncached search on every read.
 */
package kotlinx.android.synthetic.main.empty_product_view.view

import android.view.View
import android.widget.ImageView
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

public val View.ivEmpty: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.ivEmpty, ImageView::class.java)
