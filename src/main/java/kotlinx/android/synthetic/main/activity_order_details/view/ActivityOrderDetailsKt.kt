/*
 * Adds View extension properties that find the topBar and add_fg children of the receiver view by
 * resource id and expected class through KaceViewUtils.
 */
package kotlinx.android.synthetic.main.activity_order_details.view

import android.view.View
import android.widget.FrameLayout
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

public val View.topBar: View
    get() {
        return KaceViewUtils.findViewById(this, R.id.topBar, View::class.java)
    }

public val View.add_fg: FrameLayout
    get() {
        return KaceViewUtils.findViewById(this, R.id.add_fg, FrameLayout::class.java)
    }
