/*
 * View-scoped lookups for riv and iv_cancle; each read calls KaceViewUtils.findViewById with the
 * receiver as the root and the expected class.
 */
package kotlinx.android.synthetic.main.layout_home_activities_dialog.view

import android.view.View
import android.widget.ImageView

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.ResizableImageView
import com.kanyun.kace.KaceViewUtils

inline val View.riv: ResizableImageView
  get() = KaceViewUtils.findViewById(this, R.id.riv, ResizableImageView::class.java)

inline val View.iv_cancle: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_cancle, ImageView::class.java)
