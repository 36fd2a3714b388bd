/*
 * View extensions that look up topBar and add_fg_invoice below the receiver through
 * KaceViewUtils.findViewById on every access, with no caching here.
 */
package kotlinx.android.synthetic.main.activity_invoice.view

import android.view.View
import android.widget.FrameLayout

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

val View.topBar: View
  get() = KaceViewUtils.findViewById(this, R.id.topBar, View::class.java)

val View.add_fg_invoice: FrameLayout
  get() = KaceViewUtils.findViewById(this, R.id.add_fg_invoice, FrameLayout::class.java)
