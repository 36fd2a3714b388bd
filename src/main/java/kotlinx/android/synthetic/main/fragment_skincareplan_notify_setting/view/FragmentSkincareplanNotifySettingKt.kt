/*
 * Exposes the views of the skincare plan notify settings layout as extension properties on any
 * View, so code holding that layout's root can read the top bar, sound toggle and three wheel
 * pickers by name. The getters store nothing, so each read repeats the lookup by id and class
 * through KaceViewUtils.
 */
package kotlinx.android.synthetic.main.fragment_skincareplan_notify_setting.view

import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.contrarywind.view.WheelView
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

val View.topBar: View
  get() = KaceViewUtils.findViewById(this, R.id.topBar, View::class.java)

val View.rl_sound_control: RelativeLayout
  get() = KaceViewUtils.findViewById(this, R.id.rl_sound_control,
      RelativeLayout::class.java)

val View.cb_sound_control: CheckBox
  get() = KaceViewUtils.findViewById(this, R.id.cb_sound_control, CheckBox::class.java)

val View.optionspicker: LinearLayout
  get() = KaceViewUtils.findViewById(this, R.id.optionspicker, LinearLayout::class.java)

val View.wheelView1: WheelView
  get() = KaceViewUtils.findViewById(this, R.id.wheelView1, WheelView::class.java)

val View.wheelView2: WheelView
  get() = KaceViewUtils.findViewById(this, R.id.wheelView2, WheelView::class.java)

val View.wheelView3: WheelView
  get() = KaceViewUtils.findViewById(this, R.id.wheelView3, WheelView::class.java)
