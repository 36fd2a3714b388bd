/*
 * Exposes the same logistics-process dialog views as extension properties on a plain View, so any
 * View receiver can reach them. Each getter calls KaceViewUtils.findViewById with the receiver,
 * the id and the widget class. No AndroidExtensionsBase cast is involved, so these getters cannot
 * fail on that cast.
 */
package kotlinx.android.synthetic.main.layout_dialog_logistics_process.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.percentlayout.widget.PercentRelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

/**
 * ClassName:      LayoutDialogLogisticsProcessKt
 * PackagePath:    kotlinx.android.synthetic.main.layout_dialog_logistics_process.view
 */

public val View.prl_container: PercentRelativeLayout
    @JvmName(name = "getPrl_container")
    get() {
        // Same id and PercentRelativeLayout class as the Activity and Fragment variants, so both
        // packages agree on the type of prl_container.
        return KaceViewUtils.findViewById<PercentRelativeLayout>(this, R.id.prl_container, PercentRelativeLayout::class.java)
    }

public val View.iv_logistics_logo: ImageView
    @JvmName(name = "getIv_logistics_logo")
    get() {
        return KaceViewUtils.findViewById<ImageView>(this, R.id.iv_logistics_logo, ImageView::class.java)
    }

public val View.tv_logistics_name: TextView
    @JvmName(name = "getTv_logistics_name")
    get() {
        return KaceViewUtils.findViewById<TextView>(this, R.id.tv_logistics_name, TextView::class.java)
    }

public val View.tv_logistics_number: TextView
    @JvmName(name = "getTv_logistics_number")
    get() {
        return KaceViewUtils.findViewById<TextView>(this, R.id.tv_logistics_number, TextView::class.java)
    }

public val View.tv_logistics_order_no: TextView
    @JvmName(name = "getTv_logistics_order_no")
    get() {
        return KaceViewUtils.findViewById<TextView>(this, R.id.tv_logistics_order_no, TextView::class.java)
    }

/**
 * iv_colse keeps the resource id spelling, matching the Activity and Fragment accessors.
 */
public val View.iv_colse: ImageView
    @JvmName(name = "getIv_colse")
    get() {
        return KaceViewUtils.findViewById<ImageView>(this, R.id.iv_colse, ImageView::class.java)
    }

public val View.recyclerview: RecyclerView
    @JvmName(name = "getRecyclerview")
    get() {
        // recyclerview is looked up relative to the receiver View on each read, like every getter
        // in this file.
        return KaceViewUtils.findViewById<RecyclerView>(this, R.id.recyclerview, RecyclerView::class.java)
    }
