/*
 * Extension properties on View that look up the section header's card container and its two text
 * views by resource ID, typed by the class passed to KaceViewUtils.findViewById.
 */
package kotlinx.android.synthetic.main.def_section_head.view

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

public val View.card_view_head: RelativeLayout
  get() = KaceViewUtils.findViewById(this,R.id.card_view_head, RelativeLayout::class.java)

public val View.header: TextView
  get() = KaceViewUtils.findViewById(this,R.id.header, TextView::class.java)

public val View.more: TextView
  get() = KaceViewUtils.findViewById(this,R.id.more, TextView::class.java)
