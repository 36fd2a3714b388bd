/*
 * Offers planGroup and flagGroup on any View; each access calls KaceViewUtils.findViewById from
 * that view with the id and expected widget class.
 */
package kotlinx.android.synthetic.main.selected_your_plan_layout.view

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.dorrefen.foreoapp.faqcare.R
import com.kanyun.kace.KaceViewUtils

public val View.planGroup: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.planGroup, LinearLayout::class.java)

public val View.flagGroup: FrameLayout
    get() = KaceViewUtils.findViewById(this, R.id.flagGroup, FrameLayout::class.java)
