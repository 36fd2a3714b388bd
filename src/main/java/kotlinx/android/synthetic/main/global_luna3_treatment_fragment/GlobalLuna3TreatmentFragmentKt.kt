/*
 * Binds the ids of one layout holding a tab bar, a pager, a progress button and a RelativeLayout
 * group to typed properties on Activity and Fragment. Every public getter is inline: it casts its
 * receiver to AndroidExtensionsBase and calls findViewByIdCached with the id and the declared
 * class, so callers need no casts of their own. The host must be an AndroidExtensionsBase, or the
 * getters throw ClassCastException.
 */
package kotlinx.android.synthetic.main.global_luna3_treatment_fragment

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.ProgressButton
import com.google.android.material.tabs.TabLayout
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Typed as ProgressButton from the common resource library, so its own methods are reachable
 * without a cast.
 */
private val AndroidExtensionsBase.button_start_treatment: ProgressButton
  get() = findViewByIdCached(this, R.id.button_start_treatment, ProgressButton::class.java)

public val Activity.button_start_treatment: ProgressButton
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.button_start_treatment, ProgressButton::class.java)
  }

public val Fragment.button_start_treatment: ProgressButton
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.button_start_treatment, ProgressButton::class.java)
  }

/**
 * Typed ImageView, so image calls need no cast.
 */
private val AndroidExtensionsBase.iv_bg: ImageView
  get() = findViewByIdCached(this, R.id.iv_bg, ImageView::class.java)

public val Activity.iv_bg: ImageView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.iv_bg, ImageView::class.java)
  }

public val Fragment.iv_bg: ImageView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.iv_bg, ImageView::class.java)
  }

/**
 * Camel-case id; the property name copies it exactly, so a renamed id means a renamed property.
 */
private val AndroidExtensionsBase.lockTextView: TextView
  get() = findViewByIdCached(this, R.id.lockTextView, TextView::class.java)

public val Activity.lockTextView: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.lockTextView, TextView::class.java)
  }

public val Fragment.lockTextView: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.lockTextView, TextView::class.java)
  }

/**
 * rlLockTreatment is a RelativeLayout and lockTextView a TextView, each with its own id and
 * property.
 */
private val AndroidExtensionsBase.rlLockTreatment: RelativeLayout
  get() = findViewByIdCached(this, R.id.rlLockTreatment, RelativeLayout::class.java)

public val Activity.rlLockTreatment: RelativeLayout
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.rlLockTreatment, RelativeLayout::class.java)
  }

public val Fragment.rlLockTreatment: RelativeLayout
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.rlLockTreatment, RelativeLayout::class.java)
  }

/**
 * tab_layout is a material TabLayout and view_pager_massage a ViewPager2. These getters only find
 * them; any linking of tabs to pages is done by callers.
 */
private val AndroidExtensionsBase.tab_layout: TabLayout
  get() = findViewByIdCached(this, R.id.tab_layout, TabLayout::class.java)

public val Activity.tab_layout: TabLayout
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tab_layout, TabLayout::class.java)
  }

/**
 * Fragment form: the Fragment itself must be an AndroidExtensionsBase for the cast to pass.
 */
public val Fragment.tab_layout: TabLayout
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tab_layout, TabLayout::class.java)
  }

/**
 * Same R.id.toolbar constant and GlobalToolbar type as the toolbar getters in the neighbouring
 * packages; the import picks which one a caller gets.
 */
private val AndroidExtensionsBase.toolbar: GlobalToolbar
  get() = findViewByIdCached(this, R.id.toolbar, GlobalToolbar::class.java)

public val Activity.toolbar: GlobalToolbar
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.toolbar, GlobalToolbar::class.java)
  }

public val Fragment.toolbar: GlobalToolbar
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.toolbar, GlobalToolbar::class.java)
  }

/**
 * Returned as ViewPager2, so adapter and current-item calls need no cast.
 */
private val AndroidExtensionsBase.view_pager_massage: ViewPager2
  get() = findViewByIdCached(this, R.id.view_pager_massage, ViewPager2::class.java)

public val Activity.view_pager_massage: ViewPager2
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.view_pager_massage, ViewPager2::class.java)
  }

public val Fragment.view_pager_massage: ViewPager2
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.view_pager_massage, ViewPager2::class.java)
  }
