/*
 * Gives any View typed, read-only access to four child views of the mall survey dialog layout.
 * Each getter passes the receiver, an R.id constant and the expected class to
 * KaceViewUtils.findViewById, and runs that lookup again on every read.
 */
package kotlinx.android.synthetic.main.layout_mall_survey_dialog.view

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

public val View.iv_delete: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_delete, ImageView::class.java)

public val View.rl_content: RelativeLayout
  get() = KaceViewUtils.findViewById(this, R.id.rl_content, RelativeLayout::class.java)

public val View.tv_1: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_1, TextView::class.java)

public val View.commit_charm_btn: Button
  get() = KaceViewUtils.findViewById(this, R.id.commit_charm_btn, Button::class.java)
