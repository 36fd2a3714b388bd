/*
 * Looks up the xin_content ResizableImageView beneath a View via KaceViewUtils; the nullable
 * result type requires callers to check for null.
 */
package kotlinx.android.synthetic.main.item_mini3_base.view

import android.view.View

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.ResizableImageView
import com.kanyun.kace.KaceViewUtils

val View.xin_content: ResizableImageView?
    get() = KaceViewUtils.findViewById(this, R.id.xin_content,
        ResizableImageView::class.java)
