/*
 * These are the View-based counterparts of the layout_main_guide properties. Each getter looks up
 * its id on the receiver view through KaceViewUtils.findViewById, typed by the given class.
 */
package kotlinx.android.synthetic.main.layout_main_guide.view

import android.view.View
import android.widget.RelativeLayout
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.RoundedButton
import com.kanyun.kace.KaceViewUtils

public inline val View.rl_top: RelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.rl_top, RelativeLayout::class.java)

public inline val View.rb_done: RoundedButton
    get() = KaceViewUtils.findViewById(this, R.id.rb_done, RoundedButton::class.java)
