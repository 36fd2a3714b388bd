/*
 * View-receiver versions of the same six lookups, using commonresourcelib ids. Each getter
 * resolves the id from the receiver View through KaceViewUtils, passing the expected class. No
 * AndroidExtensionsBase cast is involved, so these work on any View and not just on an Activity or
 * Fragment host.
 */
package kotlinx.android.synthetic.main.faq400_advance_microcurrent_layout.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.LowHighButtonView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.TitleTryView
import com.kanyun.kace.KaceViewUtils

public inline val View.titleView: TitleTryView
  get() = KaceViewUtils.findViewById(this, R.id.titleView, TitleTryView::class.java)

public inline val View.subtitleView: TextView
  get() = KaceViewUtils.findViewById(this, R.id.subtitleView, TextView::class.java)

public inline val View.pattentLayout: LinearLayout
  get() = KaceViewUtils.findViewById(this, R.id.pattentLayout, LinearLayout::class.java)

public inline val View.descriptionView: TextView
  get() = KaceViewUtils.findViewById(this, R.id.descriptionView, TextView::class.java)

/**
 * Requests the plain View class, so no narrower type is returned for this id.
 */
public inline val View.intensityDivider: View
  get() = KaceViewUtils.findViewById(this, R.id.intensityDivider, View::class.java)

public inline val View.intensity: LowHighButtonView
  get() = KaceViewUtils.findViewById(this, R.id.intensity, LowHighButtonView::class.java)
