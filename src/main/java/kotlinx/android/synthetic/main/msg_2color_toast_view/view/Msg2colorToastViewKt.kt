/*
 * Looks up txtContent and add_charm_tv under any View through KaceViewUtils.findViewById, with
 * that View passed as the search root; no cast to AndroidExtensionsBase is involved.
 */
package kotlinx.android.synthetic.main.msg_2color_toast_view.view

import android.view.View
import android.widget.TextView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

public val View.txtContent: TextView
    get() {
        return KaceViewUtils.findViewById(this, R.id.txtContent, TextView::class.java)
    }

public val View.add_charm_tv: TextView
    get() {
        return KaceViewUtils.findViewById(this, R.id.add_charm_tv, TextView::class.java)
    }
