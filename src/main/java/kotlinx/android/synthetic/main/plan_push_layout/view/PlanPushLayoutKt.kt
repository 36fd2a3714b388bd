/*
 * Gives any inflated View typed access to the push layout's five child views, each getter calling
 * KaceViewUtils.findViewById with this View as the search root on every read, so no Activity or
 * Fragment base type is required.
 */
package kotlinx.android.synthetic.main.plan_push_layout.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrefen.foreoapp.faqcare.R
import com.kanyun.kace.KaceViewUtils

val View.pushRoot: ConstraintLayout
  get() = KaceViewUtils.findViewById(this, R.id.pushRoot, ConstraintLayout::class.java)

val View.pushBg: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.pushBg, ImageView::class.java)

val View.icon: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.icon, ImageView::class.java)

val View.title: TextView
  get() = KaceViewUtils.findViewById(this, R.id.title, TextView::class.java)

val View.description: TextView
  get() = KaceViewUtils.findViewById(this, R.id.description, TextView::class.java)
