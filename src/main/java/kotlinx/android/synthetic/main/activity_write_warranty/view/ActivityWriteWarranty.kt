/*
 * View extensions for the warranty screen's top bar and add_fg container, found by id under the
 * receiver View.
 */
package kotlinx.android.synthetic.main.activity_write_warranty.view

import android.view.View
import android.widget.FrameLayout

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

val View.topBar: View get() = KaceViewUtils.findViewById(this, R.id.topBar, View::class.java)

val View.add_fg: FrameLayout get() = KaceViewUtils.findViewById(this, R.id.add_fg, FrameLayout::class.java)
