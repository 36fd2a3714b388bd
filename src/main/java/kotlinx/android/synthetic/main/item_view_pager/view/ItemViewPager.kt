/*
 * Looks up the same seven views inside a given View, such as an inflated item, for code that has
 * no Activity or Fragment host. Each getter calls KaceViewUtils.findViewById with the receiver,
 * the id and the widget class on every read, without any cast.
 */
package kotlinx.android.synthetic.main.item_view_pager.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

/**
 * Each read calls findViewById again, so keep the result in a local when it is used several times.
 */
public val View.ll_item_vp: LinearLayout
    get() {
        return KaceViewUtils.findViewById(this, R.id.ll_item_vp, LinearLayout::class.java)
    }

public val View.tv_durationIcon: TextView
    get() {
        return KaceViewUtils.findViewById(this, R.id.tv_durationIcon, TextView::class.java)
    }

public val View.modeName_tv: TextView
    get() {
        return KaceViewUtils.findViewById(this, R.id.modeName_tv, TextView::class.java)
    }

public val View.durationIcon_img: ImageView
    get() {
        return KaceViewUtils.findViewById(this, R.id.durationIcon_img, ImageView::class.java)
    }

public val View.durationTxt_tv: TextView
    get() {
        return KaceViewUtils.findViewById(this, R.id.durationTxt_tv, TextView::class.java)
    }

public val View.modeDesc_tv: TextView
    get() {
        return KaceViewUtils.findViewById(this, R.id.modeDesc_tv, TextView::class.java)
    }

public val View.modeImg_img: ImageView
    get() {
        return KaceViewUtils.findViewById(this, R.id.modeImg_img, ImageView::class.java)
    }
