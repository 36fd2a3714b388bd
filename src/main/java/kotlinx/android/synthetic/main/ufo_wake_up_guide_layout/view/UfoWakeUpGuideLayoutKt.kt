/*
 * These are View-receiver versions of the guide-layout accessors. Each looks up its id beneath the
 * given view through KaceViewUtils, with no cast and no base object.
 */
package kotlinx.android.synthetic.main.ufo_wake_up_guide_layout.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.KaceViewUtils

public inline val View.guideView: LinearLayout get() = KaceViewUtils.findViewById(this, R.id.guideView, LinearLayout::class.java)

public inline val View.switchView: LottieAnimationView get() = KaceViewUtils.findViewById(this, R.id.switchView, LottieAnimationView::class.java)

public inline val View.gotItView: TextView get() = KaceViewUtils.findViewById(this, R.id.gotItView, TextView::class.java)
