/*
 * Gives any View typed properties for the same item_warranty_relation_list ids, for use on an
 * inflated item view. Each getter hands the receiver, the id and the widget class to
 * KaceViewUtils.findViewById. There is no AndroidExtensionsBase cast, so the receiver needs no
 * extra interface.
 */
package kotlinx.android.synthetic.main.item_warranty_relation_list.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

/**
 * The receiver view is passed as the search root. The id and class match the card_layout getter
 * for Activity and Fragment in the sibling package.
 */
public val View.card_layout: RelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.card_layout, RelativeLayout::class.java)

public val View.ll_warranty: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_warranty, LinearLayout::class.java)

public val View.rl_image: RelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.rl_image, RelativeLayout::class.java)

public val View.goods_image: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.goods_image, ImageView::class.java)

public val View.device_name: TextView
    get() = KaceViewUtils.findViewById(this, R.id.device_name, TextView::class.java)

public val View.warranty_type_ll: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.warranty_type_ll, LinearLayout::class.java)

public val View.warranty_type: TextView
    get() = KaceViewUtils.findViewById(this, R.id.warranty_type, TextView::class.java)

public val View.warranty_date: TextView
    get() = KaceViewUtils.findViewById(this, R.id.warranty_date, TextView::class.java)

public val View.warranty_status: TextView
    get() = KaceViewUtils.findViewById(this, R.id.warranty_status, TextView::class.java)

public val View.warranty_dec: TextView
    get() = KaceViewUtils.findViewById(this, R.id.warranty_dec, TextView::class.java)

/**
 * Each read calls the helper again. Callers that read the same view many times in a row can hold
 * the result in a local variable.
 */
public val View.watch_info_warranty: TextView
    get() = KaceViewUtils.findViewById(this, R.id.watch_info_warranty, TextView::class.java)
