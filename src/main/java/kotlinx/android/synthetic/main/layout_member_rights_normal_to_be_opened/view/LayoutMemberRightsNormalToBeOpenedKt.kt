/*
 * Finds iv_to_be_open_img under any View by id; the getter keeps nothing, so each read repeats the
 * KaceViewUtils lookup.
 */
package kotlinx.android.synthetic.main.layout_member_rights_normal_to_be_opened.view

import android.view.View
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.ResizableImageView
import com.kanyun.kace.KaceViewUtils

public val View.iv_to_be_open_img: ResizableImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_to_be_open_img, ResizableImageView::class.java)
