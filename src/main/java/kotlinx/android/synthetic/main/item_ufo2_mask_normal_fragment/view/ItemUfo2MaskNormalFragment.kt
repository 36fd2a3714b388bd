/*
 * Looks up iv_mask_desc and tv_type_desc inside any View, such as an inflated item, by calling
 * KaceViewUtils.findViewById on every read without any cast.
 */
package kotlinx.android.synthetic.main.item_ufo2_mask_normal_fragment.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

public val View.iv_mask_desc: ImageView
    get() {
        return KaceViewUtils.findViewById(this, R.id.iv_mask_desc, ImageView::class.java)
    }

public val View.tv_type_desc: TextView
    get() {
        return KaceViewUtils.findViewById(this, R.id.tv_type_desc, TextView::class.java)
    }
