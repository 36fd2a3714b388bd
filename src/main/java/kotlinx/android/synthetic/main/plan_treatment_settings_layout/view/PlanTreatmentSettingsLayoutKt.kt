/*
 * Gives a plain View typed getters for the same four plan treatment settings ids that the Activity
 * and Fragment file exposes. Each read calls KaceViewUtils.findViewById on the receiver, with no
 * cache. This suits list items and other views that have no AndroidExtensionsBase host.
 */
package kotlinx.android.synthetic.main.plan_treatment_settings_layout.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.dorrefen.foreoapp.faqcare.R
import com.kanyun.kace.KaceViewUtils

/**
 * The same name as the Activity and Fragment planIcon in the sibling package; the receiver type
 * and the import decide which one a call uses.
 */
public inline val View.planIcon: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.planIcon, ImageView::class.java)

public inline val View.planTitle: TextView
    get() = KaceViewUtils.findViewById(this, R.id.planTitle, TextView::class.java)

public inline val View.planDesc: TextView
    get() = KaceViewUtils.findViewById(this, R.id.planDesc, TextView::class.java)

public inline val View.settingsLayout: FrameLayout
    get() = KaceViewUtils.findViewById(this, R.id.settingsLayout, FrameLayout::class.java)
