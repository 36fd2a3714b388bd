/*
 * Gives any View the topBar and add_fg_order properties. Neither getter has a backing field, so
 * every read calls KaceViewUtils.findViewById again with the id and class.
 */
package kotlinx.android.synthetic.main.activity_pay_order.view

import android.view.View
import android.widget.FrameLayout
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

public val View.topBar: View
    get() {
        return KaceViewUtils.findViewById(this, R.id.topBar, View::class.java)
    }

public val View.add_fg_order: FrameLayout
    get() {
        return KaceViewUtils.findViewById(this, R.id.add_fg_order, FrameLayout::class.java)
    }
