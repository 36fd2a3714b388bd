/*
 * Exposes six views of the upush_notification layout as extension properties on any View. Each
 * property is typed to its widget class and looks its id up in the app's R class through
 * KaceViewUtils.findViewById. No property stores a reference, so every read repeats the lookup
 * from the receiver View.
 */
package kotlinx.android.synthetic.main.upush_notification.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

public val View.`upush_notification1`: RelativeLayout
  get()  = KaceViewUtils.findViewById(this, R.id.upush_notification1, RelativeLayout::class.java)

public val View.`notification_large_icon1`: ImageView
  get()  = KaceViewUtils.findViewById(this, R.id.notification_large_icon1, ImageView::class.java)

public val View.`notification_title`: TextView
  get()  = KaceViewUtils.findViewById(this, R.id.notification_title, TextView::class.java)

public val View.`notification_text`: TextView
  get()  = KaceViewUtils.findViewById(this, R.id.notification_text, TextView::class.java)

public val View.`upush_notification2`: RelativeLayout
  get()  = KaceViewUtils.findViewById(this, R.id.upush_notification2, RelativeLayout::class.java)

public val View.`notification_large_icon2`: ImageView
  get()  = KaceViewUtils.findViewById(this, R.id.notification_large_icon2, ImageView::class.java)
