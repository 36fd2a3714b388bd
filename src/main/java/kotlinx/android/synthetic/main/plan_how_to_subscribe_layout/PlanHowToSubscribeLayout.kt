/*
 * Exposes the description TextView of the how-to-subscribe layout on Activity and Fragment. Both
 * share one private lookup that casts the receiver to AndroidExtensionsBase.
 */
package kotlinx.android.synthetic.main.plan_how_to_subscribe_layout

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoapp.faqcare.R
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.`description`: TextView
  get() = findViewByIdCached(this, R.id.description, TextView::class.java)
/**
 * The cast throws ClassCastException for any host that does not implement AndroidExtensionsBase.
 */
val Activity.`description`: TextView
  get() = (this as AndroidExtensionsBase).`description`
val Fragment.`description`: TextView
  get() = (this as AndroidExtensionsBase).`description`
