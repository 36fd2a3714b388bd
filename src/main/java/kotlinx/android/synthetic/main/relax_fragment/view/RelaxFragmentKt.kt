/*
 * Mirrors the relax-layout lookups for an arbitrary View receiver. Each of the seven getters calls
 * KaceViewUtils.findViewById with a commonresourcelib id and the expected class, so code holding
 * only an inflated root view can reach the same widgets without an AndroidExtensionsBase host.
 */
package kotlinx.android.synthetic.main.relax_fragment.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufopanel.widget.UfoRelaxLayout
import com.kanyun.kace.KaceViewUtils

public val View.relaxContainer: ConstraintLayout
    get() = KaceViewUtils.findViewById(this, R.id.relaxContainer, ConstraintLayout::class.java)

public val View.scrollView: NestedScrollView
    get() = KaceViewUtils.findViewById(this, R.id.scrollView, NestedScrollView::class.java)

public val View.descriptionView: TextView
    get() = KaceViewUtils.findViewById(this, R.id.descriptionView, TextView::class.java)

/**
 * Requests the custom UfoRelaxLayout class for the relaxLayout id, matching the Activity and
 * Fragment variant.
 */
public val View.relaxLayout: UfoRelaxLayout
    get() = KaceViewUtils.findViewById(this, R.id.relaxLayout, UfoRelaxLayout::class.java)

public val View.tipCardView: CardView
    get() = KaceViewUtils.findViewById(this, R.id.tipCardView, CardView::class.java)

public val View.buttonGroup: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.buttonGroup, LinearLayout::class.java)

/**
 * With no backing field, every read of start repeats the KaceViewUtils lookup from the receiver.
 */
public val View.start: TextView
    get() = KaceViewUtils.findViewById(this, R.id.start, TextView::class.java)
