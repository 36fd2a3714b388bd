/*
 * Exposes the terms-and-conditions layout's three text views on Activity and Fragment. Each public
 * getter casts the receiver to AndroidExtensionsBase and asks findViewByIdCached for the ID as a
 * TextView, while the private AndroidExtensionsBase variants make the same call without the cast.
 */
package kotlinx.android.synthetic.main.plan_terms_conditions_layout

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoapp.faqcare.R
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.completeDetail: TextView
  get() = findViewByIdCached(this, R.id.completeDetail, TextView::class.java)

public val Activity.completeDetail: TextView
  get() {
    // Throws ClassCastException if this Activity does not implement AndroidExtensionsBase, and in
    // that case the lookup never runs.
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.completeDetail, TextView::class.java)
  }

public val Fragment.completeDetail: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.completeDetail, TextView::class.java)
  }

private val AndroidExtensionsBase.termsConditions: TextView
  get() = findViewByIdCached(this, R.id.termsConditions, TextView::class.java)

public val Activity.termsConditions: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.termsConditions, TextView::class.java)
  }

public val Fragment.termsConditions: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.termsConditions, TextView::class.java)
  }

private val AndroidExtensionsBase.contactUs: TextView
  get() = findViewByIdCached(this, R.id.contactUs, TextView::class.java)

public val Activity.contactUs: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.contactUs, TextView::class.java)
  }

public val Fragment.contactUs: TextView
  get() {
    // As with the other Fragment getters, the Fragment instance is the lookup base, so it must
    // implement AndroidExtensionsBase.
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.contactUs, TextView::class.java)
  }
