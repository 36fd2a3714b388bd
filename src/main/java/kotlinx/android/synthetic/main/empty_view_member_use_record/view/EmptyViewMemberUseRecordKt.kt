/*
 * Lets any View fetch its tv_desc TextView by resource id through KaceViewUtils.findViewById.
 */
package kotlinx.android.synthetic.main.empty_view_member_use_record.view

import android.view.View
import android.widget.TextView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

public val View.tv_desc: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_desc, TextView::class.java)
