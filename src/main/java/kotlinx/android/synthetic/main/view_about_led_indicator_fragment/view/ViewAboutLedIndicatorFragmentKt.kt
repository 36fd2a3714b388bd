/*
 * View-receiver versions of the Activity and Fragment getters for the same layout. Each read calls
 * KaceViewUtils.findViewById on the receiver view with no cast to AndroidExtensionsBase, so any
 * view whose tree holds these ids can use them.
 */
package kotlinx.android.synthetic.main.view_about_led_indicator_fragment.view

import android.view.View
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.KaceViewUtils

public val View.lottieView: LottieAnimationView
    inline get() = KaceViewUtils.findViewById(this, R.id.lottieView, LottieAnimationView::class.java)

public val View.labelView: TextView
    inline get() = KaceViewUtils.findViewById(this, R.id.labelView, TextView::class.java)
