/*
 * Offers the same view ids as extension properties on any View, such as an inflated dialog root,
 * so they can be read without an Activity or Fragment. Each getter calls
 * KaceViewUtils.findViewById with the receiver view, the id and the expected class.
 */
package kotlinx.android.synthetic.main.layout_luna3p_activty_otafinish_dialog.view

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.MyScrollView
import com.kanyun.kace.KaceViewUtils

/**
 * Because these getters are public and inline, the lookup call is placed directly at every use
 * site.
 */
public inline val View.rl_center: RelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.rl_center, RelativeLayout::class.java)

public inline val View.sv_content: MyScrollView
    get() = KaceViewUtils.findViewById(this, R.id.sv_content, MyScrollView::class.java)

public inline val View.tv_title_content: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_title_content, TextView::class.java)

public inline val View.finish_by_ota_img: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.finish_by_ota_img, ImageView::class.java)

public inline val View.commit_finish_btn: Button
    get() = KaceViewUtils.findViewById(this, R.id.commit_finish_btn, Button::class.java)
