/*
 * Reads the same four views as the Activity and Fragment form, but from any View, such as the
 * inflated dialog root. Each getter calls KaceViewUtils.findViewById afresh and holds no state.
 */
package kotlinx.android.synthetic.main.layout_skin_care_notity_permission_dialog.view

import android.view.View
import android.widget.TextView

import androidx.percentlayout.widget.PercentRelativeLayout

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.roundview.RoundLinearLayout
import com.kanyun.kace.KaceViewUtils

/**
 * This lives in the view subpackage, so it does not clash with the Activity form of the same name.
 */
public val View.prl_container: PercentRelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.prl_container, PercentRelativeLayout::class.java)

public val View.rll_bottom: RoundLinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.rll_bottom, RoundLinearLayout::class.java)

public val View.tv_cancel: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_cancel, TextView::class.java)

public val View.tv_tosetting: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_tosetting, TextView::class.java)
