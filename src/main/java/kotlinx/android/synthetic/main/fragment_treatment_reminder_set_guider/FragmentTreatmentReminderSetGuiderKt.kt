/*
 * Exposes four views of the reminder set-guider screen as typed extension properties on Activity
 * and Fragment. Each is backed by a findViewByIdCached call with its resource id and class token,
 * made after casting the receiver to AndroidExtensionsBase. A private AndroidExtensionsBase getter
 * accompanies each pair.
 */
package kotlinx.android.synthetic.main.fragment_treatment_reminder_set_guider

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.ui.treatmentreminder.ReminderGuiderIndicatorView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * cl_parent is typed as View, so only base View members are reachable without a cast.
 */
private val AndroidExtensionsBase.cl_parent: View
  get() = findViewByIdCached(this, R.id.cl_parent, View::class.java)

public val Activity.cl_parent: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.cl_parent, View::class.java)
  }

public val Fragment.cl_parent: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.cl_parent, View::class.java)
  }

/**
 * tv_skip is a TextView reached through the same cast-then-lookup sequence.
 */
private val AndroidExtensionsBase.tv_skip: TextView
  get() = findViewByIdCached(this, R.id.tv_skip, TextView::class.java)

public val Activity.tv_skip: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tv_skip, TextView::class.java)
  }

public val Fragment.tv_skip: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tv_skip, TextView::class.java)
  }

/**
 * This is typed as the project's ReminderGuiderIndicatorView, so its own members are reachable
 * directly. The id vp2_indicator and the class token must stay consistent with that type.
 */
private val AndroidExtensionsBase.vp2_indicator: ReminderGuiderIndicatorView
  get() = findViewByIdCached(this, R.id.vp2_indicator, ReminderGuiderIndicatorView::class.java)

public val Activity.vp2_indicator: ReminderGuiderIndicatorView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.vp2_indicator, ReminderGuiderIndicatorView::class.java)
  }

public val Fragment.vp2_indicator: ReminderGuiderIndicatorView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.vp2_indicator, ReminderGuiderIndicatorView::class.java)
  }

/**
 * ViewPager2 typing lets callers set the adapter or register page callbacks without casting. The
 * returned pager is whatever findViewByIdCached yields for R.id.vp_guider.
 */
private val AndroidExtensionsBase.vp_guider: ViewPager2
  get() = findViewByIdCached(this, R.id.vp_guider, ViewPager2::class.java)

public val Activity.vp_guider: ViewPager2
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.vp_guider, ViewPager2::class.java)
  }

public val Fragment.vp_guider: ViewPager2
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.vp_guider, ViewPager2::class.java)
  }
