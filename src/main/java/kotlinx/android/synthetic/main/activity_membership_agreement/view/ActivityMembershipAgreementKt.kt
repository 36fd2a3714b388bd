/*
 * View extension functions that find the agreement layout's top bar and text view by id, searching
 * from the receiver through KaceViewUtils.
 */
package kotlinx.android.synthetic.main.activity_membership_agreement.view

import android.view.View
import android.widget.TextView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

fun View.getTopBar() : View {
	 return KaceViewUtils.findViewById(this, R.id.topBar, View::class.java)
}
fun View.getTv_content() : TextView {
	 return KaceViewUtils.findViewById(this, R.id.tv_content, TextView::class.java)
}
