/*
 * Resolves topBar and add_fg under any View through KaceViewUtils.findViewById, for code that
 * holds a root view instead of an Activity or Fragment.
 */
package kotlinx.android.synthetic.main.activity_charm_value_to_coupon.view

import android.view.View
import android.widget.FrameLayout
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

val View.topBar: View
    get() = KaceViewUtils.findViewById(this, R.id.topBar, View::class.java)

val View.add_fg: FrameLayout
    get() = KaceViewUtils.findViewById(this, R.id.add_fg, FrameLayout::class.java)
