/*
 * View-receiver versions of topBar and add_fg: each getter calls KaceViewUtils.findViewById with
 * the receiver, id and expected class.
 */
package kotlinx.android.synthetic.main.activity_refund_order.view

import android.view.View
import android.widget.FrameLayout

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

val View.topBar: View
  get() = KaceViewUtils.findViewById(this, R.id.topBar, View::class.java)

val View.add_fg: FrameLayout
  get() = KaceViewUtils.findViewById(this, R.id.add_fg, FrameLayout::class.java)
