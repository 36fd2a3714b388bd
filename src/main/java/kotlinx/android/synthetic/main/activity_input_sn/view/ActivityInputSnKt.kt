/*
 * Exposes the same seven activity_input_sn views on any View receiver. Each getter passes the
 * receiver as the search start to KaceViewUtils.findViewById, with the R.id constant and a Class
 * argument matching the declared type.
 */
package kotlinx.android.synthetic.main.activity_input_sn.view

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.roundview.RoundRelativeLayout
import com.kanyun.kace.KaceViewUtils

/**
 * Unlike the other six, topBar returns plain View and needs a cast for any subclass API. Its name
 * matches the Activity-level topBar in the sibling package, so imports decide which one a call
 * uses.
 */
val View.topBar: View
    inline get() = KaceViewUtils.findViewById(this, R.id.topBar, View::class.java)
val View.ll_phone_num: RoundRelativeLayout
    inline get() = KaceViewUtils.findViewById(this, R.id.ll_phone_num, RoundRelativeLayout::class.java)
val View.et_sn: EditText
    inline get() = KaceViewUtils.findViewById(this, R.id.et_sn, EditText::class.java)
val View.card_next: CardView
    inline get() = KaceViewUtils.findViewById(this, R.id.card_next, CardView::class.java)
val View.bottom_find_code_tip: TextView
    inline get() = KaceViewUtils.findViewById(this, R.id.bottom_find_code_tip, TextView::class.java)
val View.iv_gif_show: ImageView
    inline get() = KaceViewUtils.findViewById(this, R.id.iv_gif_show, ImageView::class.java)
val View.tv_input_sn: TextView
    inline get() = KaceViewUtils.findViewById(this, R.id.tv_input_sn, TextView::class.java)
