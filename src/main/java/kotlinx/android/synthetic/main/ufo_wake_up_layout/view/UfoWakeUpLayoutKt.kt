/*
 * Gives any View typed, read-only properties for the views of the ufo_wake_up_layout layout. Each
 * getter passes the receiver, an id from the commonresourcelib R class and the expected view class
 * to KaceViewUtils.findViewById. None of the properties has a backing field, so every read repeats
 * the lookup. The receiver should be the inflated layout, or a view that contains it, for the ids
 * to resolve.
 */
package kotlinx.android.synthetic.main.ufo_wake_up_layout.view

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dorrefen.foreoasianapp.appresourcelib.customview.shapeofview.shapes.BubbleView
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.NumberSeekbarLayout
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufopanel.widget.UfoSelectValueView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.widget.TryNowSegmentLayout
import com.kanyun.kace.KaceViewUtils

val View.wakeUpGroup: ConstraintLayout get() = KaceViewUtils.findViewById(this,R.id.wakeUpGroup,ConstraintLayout::class.java)

val View.wakeUpTime: UfoSelectValueView get() = KaceViewUtils.findViewById(this,R.id.wakeUpTime,UfoSelectValueView::class.java)

val View.wakeupPromptLayout: BubbleView get() = KaceViewUtils.findViewById(this,R.id.wakeupPromptLayout,BubbleView::class.java)

val View.wakeupPrompt: TextView get() = KaceViewUtils.findViewById(this,R.id.wakeupPrompt,TextView::class.java)

/**
 * wakeUpTime above and repeat here have the same UfoSelectValueView type, so swapping their ids
 * would still compile.
 */
val View.repeat: UfoSelectValueView get() = KaceViewUtils.findViewById(this,R.id.repeat,UfoSelectValueView::class.java)

val View.lightIntensity: TryNowSegmentLayout get() = KaceViewUtils.findViewById(this,R.id.lightIntensity,TryNowSegmentLayout::class.java)

val View.durationSeekbar: NumberSeekbarLayout get() = KaceViewUtils.findViewById(this,R.id.durationSeekbar,NumberSeekbarLayout::class.java)
