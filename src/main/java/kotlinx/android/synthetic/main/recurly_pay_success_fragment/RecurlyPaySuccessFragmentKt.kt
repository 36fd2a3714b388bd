/*
 * Exposes four views of one screen layout as typed extension properties on Activity and Fragment.
 * Each public getter casts its receiver to AndroidExtensionsBase, which the receiver must
 * therefore implement, and calls findViewByIdCached with an id and the property's class. The ids
 * come from a different module's R class than the one most other synthetic files here import, so
 * ids with the same name need not be equal.
 */
package kotlinx.android.synthetic.main.recurly_pay_success_fragment

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.button_continue: TextView
  get() = findViewByIdCached(this, R.id.button_continue, TextView::class.java)

public val Activity.button_continue: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.button_continue, TextView::class.java)
  }

/**
 * The Fragment getter casts the Fragment itself, so the Fragment, not its host Activity, must be
 * an AndroidExtensionsBase.
 */
public val Fragment.button_continue: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.button_continue, TextView::class.java)
  }

/**
 * This has the same name and lookup as the toolbar property of another synthetic package, but
 * R.id.toolbar here belongs to this file's R import; callers choose between them by their import.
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
 * tvFaqCareIconDesc and tvFaqCareIconTitle are separate TextView ids, and each Activity and
 * Fragment getter pair returns only its own view.
 */
private val AndroidExtensionsBase.tvFaqCareIconDesc: TextView
  get() = findViewByIdCached(this, R.id.tvFaqCareIconDesc, TextView::class.java)

public val Activity.tvFaqCareIconDesc: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tvFaqCareIconDesc, TextView::class.java)
  }

public val Fragment.tvFaqCareIconDesc: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tvFaqCareIconDesc, TextView::class.java)
  }

private val AndroidExtensionsBase.tvFaqCareIconTitle: TextView
  get() = findViewByIdCached(this, R.id.tvFaqCareIconTitle, TextView::class.java)

public val Activity.tvFaqCareIconTitle: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tvFaqCareIconTitle, TextView::class.java)
  }

public val Fragment.tvFaqCareIconTitle: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tvFaqCareIconTitle, TextView::class.java)
  }
