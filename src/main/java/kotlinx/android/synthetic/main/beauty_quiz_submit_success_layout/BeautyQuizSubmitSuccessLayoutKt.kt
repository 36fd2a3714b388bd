/*
 * Gives activities and fragments typed access to the completion animation, title, description and
 * return button of the quiz submit success layout. Each public property casts its receiver to
 * AndroidExtensionsBase and asks it for the view by resource id and class. A host that does not
 * implement that interface therefore throws ClassCastException on the first read. The private
 * variants on AndroidExtensionsBase do the same lookup without the cast.
 */
package kotlinx.android.synthetic.main.beauty_quiz_submit_success_layout

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.dorrefen.foreoasianapp.appresourcelib.R
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.completedAnimation: LottieAnimationView
  get() = findViewByIdCached(this, R.id.completedAnimation, LottieAnimationView::class.java)

// Activities and fragments implementing AndroidExtensionsBase cache the looked-up views
val Activity.completedAnimation: LottieAnimationView
  get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.completedAnimation, LottieAnimationView::class.java) }

/**
 * Uses the same cast and lookup as the activity variant, so a fragment that does not implement
 * AndroidExtensionsBase fails here on its first read.
 */
val Fragment.completedAnimation: LottieAnimationView
  get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.completedAnimation, LottieAnimationView::class.java) }

/**
 * Shares the title id with the View-based property of the same name in the sibling view package.
 * The two differ only in their receiver and in the lookup call they use.
 */
private val AndroidExtensionsBase.title: TextView
  get() = findViewByIdCached(this, R.id.title, TextView::class.java)

val Activity.title: TextView
  get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.title, TextView::class.java) }

val Fragment.title: TextView
  get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.title, TextView::class.java) }

private val AndroidExtensionsBase.description: TextView
  get() = findViewByIdCached(this, R.id.description, TextView::class.java)

val Activity.description: TextView
  get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.description, TextView::class.java) }

val Fragment.description: TextView
  get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.description, TextView::class.java) }

private val AndroidExtensionsBase.returnButton: TextView
  get() = findViewByIdCached(this, R.id.returnButton, TextView::class.java)

val Activity.returnButton: TextView
  get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.returnButton, TextView::class.java) }

val Fragment.returnButton: TextView
  get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.returnButton, TextView::class.java) }
