/*
 * Exposes child views of an inflated layout as typed extension properties on View, so code holding
 * the root view can read root.tv_prod_name instead of calling findViewById itself. Each getter
 * passes the receiver, a layout id and the expected class to KaceViewUtils.findViewById. These
 * properties have no backing field, so the lookup runs again on every access and nothing is stored
 * between reads.
 */
package kotlinx.android.synthetic.main.fragment_warranty_info_confirm.view

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

/**
 * Declared as plain View, so any view type carrying this id fits the property type, and callers
 * that need subtype members must cast the result themselves.
 */
public val View.topBar: View
    get() = KaceViewUtils.findViewById(this, R.id.topBar, View::class.java)

public val View.icon_productbg: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.icon_productbg, ImageView::class.java)

public val View.iv_prod_icon: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_prod_icon, ImageView::class.java)

public val View.tv_prod_name: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_prod_name, TextView::class.java)

public val View.tv_prod_sn: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_prod_sn, TextView::class.java)

public val View.tv_prod_buy_time: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_prod_buy_time, TextView::class.java)

public val View.tv_warranty_type: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_warranty_type, TextView::class.java)

public val View.iv_warranty_type: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_warranty_type, ImageView::class.java)

public val View.tv_after_sales_terms: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_after_sales_terms, TextView::class.java)

public val View.tv_prod_time_section: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_prod_time_section, TextView::class.java)

public val View.tv_prod_time_section_10: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_prod_time_section_10, TextView::class.java)

/**
 * The result is typed as Button, so the view with this id in the layout has to be a Button or a
 * subclass of it.
 */
public val View.commit_btn_info: Button
    get() = KaceViewUtils.findViewById(this, R.id.commit_btn_info, Button::class.java)

public val View.manual_input_tv: TextView
    get() = KaceViewUtils.findViewById(this, R.id.manual_input_tv, TextView::class.java)
