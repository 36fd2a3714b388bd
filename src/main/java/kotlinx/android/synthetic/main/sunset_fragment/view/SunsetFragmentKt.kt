/*
 * Gives plain View receivers the same sunset-layout properties as the Activity and Fragment
 * package, with each getter passing the common module's R id and the expected class to
 * KaceViewUtils.findViewById. Nothing is stored between calls, so each read repeats the lookup
 * from the receiver, and no AndroidExtensionsBase host is needed.
 */
package kotlinx.android.synthetic.main.sunset_fragment.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufopanel.widget.UfoSunsetLayout
import com.kanyun.kace.KaceViewUtils

public val View.sunsetContainer: ConstraintLayout
  get() {
    return KaceViewUtils.findViewById(this, R.id.sunsetContainer, ConstraintLayout::class.java)
  }

public val View.scrollView: NestedScrollView
  get() {
    return KaceViewUtils.findViewById(this, R.id.scrollView, NestedScrollView::class.java)
  }

public val View.descriptionView: TextView
  get() {
    return KaceViewUtils.findViewById(this, R.id.descriptionView, TextView::class.java)
  }

/**
 * The widget class comes from the same common resource library whose R supplies the id.
 */
public val View.sunsetLayout: UfoSunsetLayout
  get() {
    return KaceViewUtils.findViewById(this, R.id.sunsetLayout,
        UfoSunsetLayout::class.java)
  }

public val View.tipCardView: CardView
  get() {
    return KaceViewUtils.findViewById(this, R.id.tipCardView, CardView::class.java)
  }

public val View.buttonGroup: LinearLayout
  get() {
    return KaceViewUtils.findViewById(this, R.id.buttonGroup, LinearLayout::class.java)
  }

public val View.start: TextView
  get() {
    return KaceViewUtils.findViewById(this, R.id.start, TextView::class.java)
  }
