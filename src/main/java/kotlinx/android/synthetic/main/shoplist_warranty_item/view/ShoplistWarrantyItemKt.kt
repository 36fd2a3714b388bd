/*
 * Gives any View typed shortcuts to the views of the shoplist_warranty_item layout, using the same
 * names as the Activity and Fragment package. Here the lookup runs under the receiver view through
 * KaceViewUtils.findViewById, with no AndroidExtensionsBase cast. That suits item views that have
 * no Activity or Fragment as receiver.
 */
package kotlinx.android.synthetic.main.shoplist_warranty_item.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

/**
 * These names match those in the new-warranty view package, so the caller's import picks which
 * layout's ids are looked up.
 */
public val View.cardv_ulike_item: RelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.cardv_ulike_item, RelativeLayout::class.java)

public val View.details_ll: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.details_ll, LinearLayout::class.java)

public val View.goods_image: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.goods_image, ImageView::class.java)

public val View.goods_name: TextView
    get() = KaceViewUtils.findViewById(this, R.id.goods_name, TextView::class.java)

public val View.goods_price: TextView
    get() = KaceViewUtils.findViewById(this, R.id.goods_price, TextView::class.java)

public val View.rl_addToCar: RelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.rl_addToCar, RelativeLayout::class.java)

public val View.add_to_shopcar: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.add_to_shopcar, ImageView::class.java)
