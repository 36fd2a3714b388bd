/*
 * Defines typed extension properties on any View that find the cl_item_root ConstraintLayout and
 * the tv_left_title TextView by resource id beneath that View through KaceViewUtils.
 */
package kotlinx.android.synthetic.main.layout_member_center_item_view.view

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

public inline val View.cl_item_root: ConstraintLayout
    get() = KaceViewUtils.findViewById(this, R.id.cl_item_root, ConstraintLayout::class.`java`)

public inline val View.tv_left_title: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_left_title, TextView::class.`java`)
