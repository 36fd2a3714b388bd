/*
 * Extension properties that give code holding a coupon-screen View typed access to its child views
 * by resource id. Each read passes the receiver, the id and the expected class to
 * KaceViewUtils.findViewById. Nothing in this file stores the result, so callers that read a
 * property often may keep it in a local.
 */
package kotlinx.android.synthetic.main.activity_ggk_get_coupon.view

import android.view.View
import android.widget.Button
import android.widget.TextView

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.ResizableImageView
import com.kanyun.kace.KaceViewUtils

/**
 * topBar is typed only as View, so callers need their own cast to use a more specific widget API.
 */
public val View.topBar: View
    get() = KaceViewUtils.findViewById(this, R.id.topBar, View::class.java)

public val View.tv_sn: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_sn, TextView::class.java)

public val View.tv_coupon_name: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_coupon_name, TextView::class.java)

public val View.tv_price_1: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_price_1, TextView::class.java)

public val View.tv_price_2: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_price_2, TextView::class.java)

public val View.iv_icon_coupon: ResizableImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_icon_coupon, ResizableImageView::class.java)

public val View.tv_desc: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_desc, TextView::class.java)

public val View.btn_commit: Button
    get() = KaceViewUtils.findViewById(this, R.id.btn_commit, Button::class.java)
