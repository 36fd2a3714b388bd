/*
 * Gives any View properties for its topBar, luna3p_img and next_btn children. Each read calls
 * KaceViewUtils.findViewById on the receiver with the id and the class to return, and these
 * properties store nothing between reads.
 */
package kotlinx.android.synthetic.main.activity_first_setting_temperature.view

import android.view.View
import android.widget.Button
import android.widget.ImageView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

val View.topBar: View
	get() {
		return KaceViewUtils.findViewById(this, R.id.topBar, View::class.java)
	}

val View.luna3p_img: ImageView
	get() {
		return KaceViewUtils.findViewById(this, R.id.luna3p_img, ImageView::class.java)
	}

val View.next_btn: Button
	get() {
		return KaceViewUtils.findViewById(this, R.id.next_btn, Button::class.java)
	}
