/*
 * Gives any View typed properties that find the child views of the merchandise item layout by
 * resource id. Each read calls KaceViewUtils.findViewById with the id and the expected widget
 * class. The properties hold no field, so every access repeats the lookup against the receiver
 * view, and code that reads one often may keep it in a local. From Java they are static getters on
 * the class named by the JvmName annotation, taking the view as argument.
 */
@file:JvmName("ItemMerchandiseChildKt")

package kotlinx.android.synthetic.main.item_merchandise_child.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

public val View.img_merchandise_rl: RelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.img_merchandise_rl, RelativeLayout::class.java)

public val View.img_merchandise: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.img_merchandise, ImageView::class.java)

public val View.ll_goods_desc: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_goods_desc, LinearLayout::class.java)

public val View.tv_merchandise_name: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_merchandise_name, TextView::class.java)

public val View.tv_merchandise_count: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_merchandise_count, TextView::class.java)

public val View.tv_merchandise_color: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_merchandise_color, TextView::class.java)

public val View.tv_merchandise_price: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_merchandise_price, TextView::class.java)

public val View.rl_shop_gwp_content: RelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.rl_shop_gwp_content, RelativeLayout::class.java)

/**
 * Typed only as View, so callers need a cast to use any method beyond View's own.
 */
public val View.include: View
    get() = KaceViewUtils.findViewById(this, R.id.include, View::class.java)

public val View.rl_blackcard_gwp_content: RelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.rl_blackcard_gwp_content, RelativeLayout::class.java)

public val View.rl_blackcard_gwp_content_child: View
    get() = KaceViewUtils.findViewById(this, R.id.rl_blackcard_gwp_content_child, View::class.java)
