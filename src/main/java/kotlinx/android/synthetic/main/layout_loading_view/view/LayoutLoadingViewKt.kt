/*
 * Provides loading_view on any View, resolved as a LinearLayout through KaceViewUtils.findViewById
 * on each read.
 */
package kotlinx.android.synthetic.main.layout_loading_view.view

import android.view.View
import android.widget.LinearLayout
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

public val View.loading_view: LinearLayout
    @JvmName("getLoading_view")
    get() = KaceViewUtils.findViewById(this, R.id.loading_view, LinearLayout::class.java)
