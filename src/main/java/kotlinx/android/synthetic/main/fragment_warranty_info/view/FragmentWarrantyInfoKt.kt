/*
 * Typed child-view lookups for the warranty info form, each declared as an extension property on
 * View so it can be read from any inflated view that contains the matching ids. Every getter
 * passes the receiver, a resource id and the expected widget class to KaceViewUtils.findViewById,
 * and nothing is stored, so the search runs again on each read. Callers read these only after the
 * layout is inflated, through the view that holds it.
 */
package kotlinx.android.synthetic.main.fragment_warranty_info.view

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

import org.angmarch.views.NiceSpinner

/**
 * Typed as plain View, so callers get no widget-specific methods without casting it themselves.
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

public val View.pick_date_rl: RelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.pick_date_rl, RelativeLayout::class.java)

public val View.tv_date: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_date, TextView::class.java)

public val View.spinner_rl2: RelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.spinner_rl2, RelativeLayout::class.java)

public val View.ll_nice_spinner: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_nice_spinner, LinearLayout::class.java)

/**
 * The expected class is the NiceSpinner widget from org.angmarch.views, so the id must belong to
 * that spinner type in the layout.
 */
public val View.nice_spinner: NiceSpinner
    get() = KaceViewUtils.findViewById(this, R.id.nice_spinner, NiceSpinner::class.java)

/**
 * Returns the RecyclerView itself; its adapter and layout manager are not set here.
 */
public val View.result_image_rv: RecyclerView
    get() = KaceViewUtils.findViewById(this, R.id.result_image_rv, RecyclerView::class.java)

public val View.commit_btn_warranty: Button
    get() = KaceViewUtils.findViewById(this, R.id.commit_btn_warranty, Button::class.java)
