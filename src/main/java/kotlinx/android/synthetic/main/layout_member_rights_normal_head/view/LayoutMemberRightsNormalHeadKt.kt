/*
 * Declares extension properties on View that find four child views of one layout by resource id,
 * typed as ResizableImageView or TextView. Each getter has no backing field, so every read calls
 * KaceViewUtils.findViewById again.
 */
package kotlinx.android.synthetic.main.layout_member_rights_normal_head.view

import android.view.View
import android.widget.TextView
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.ResizableImageView
import com.kanyun.kace.KaceViewUtils

public val View.iv_top_bg: ResizableImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_top_bg, ResizableImageView::class.java)

public val View.tv_title: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_title, TextView::class.java)

public val View.tv_subtitle: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_subtitle, TextView::class.java)

public val View.iv_unlocked_state: ResizableImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_unlocked_state, ResizableImageView::class.java)
