/*
 * Exposes the custom_day layout's today_background, selected_background, date and maker children
 * as extension properties on any View. Each getter calls KaceViewUtils.findViewById with the
 * receiver, the resource id and the expected class, and nothing in this file stores the result.
 */
package kotlinx.android.synthetic.main.custom_day.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

/**
 * The receiver serves as the search root, so call this on the inflated custom_day view or a parent
 * that contains it.
 */
public inline val View.today_background: View
    get() {
        return KaceViewUtils.findViewById(this, R.id.today_background, View::class.java)
    }

public inline val View.selected_background: View
    get() {
        return KaceViewUtils.findViewById(this, R.id.selected_background, View::class.java)
    }

public inline val View.date: TextView
    get() {
        return KaceViewUtils.findViewById(this, R.id.date, TextView::class.java)
    }

public inline val View.maker: ImageView
    get() {
        return KaceViewUtils.findViewById(this, R.id.maker, ImageView::class.java)
    }
