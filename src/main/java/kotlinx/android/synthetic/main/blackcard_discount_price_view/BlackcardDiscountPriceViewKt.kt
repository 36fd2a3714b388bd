/*
 * Gives activities and fragments typed access to the left-hand title, currency amount view and
 * next-step arrow of the black card discount price view. Public properties cast the receiver to
 * AndroidExtensionsBase and call its findViewByIdCached with the id and expected class. A host
 * without that interface therefore throws ClassCastException on its first read. The amount is
 * typed as MoneyTextView rather than a plain TextView, so callers get that class directly.
 */
package kotlinx.android.synthetic.main.blackcard_discount_price_view

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.R
import com.dorrefen.kotlin.view.currencyview.MoneyTextView
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.tv_black_price_left_title: TextView
  get() = findViewByIdCached(this, R.id.tv_black_price_left_title, TextView::class.java)

// Activities and fragments implementing AndroidExtensionsBase cache the looked-up views
val Activity.tv_black_price_left_title: TextView
  get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.tv_black_price_left_title, TextView::class.java) }

val Fragment.tv_black_price_left_title: TextView
  get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.tv_black_price_left_title, TextView::class.java) }

/**
 * This private form sits on AndroidExtensionsBase itself. It does the same lookup as the public
 * variants below, without the cast, for receivers already typed as that interface.
 */
private val AndroidExtensionsBase.tv_currencytextview: MoneyTextView
  get() = findViewByIdCached(this, R.id.tv_currencytextview, MoneyTextView::class.java)

val Activity.tv_currencytextview: MoneyTextView
  get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.tv_currencytextview, MoneyTextView::class.java) }

val Fragment.tv_currencytextview: MoneyTextView
  get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.tv_currencytextview, MoneyTextView::class.java) }

private val AndroidExtensionsBase.iv_nextstep: ImageView
  get() = findViewByIdCached(this, R.id.iv_nextstep, ImageView::class.java)

val Activity.iv_nextstep: ImageView
  get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.iv_nextstep, ImageView::class.java) }

val Fragment.iv_nextstep: ImageView
  get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.iv_nextstep, ImageView::class.java) }
