/*
 * Provides the notification layout's icons and texts as View extension properties, for code that
 * holds a root View rather than an Activity or Fragment. Every read of a property calls
 * KaceViewUtils.findViewById, passing the receiver view, the id and the expected class.
 */
package kotlinx.android.synthetic.main.notification_view.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

public val View.notification_large_icon: ImageView
    get() {
        return KaceViewUtils.findViewById(this, R.id.notification_large_icon, ImageView::class.java)
    }

public val View.notification_title: TextView
    get() {
        return KaceViewUtils.findViewById(this, R.id.notification_title, TextView::class.java)
    }

public val View.notification_text: TextView
    get() {
        return KaceViewUtils.findViewById(this, R.id.notification_text, TextView::class.java)
    }

public val View.notification_small_icon: ImageView
    get() {
        return KaceViewUtils.findViewById(this, R.id.notification_small_icon, ImageView::class.java)
    }
