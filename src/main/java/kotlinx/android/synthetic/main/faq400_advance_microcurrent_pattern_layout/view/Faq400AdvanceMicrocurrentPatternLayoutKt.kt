/*
 * Offers the same six layout views as properties on any View, so code that holds an inflated
 * pattern layout can reach its children without an Activity or Fragment. Each getter calls
 * KaceViewUtils.findViewById with the receiver, the id and the expected class, with no
 * AndroidExtensionsBase cast. The property names match the Activity and Fragment ones in the
 * parent package, so the import decides which receiver applies.
 */
package kotlinx.android.synthetic.main.faq400_advance_microcurrent_pattern_layout.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.KaceViewUtils

public val View.patternNo: TextView
    get() = KaceViewUtils.findViewById(this, R.id.patternNo, TextView::class.java)

public val View.patten: ConstraintLayout
    get() = KaceViewUtils.findViewById(this, R.id.patten, ConstraintLayout::class.java)

public val View.patternName: TextView
    get() = KaceViewUtils.findViewById(this, R.id.patternName, TextView::class.java)

public val View.patternIcon: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.patternIcon, ImageView::class.java)

public val View.patternArrow: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.patternArrow, ImageView::class.java)

public val View.tryNow: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tryNow, TextView::class.java)
