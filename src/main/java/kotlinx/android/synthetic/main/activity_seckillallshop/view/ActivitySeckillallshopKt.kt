/*
 * Exposes add_fg as a FrameLayout property on any View, found from that view by its resource id.
 */
package kotlinx.android.synthetic.main.activity_seckillallshop.view

import android.view.View
import android.widget.FrameLayout

import com.kanyun.kace.KaceViewUtils

public val View.add_fg: FrameLayout
    get() = KaceViewUtils.findViewById(this, com.dorrefen.foreoasianapp.R.id.add_fg, FrameLayout::class.java)
