/*
 * Gives any View typed properties for the same six recont_to_dialog ids, each resolved by
 * KaceViewUtils.findViewById against the receiver with the expected class. Unlike the Activity and
 * Fragment getters, these need no AndroidExtensionsBase cast, so the children can be reached from
 * any View receiver.
 */
package kotlinx.android.synthetic.main.recont_to_dialog.view

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

public val View.iv_delete: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_delete, ImageView::class.java)

public val View.rl_center: RelativeLayout
  get() = KaceViewUtils.findViewById(this, R.id.rl_center, RelativeLayout::class.java)

public val View.tv_title_content: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_title_content, TextView::class.java)

public val View.tv_content: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_content, TextView::class.java)

public val View.ll_bottom: LinearLayout
  get() = KaceViewUtils.findViewById(this, R.id.ll_bottom, LinearLayout::class.java)

public val View.commit_finish_btn: Button
  get() = KaceViewUtils.findViewById(this, R.id.commit_finish_btn, Button::class.java)
