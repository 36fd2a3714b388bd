/*
 * Looks up the no-network container and its label by resource id, typed as RelativeLayout and
 * TextView. The Activity and Fragment forms cast their receiver to AndroidExtensionsBase. They
 * then pass that same object to findViewByIdCached as both receiver and first argument, so each
 * lookup runs against the host that called it.
 */
package kotlinx.android.synthetic.main.no_network_view

import android.app.Activity
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

private fun AndroidExtensionsBase.getNo_network_view(): RelativeLayout {
    return findViewByIdCached(this, R.id.no_network_view, RelativeLayout::class.java)
}

public fun Activity.getNo_network_view(): RelativeLayout {
    // This cast throws ClassCastException unless the Activity implements AndroidExtensionsBase, so
    // only such activities can call this getter.
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.no_network_view, RelativeLayout::class.java)
}

public fun Fragment.getNo_network_view(): RelativeLayout {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.no_network_view, RelativeLayout::class.java)
}

private fun AndroidExtensionsBase.getNo_network_view_tv(): TextView {
    return findViewByIdCached(this, R.id.no_network_view_tv, TextView::class.java)
}

public fun Activity.getNo_network_view_tv(): TextView {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.no_network_view_tv, TextView::class.java)
}

public fun Fragment.getNo_network_view_tv(): TextView {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.no_network_view_tv, TextView::class.java)
}
