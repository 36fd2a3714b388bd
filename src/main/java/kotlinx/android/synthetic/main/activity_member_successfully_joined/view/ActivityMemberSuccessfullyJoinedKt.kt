/*
 * Extension functions on View that find the views of the member-joined layout by resource id, with
 * the receiver as the search root. Each function returns the view as the class it declares. Each
 * one calls KaceViewUtils.findViewById, so the receiver must be, or contain, the inflated layout.
 * Nothing in these functions stores the view it finds.
 */
package kotlinx.android.synthetic.main.activity_member_successfully_joined.view

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.ResizableImageView
import com.kanyun.kace.KaceViewUtils

/**
 * The return type is plain View, so a caller that needs a specific widget class must cast the
 * result itself.
 */
fun View.getTopBar() : View {
	 return KaceViewUtils.findViewById(this, R.id.topBar, View::class.java)
}
fun View.getCl_join_successfully() : RelativeLayout {
	 return KaceViewUtils.findViewById(this, R.id.cl_join_successfully, RelativeLayout::class.java)
}
/**
 * The class passed here must match the widget the layout declares for this id. If that widget
 * changes in the layout, this return type must change with it.
 */
fun View.getIv_join_successfully_bg() : ResizableImageView {
	 return KaceViewUtils.findViewById(this, R.id.iv_join_successfully_bg, ResizableImageView::class.java)
}
fun View.getIv_join_successfully_base() : ResizableImageView {
	 return KaceViewUtils.findViewById(this, R.id.iv_join_successfully_base, ResizableImageView::class.java)
}
fun View.getTv_join_successfully_title() : TextView {
	 return KaceViewUtils.findViewById(this, R.id.tv_join_successfully_title, TextView::class.java)
}
fun View.getTv_join_successfully_desc() : TextView {
	 return KaceViewUtils.findViewById(this, R.id.tv_join_successfully_desc, TextView::class.java)
}
fun View.getLl_my_rights() : LinearLayout {
	 return KaceViewUtils.findViewById(this, R.id.ll_my_rights, LinearLayout::class.java)
}
/**
 * Each button is found with its own call, so every getter searches again from the receiver.
 */
fun View.getBtn_shop_goods() : Button {
	 return KaceViewUtils.findViewById(this, R.id.btn_shop_goods, Button::class.java)
}
fun View.getBtn_my_rights() : Button {
	 return KaceViewUtils.findViewById(this, R.id.btn_my_rights, Button::class.java)
}
