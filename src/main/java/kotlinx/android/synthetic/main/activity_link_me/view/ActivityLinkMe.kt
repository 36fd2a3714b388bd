/*
 * Exposes child views of a layout as read-only extension properties on any View, each calling
 * KaceViewUtils.findViewById with an id from the app's R class and the expected widget class.
 * Every read performs the lookup again, since nothing here stores the result.
 */
package kotlinx.android.synthetic.main.activity_link_me.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.kanyun.kace.KaceViewUtils

val View.ll_root: LinearLayout
    get() = KaceViewUtils.findViewById(this, com.dorrefen.foreoasianapp.R.id.ll_root, LinearLayout::class.java)
/**
 * topBar is typed as plain View, so callers must cast it themselves to reach any widget-specific
 * API.
 */
val View.topBar: View
    get() = KaceViewUtils.findViewById(this, com.dorrefen.foreoasianapp.R.id.topBar, View::class.java)
val View.tv_tip: TextView
    get() = KaceViewUtils.findViewById(this, com.dorrefen.foreoasianapp.R.id.tv_tip, TextView::class.java)
val View.ll_content: LinearLayout
    get() = KaceViewUtils.findViewById(this, com.dorrefen.foreoasianapp.R.id.ll_content, LinearLayout::class.java)
val View.tv_online_consulting: TextView
    get() = KaceViewUtils.findViewById(this, com.dorrefen.foreoasianapp.R.id.tv_online_consulting, TextView::class.java)
val View.tv_phone: TextView
    get() = KaceViewUtils.findViewById(this, com.dorrefen.foreoasianapp.R.id.tv_phone, TextView::class.java)
val View.tv_email: TextView
    get() = KaceViewUtils.findViewById(this, com.dorrefen.foreoasianapp.R.id.tv_email, TextView::class.java)
