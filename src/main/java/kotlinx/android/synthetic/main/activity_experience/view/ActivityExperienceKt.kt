/*
 * Gives any View properties for ten children of one layout. These include the custom RingView and
 * CCBCircleMenuLayout widgets, a CardView, and plain text, image and layout views. Every getter
 * calls KaceViewUtils.findViewById on the receiver with the id and the class to return. These
 * properties store nothing, so each read makes the call again.
 */
package kotlinx.android.synthetic.main.activity_experience.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.CCBCircleMenuLayout
import com.dorrefen.foreoasianapp.widget.RingView
import com.kanyun.kace.KaceViewUtils

/**
 * Other packages also declare a View.topBar property. The import decides which one a caller gets,
 * and importing two of them makes the name ambiguous.
 */
val View.topBar: View
	get() {
		return KaceViewUtils.findViewById(this, R.id.topBar, View::class.java)
	}

val View.rl_active: RelativeLayout
	get() {
		return KaceViewUtils.findViewById(this, R.id.rl_active, RelativeLayout::class.java)
	}

val View.ringview: RingView
	get() {
		return KaceViewUtils.findViewById(this, R.id.ringview, RingView::class.java)
	}

val View.id_menulayout: CCBCircleMenuLayout
	get() {
		return KaceViewUtils.findViewById(this, R.id.id_menulayout, CCBCircleMenuLayout::class.java)
	}

val View.ll_t_sonic: LinearLayout
	get() {
		return KaceViewUtils.findViewById(this, R.id.ll_t_sonic, LinearLayout::class.java)
	}

val View.buttonDelete: ImageView
	get() {
		return KaceViewUtils.findViewById(this, R.id.buttonDelete, ImageView::class.java)
	}

val View.btn_gears: TextView
	get() {
		return KaceViewUtils.findViewById(this, R.id.btn_gears, TextView::class.java)
	}

val View.buttonAdd: ImageView
	get() {
		return KaceViewUtils.findViewById(this, R.id.buttonAdd, ImageView::class.java)
	}

val View.tv_luna3_preference: TextView
	get() {
		return KaceViewUtils.findViewById(this, R.id.tv_luna3_preference, TextView::class.java)
	}

val View.card_save: CardView
	get() {
		return KaceViewUtils.findViewById(this, R.id.card_save, CardView::class.java)
	}
