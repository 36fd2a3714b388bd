/*
 * Typed accessors for the overlay log layout. Each extension property on View calls
 * KaceViewUtils.findViewById with an id from the app's R class and the expected widget class, and
 * returns the result as that type. No value is stored, so the lookup runs again on every read.
 */
package kotlinx.android.synthetic.main.overlay_log_view.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

public val View.header: RelativeLayout
	get() = KaceViewUtils.findViewById(this, R.id.header, RelativeLayout::class.java)

public val View.close: ImageView
	get() = KaceViewUtils.findViewById(this, R.id.close, ImageView::class.java)

public val View.clear: ImageView
	get() = KaceViewUtils.findViewById(this, R.id.clear, ImageView::class.java)

public val View.to_bottom: ImageView
	get() = KaceViewUtils.findViewById(this, R.id.to_bottom, ImageView::class.java)

public val View.touch_btn: ImageView
	get() = KaceViewUtils.findViewById(this, R.id.touch_btn, ImageView::class.java)

public val View.scroView: ScrollView
	get() = KaceViewUtils.findViewById(this, R.id.scroView, ScrollView::class.java)

public val View.tv_log: TextView
	get() = KaceViewUtils.findViewById(this, R.id.tv_log, TextView::class.java)
