/*
 * Provides the same six views as View extensions for code that holds a root View. Each is resolved
 * by KaceViewUtils.findViewById with the receiver as the search root, and the ids come from the
 * same R class as the Activity and Fragment getters for name_title_view.
 */
package kotlinx.android.synthetic.main.name_title_view.view

import android.view.View
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.KaceViewUtils

public val View.icon: ImageView
    get() {
        return KaceViewUtils.findViewById(this, R.id.icon, ImageView::class.java)
    }

public val View.title: TextView
    get() {
        return KaceViewUtils.findViewById(this, R.id.title, TextView::class.java)
    }

public val View.tipIcon: ImageView
    get() {
        return KaceViewUtils.findViewById(this, R.id.tipIcon, ImageView::class.java)
    }

public val View.tryIcon: ImageView
    get() {
        return KaceViewUtils.findViewById(this, R.id.tryIcon, ImageView::class.java)
    }

public val View.tryNow: TextView
    get() {
        return KaceViewUtils.findViewById(this, R.id.tryNow, TextView::class.java)
    }

public val View.switchView: Switch
    get() {
        return KaceViewUtils.findViewById(this, R.id.switchView, Switch::class.java)
    }
