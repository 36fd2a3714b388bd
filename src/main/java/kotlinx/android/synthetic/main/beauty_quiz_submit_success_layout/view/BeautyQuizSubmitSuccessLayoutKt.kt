/*
 * Lets code holding a View inflated from the quiz submit success layout read its animation, title,
 * description and return button directly. Each access runs KaceViewUtils.findViewById with the id
 * and class, and the receiver needs no cast.
 */
package kotlinx.android.synthetic.main.beauty_quiz_submit_success_layout.view

import android.view.View
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.dorrefen.foreoasianapp.appresourcelib.R
import com.kanyun.kace.KaceViewUtils

val View.completedAnimation: LottieAnimationView
  get() = KaceViewUtils.findViewById(this, R.id.completedAnimation, LottieAnimationView::class.java)

val View.title: TextView
  get() = KaceViewUtils.findViewById(this, R.id.title, TextView::class.java)

val View.description: TextView
  get() = KaceViewUtils.findViewById(this, R.id.description, TextView::class.java)

val View.returnButton: TextView
  get() = KaceViewUtils.findViewById(this, R.id.returnButton, TextView::class.java)
