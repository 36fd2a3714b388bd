/*
 * View-based counterparts of the tip layout accessors: given any inflated View, each getter looks
 * up root, tipIcon or tipDesc through KaceViewUtils.findViewById with the expected class and keeps
 * nothing between reads.
 */
package kotlinx.android.synthetic.main.subscription_tip_layout.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dorrefen.foreoapp.faqcare.R
import com.kanyun.kace.KaceViewUtils

public val View.root: ConstraintLayout
    get() = KaceViewUtils.findViewById(this, R.id.root, ConstraintLayout::class.java)

public val View.tipIcon: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.tipIcon, ImageView::class.java)

public val View.tipDesc: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tipDesc, TextView::class.java)
