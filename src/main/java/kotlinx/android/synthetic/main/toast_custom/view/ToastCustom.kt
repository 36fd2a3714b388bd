/*
 * Exposes the toastRoot and toastMessage views as View extension properties; each getter searches
 * the receiver's hierarchy by id from the resource library's R on every read.
 */
package kotlinx.android.synthetic.main.toast_custom.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.dorrefen.foreoasianapp.appresourcelib.R
import com.kanyun.kace.KaceViewUtils

public val View.toastRoot: LinearLayout
  get() = KaceViewUtils.findViewById(this, R.id.toastRoot, LinearLayout::class.java)

public val View.toastMessage: TextView
  get() = KaceViewUtils.findViewById(this, R.id.toastMessage, TextView::class.java)
