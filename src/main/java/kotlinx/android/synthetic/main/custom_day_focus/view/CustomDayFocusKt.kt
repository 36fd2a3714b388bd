/*
 * Exposes the custom_day_focus layout's today_background, selected_background, date and maker
 * children as extension properties on View. Each getter calls KaceViewUtils.findViewById with the
 * receiver as search root.
 */
package kotlinx.android.synthetic.main.custom_day_focus.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

/**
 * These names repeat those in the custom_day view package, so the package a caller imports decides
 * which property resolves.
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
