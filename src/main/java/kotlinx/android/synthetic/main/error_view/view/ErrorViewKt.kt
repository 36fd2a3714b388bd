/*
 * The same two error lookups as extensions on any View, resolved by id through KaceViewUtils
 * rather than through an AndroidExtensionsBase host.
 */
package kotlinx.android.synthetic.main.error_view.view

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

public inline val View.error_view: RelativeLayout
  get() = KaceViewUtils.findViewById(this, R.id.error_view, RelativeLayout::class.java)

public inline val View.error_view_tv: TextView
  get() = KaceViewUtils.findViewById(this, R.id.error_view_tv, TextView::class.java)
