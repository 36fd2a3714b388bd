/*
 * Gives any View typed shortcuts to the views of the shoplist_new_warranty_item layout, one
 * extension property per id. No getter has a backing field, so every read calls
 * KaceViewUtils.findViewById again with the receiver, the id from R and the expected class. The
 * receiver should be the item's root view or one of its ancestors. Other packages declare
 * properties with the same names, so the caller's import decides which layout's ids are used.
 */
package kotlinx.android.synthetic.main.shoplist_new_warranty_item.view

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

/**
 * The class argument sets the static type of the result, so it must agree with the widget that the
 * layout puts under this id.
 */
public val View.cb_choose: CheckBox
    get() = KaceViewUtils.findViewById(this, R.id.cb_choose, CheckBox::class.java)

public val View.deploy_tv: TextView
    get() = KaceViewUtils.findViewById(this, R.id.deploy_tv, TextView::class.java)

public val View.rl_image: RelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.rl_image, RelativeLayout::class.java)

public val View.goods_image: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.goods_image, ImageView::class.java)

public val View.goods_name: TextView
    get() = KaceViewUtils.findViewById(this, R.id.goods_name, TextView::class.java)

public val View.ll_goodSkuSmallText: RelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_goodSkuSmallText, RelativeLayout::class.java)

public val View.goodSkuSmallText: TextView
    get() = KaceViewUtils.findViewById(this, R.id.goodSkuSmallText, TextView::class.java)

public val View.reduce_goods_num: TextView
    get() = KaceViewUtils.findViewById(this, R.id.reduce_goods_num, TextView::class.java)

public val View.goods_num: TextView
    get() = KaceViewUtils.findViewById(this, R.id.goods_num, TextView::class.java)

public val View.increase_goods_num: TextView
    get() = KaceViewUtils.findViewById(this, R.id.increase_goods_num, TextView::class.java)

public val View.buy_now: TextView
    get() = KaceViewUtils.findViewById(this, R.id.buy_now, TextView::class.java)

public val View.goods_price: TextView
    get() = KaceViewUtils.findViewById(this, R.id.goods_price, TextView::class.java)
