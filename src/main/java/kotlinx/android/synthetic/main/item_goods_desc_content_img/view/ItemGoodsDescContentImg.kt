/*
 * Finds the ResizableImageView iv_item under any View through KaceViewUtils.findViewById.
 */
package kotlinx.android.synthetic.main.item_goods_desc_content_img.view

import android.view.View
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.ResizableImageView
import com.kanyun.kace.KaceViewUtils

val View.iv_item: ResizableImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_item, ResizableImageView::class.java)
