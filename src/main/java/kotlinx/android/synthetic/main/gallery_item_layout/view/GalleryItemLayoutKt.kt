/*
 * Exposes the five gallery_item_layout views as properties on any View, for code holding an
 * inflated item view. Each read calls KaceViewUtils.findViewById with the receiver, the resource
 * id and the widget class, and no cast of the receiver is done.
 */
package kotlinx.android.synthetic.main.gallery_item_layout.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

public inline val View.ll_layout: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_layout, LinearLayout::class.java)

public inline val View.tv_title: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_title, TextView::class.java)

public inline val View.tv_name: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_name, TextView::class.java)

public inline val View.tv_residue_num: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_residue_num, TextView::class.java)

public inline val View.num_danwei: TextView
    get() = KaceViewUtils.findViewById(this, R.id.num_danwei, TextView::class.java)
