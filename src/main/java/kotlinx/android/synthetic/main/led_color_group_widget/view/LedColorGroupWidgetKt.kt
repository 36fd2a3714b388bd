/*
 * Gives any View typed properties for the views of the LED color group layout: an image with its
 * outline, plus two zones that each hold a container, a name, a DynamicColorGroup and a
 * description. Each getter passes the receiver, an id from the common resource R and the expected
 * class to KaceViewUtils.findViewById. Nothing is stored here, so every read calls that lookup
 * again.
 */
package kotlinx.android.synthetic.main.led_color_group_widget.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.dorrefen.foreoasianapp.appresourcelib.customview.colorgroup.DynamicColorGroup
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.KaceViewUtils

public val View.ledColorImage: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.ledColorImage, ImageView::class.java)

public val View.outline: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.outline, ImageView::class.java)

/**
 * Zones 1 and 2 use the same four kinds of view and differ only by the suffix on the id. Code that
 * fills one zone can be repeated for the other by switching from 1 to 2.
 */
public val View.zoneColor1: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.zoneColor1, LinearLayout::class.java)

public val View.colorName1: TextView
    get() = KaceViewUtils.findViewById(this, R.id.colorName1, TextView::class.java)

public val View.colorGroup1: DynamicColorGroup
    get() = KaceViewUtils.findViewById(this, R.id.colorGroup1, DynamicColorGroup::class.java)

public val View.colorDesc1: TextView
    get() = KaceViewUtils.findViewById(this, R.id.colorDesc1, TextView::class.java)

public val View.zoneColor2: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.zoneColor2, LinearLayout::class.java)

public val View.colorName2: TextView
    get() = KaceViewUtils.findViewById(this, R.id.colorName2, TextView::class.java)

public val View.colorGroup2: DynamicColorGroup
    get() = KaceViewUtils.findViewById(this, R.id.colorGroup2, DynamicColorGroup::class.java)

public val View.colorDesc2: TextView
    get() = KaceViewUtils.findViewById(this, R.id.colorDesc2, TextView::class.java)
