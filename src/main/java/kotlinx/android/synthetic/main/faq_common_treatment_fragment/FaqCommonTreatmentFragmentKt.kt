/*
 * Exposes twelve typed views of the common treatment layout to any Activity or Fragment that
 * implements AndroidExtensionsBase, using ids from the commonresourcelib R class. For each id
 * there is one public inline getter per receiver type. Each one casts the receiver, then calls
 * findViewByIdCached on it with the same receiver, the id and a class object matching the getter's
 * declared return type. Nothing is stored in these declarations, so every property read repeats
 * the call.
 */
package kotlinx.android.synthetic.main.faq_common_treatment_fragment

import android.app.Activity
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieAnimationView
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.customview.progress.ColorsArcProgressBar
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Kotlin forbids public inline getters from touching private declarations, which is why the public
 * getters below spell out the same call rather than using this property.
 */
private val AndroidExtensionsBase.button_statu_treatment: TextView
  get() = findViewByIdCached(this, R.id.button_statu_treatment, TextView::class.java)

public val Activity.button_statu_treatment: TextView
  inline get() {
    val v = this
    // Fails with ClassCastException for an Activity that does not implement AndroidExtensionsBase.
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.button_statu_treatment, TextView::class.java)
  }

public val Fragment.button_statu_treatment: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.button_statu_treatment, TextView::class.java)
  }

private val AndroidExtensionsBase.currentTime: TextView
  get() = findViewByIdCached(this, R.id.currentTime, TextView::class.java)

public val Activity.currentTime: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    // Example: for an Activity act that implements AndroidExtensionsBase, this is
    // act.findViewByIdCached(act, R.id.currentTime, TextView::class.java).
    return receiver.findViewByIdCached(receiver, R.id.currentTime, TextView::class.java)
  }

public val Fragment.currentTime: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.currentTime, TextView::class.java)
  }

private val AndroidExtensionsBase.currentTitle: TextView
  get() = findViewByIdCached(this, R.id.currentTitle, TextView::class.java)

public val Activity.currentTitle: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.currentTitle, TextView::class.java)
  }

/**
 * The Fragment variant has the same name as the Activity one, and the compiler picks between them
 * by the receiver's static type.
 */
public val Fragment.currentTitle: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.currentTitle, TextView::class.java)
  }

/**
 * Typed as the Lottie library's LottieAnimationView, so callers reach its animation methods
 * without casting.
 */
private val AndroidExtensionsBase.ivImageView: LottieAnimationView
  get() = findViewByIdCached(this, R.id.ivImageView, LottieAnimationView::class.java)

public val Activity.ivImageView: LottieAnimationView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.ivImageView, LottieAnimationView::class.java)
  }

public val Fragment.ivImageView: LottieAnimationView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.ivImageView, LottieAnimationView::class.java)
  }

/**
 * Changing this view's type means changing both the declared type and the class argument in all
 * three getters for ivTextImageView.
 */
private val AndroidExtensionsBase.ivTextImageView: AppCompatImageView
  get() = findViewByIdCached(this, R.id.ivTextImageView, AppCompatImageView::class.java)

public val Activity.ivTextImageView: AppCompatImageView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.ivTextImageView, AppCompatImageView::class.java)
  }

public val Fragment.ivTextImageView: AppCompatImageView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    // The inline body is compiled into each calling Fragment, so edits here need those callers
    // rebuilt.
    return receiver.findViewByIdCached(receiver, R.id.ivTextImageView, AppCompatImageView::class.java)
  }

private val AndroidExtensionsBase.layout_treatment: ConstraintLayout
  get() = findViewByIdCached(this, R.id.layout_treatment, ConstraintLayout::class.java)

public val Activity.layout_treatment: ConstraintLayout
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.layout_treatment, ConstraintLayout::class.java)
  }

public val Fragment.layout_treatment: ConstraintLayout
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.layout_treatment, ConstraintLayout::class.java)
  }

private val AndroidExtensionsBase.noticeViewPager2: ViewPager2
  get() = findViewByIdCached(this, R.id.noticeViewPager2, ViewPager2::class.java)

/**
 * Each read of noticeViewPager2 runs the cast and the findViewByIdCached call again, and no
 * reference to the result is kept here.
 */
public val Activity.noticeViewPager2: ViewPager2
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.noticeViewPager2, ViewPager2::class.java)
  }

public val Fragment.noticeViewPager2: ViewPager2
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.noticeViewPager2, ViewPager2::class.java)
  }

/**
 * ColorsArcProgressBar is a project view from the faq customview package, and only its type and id
 * are fixed here.
 */
private val AndroidExtensionsBase.proparcProgressBar: ColorsArcProgressBar
  get() = findViewByIdCached(this, R.id.proparcProgressBar, ColorsArcProgressBar::class.java)

public val Activity.proparcProgressBar: ColorsArcProgressBar
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.proparcProgressBar, ColorsArcProgressBar::class.java)
  }

public val Fragment.proparcProgressBar: ColorsArcProgressBar
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.proparcProgressBar, ColorsArcProgressBar::class.java)
  }

private val AndroidExtensionsBase.rl_tips: RelativeLayout
  get() = findViewByIdCached(this, R.id.rl_tips, RelativeLayout::class.java)

public val Activity.rl_tips: RelativeLayout
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.rl_tips, RelativeLayout::class.java)
  }

public val Fragment.rl_tips: RelativeLayout
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.rl_tips, RelativeLayout::class.java)
  }

/**
 * rv_step comes back as a RecyclerView, while step_view below is only a View.
 */
private val AndroidExtensionsBase.rv_step: RecyclerView
  get() = findViewByIdCached(this, R.id.rv_step, RecyclerView::class.java)

/**
 * Example: in an Activity act, rv_step resolves to act.findViewByIdCached(act, R.id.rv_step,
 * RecyclerView::class.java), typed RecyclerView.
 */
public val Activity.rv_step: RecyclerView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.rv_step, RecyclerView::class.java)
  }

public val Fragment.rv_step: RecyclerView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.rv_step, RecyclerView::class.java)
  }

private val AndroidExtensionsBase.step_view: View
  get() = findViewByIdCached(this, R.id.step_view, View::class.java)

public val Activity.step_view: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.step_view, View::class.java)
  }

/**
 * Inside a Fragment subclass that declares its own member called step_view, that member takes
 * precedence over this extension.
 */
public val Fragment.step_view: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.step_view, View::class.java)
  }

/**
 * The same toolbar name exists for the bluetooth permission, bluetooth connect and questionnaire
 * layouts. Only one of those packages can be star-imported in a file, or the name becomes
 * ambiguous.
 */
private val AndroidExtensionsBase.toolbar: GlobalToolbar
  get() = findViewByIdCached(this, R.id.toolbar, GlobalToolbar::class.java)

public val Activity.toolbar: GlobalToolbar
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.toolbar, GlobalToolbar::class.java)
  }

/**
 * Same lookup as the Activity getter, and only the receiver type differs.
 */
public val Fragment.toolbar: GlobalToolbar
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.toolbar, GlobalToolbar::class.java)
  }
