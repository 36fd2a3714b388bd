/*
 * Gives any View typed properties for the seven views of the step-tip row layout, each calling
 * KaceViewUtils.findViewById on the receiver at every access, with no cast to
 * AndroidExtensionsBase.
 */
package kotlinx.android.synthetic.main.layout_common_device_register_step_tip_rv_item.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.KaceViewUtils

public val View.iv_device_img: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_device_img, ImageView::class.java)

public val View.view_space: View
    get() = KaceViewUtils.findViewById(this, R.id.view_space, View::class.java)

public val View.tv_step_title: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_step_title, TextView::class.java)

public val View.view_split: View
    get() = KaceViewUtils.findViewById(this, R.id.view_split, View::class.java)

/**
 * Same signature and id as View.tv_title in the list-row package, so star-importing both packages
 * makes tv_title ambiguous.
 */
public val View.tv_title: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_title, TextView::class.java)

public val View.tv_desc: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_desc, TextView::class.java)

public val View.tv_subtitle: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_subtitle, TextView::class.java)
