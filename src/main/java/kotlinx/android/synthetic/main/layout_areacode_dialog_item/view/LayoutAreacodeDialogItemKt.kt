/*
 * Gives any View typed getters for the four item widgets. Each read calls
 * KaceViewUtils.findViewById with the receiver, the id and the class.
 */
package kotlinx.android.synthetic.main.layout_areacode_dialog_item.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

/**
 * These getters need no AndroidExtensionsBase receiver, so they work on any View that holds these
 * ids.
 */
public val View.ll_areaCode: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_areaCode, LinearLayout::class.java)

public val View.area_name: TextView
    get() = KaceViewUtils.findViewById(this, R.id.area_name, TextView::class.java)

public val View.area_code: TextView
    get() = KaceViewUtils.findViewById(this, R.id.area_code, TextView::class.java)

public val View.iv_checked: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_checked, ImageView::class.java)
