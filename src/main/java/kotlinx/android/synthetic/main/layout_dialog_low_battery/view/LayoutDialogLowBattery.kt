/*
 * Gives the same three low-battery dialog views as properties on any View.
 * KaceViewUtils.findViewById starts its search from the receiver view, so no Activity, Fragment or
 * AndroidExtensionsBase cast is involved.
 */
package kotlinx.android.synthetic.main.layout_dialog_low_battery.view

import android.view.View
import android.widget.TextView
import androidx.percentlayout.widget.PercentRelativeLayout
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.roundview.RoundLinearLayout
import com.kanyun.kace.KaceViewUtils

val View.prl_container: PercentRelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.prl_container, PercentRelativeLayout::class.java)

val View.tv_submit: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_submit, TextView::class.java)

val View.rll_bottom: RoundLinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.rll_bottom, RoundLinearLayout::class.java)
