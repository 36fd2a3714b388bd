/*
 * Resolves name, buttonGroup, lowButton, hightButton and planIcon from any View receiver via
 * KaceViewUtils.findViewById, with ids from the commonresourcelib R class. No
 * AndroidExtensionsBase cast is made, so these getters work on plain views.
 */
package kotlinx.android.synthetic.main.low_high_button_view.view

import android.view.View
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.TextRadioButton
import com.kanyun.kace.KaceViewUtils

public val View.name: TextView
    get() = KaceViewUtils.findViewById(this, R.id.name, TextView::class.java)

public val View.buttonGroup: RadioGroup
    get() = KaceViewUtils.findViewById(this, R.id.buttonGroup, RadioGroup::class.java)

/**
 * lowButton and hightButton are both typed as TextRadioButton, the custom class from
 * commonresourcelib.
 */
public val View.lowButton: TextRadioButton
    get() = KaceViewUtils.findViewById(this, R.id.lowButton, TextRadioButton::class.java)

public val View.hightButton: TextRadioButton
    get() = KaceViewUtils.findViewById(this, R.id.hightButton, TextRadioButton::class.java)

public val View.planIcon: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.planIcon, ImageView::class.java)
