/*
 * Lets any View look up its tv_select child as a TextView, repeating the lookup on every read.
 */
package kotlinx.android.synthetic.main.fragment_list_product.view

import android.view.View
import android.widget.TextView
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

public val View.tv_select: TextView
  inline get() = KaceViewUtils.findViewById(this, R.id.tv_select, TextView::class.java)
