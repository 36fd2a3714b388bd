/*
 * Provides the minus/plus value view's child views as properties on any View, such as an inflated
 * copy of the layout or a parent that contains it. Each getter looks up the id under its receiver
 * through KaceViewUtils.findViewById and returns the typed result. Nothing is kept between reads.
 */
package kotlinx.android.synthetic.main.minus_plus_value_view.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.KaceViewUtils

public val View.root: ConstraintLayout
    get() = KaceViewUtils.findViewById(this, R.id.root, ConstraintLayout::class.java)

public val View.name: TextView
    get() = KaceViewUtils.findViewById(this, R.id.name, TextView::class.java)

public val View.valueLayout: ConstraintLayout
    get() = KaceViewUtils.findViewById(this, R.id.valueLayout, ConstraintLayout::class.java)

public val View.minusButton: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.minusButton, ImageView::class.java)

public val View.currentValue: AppCompatTextView
    get() = KaceViewUtils.findViewById(this, R.id.currentValue, AppCompatTextView::class.java)

public val View.plusButton: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.plusButton, ImageView::class.java)

/**
 * This resolves the same R.id.planIcon as the Activity and Fragment variants, but the search
 * starts from the given view.
 */
public val View.planIcon: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.planIcon, ImageView::class.java)
