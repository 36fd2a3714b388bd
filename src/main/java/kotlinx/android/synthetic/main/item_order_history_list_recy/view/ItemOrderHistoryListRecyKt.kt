/*
 * Gives any View typed access, by resource id, to the same order history list item children that
 * the Activity and Fragment properties expose, for use on an item's own view. Each inline getter
 * calls KaceViewUtils.findViewById again on every read and keeps nothing. The property names match
 * the Activity and Fragment ones, so which one a caller gets depends on its imports and receiver
 * type.
 */
package kotlinx.android.synthetic.main.item_order_history_list_recy.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

public val View.ll_container: CardView
    public inline get() {
        return KaceViewUtils.findViewById(this, R.id.ll_container, CardView::class.java)
    }


public val View.tv_left_t1: TextView
    public inline get() {
        return KaceViewUtils.findViewById(this, R.id.tv_left_t1, TextView::class.java)
    }


public val View.tv_left_t2: TextView
    public inline get() {
        return KaceViewUtils.findViewById(this, R.id.tv_left_t2, TextView::class.java)
    }


public val View.iv_line: ImageView
    public inline get() {
        return KaceViewUtils.findViewById(this, R.id.iv_line, ImageView::class.java)
    }


public val View.iv_status_icon: ImageView
    public inline get() {
        return KaceViewUtils.findViewById(this, R.id.iv_status_icon, ImageView::class.java)
    }


public val View.tv_right_status: TextView
    public inline get() {
        return KaceViewUtils.findViewById(this, R.id.tv_right_status, TextView::class.java)
    }


public val View.tv_right_status_desc: TextView
    public inline get() {
        return KaceViewUtils.findViewById(this, R.id.tv_right_status_desc, TextView::class.java)
    }
