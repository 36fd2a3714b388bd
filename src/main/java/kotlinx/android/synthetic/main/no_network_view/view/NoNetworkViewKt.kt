/*
 * Exposes the same two no-network views as read-only properties on any View. Each read hands the
 * receiver view, the id and the expected class to KaceViewUtils.findViewById, with no cast to
 * AndroidExtensionsBase.
 */
package kotlinx.android.synthetic.main.no_network_view.view

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

public val View.no_network_view: RelativeLayout
    get() {
        return KaceViewUtils.findViewById(this, R.id.no_network_view, RelativeLayout::class.java)
    }

public val View.no_network_view_tv: TextView
    get() {
        return KaceViewUtils.findViewById(this, R.id.no_network_view_tv, TextView::class.java)
    }
