/*
 * Provides the four use-record views as View extensions, looked up with KaceViewUtils.findViewById
 * on the receiver rather than on an Activity or Fragment. No AndroidExtensionsBase cast is
 * involved.
 */
package kotlinx.android.synthetic.main.item_member_member_use_record_layout.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

public val View.`iv_icon`: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_icon, ImageView::class.java)

public val View.`tv_title`: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_title, TextView::class.java)

public val View.`tv_time`: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_time, TextView::class.java)

public val View.`tv_desc`: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_desc, TextView::class.java)
