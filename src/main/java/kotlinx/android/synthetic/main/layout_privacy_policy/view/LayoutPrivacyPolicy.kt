/*
 * Gives any View typed getters for the same five ids, so views inflated from this layout can be
 * read without an Activity or Fragment. Each getter searches the receiver view's hierarchy through
 * KaceViewUtils.findViewById, and nothing is kept between calls.
 */
package kotlinx.android.synthetic.main.layout_privacy_policy.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

public val View.tv_privacy_title: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_privacy_title, TextView::class.java)

public val View.tv_privacy_description: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_privacy_description, TextView::class.java)

public val View.ll_btn: LinearLayout
  get() = KaceViewUtils.findViewById(this, R.id.ll_btn, LinearLayout::class.java)

public val View.tv_disagree_privacy: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_disagree_privacy, TextView::class.java)

public val View.tv_agree_privacy: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_agree_privacy, TextView::class.java)
