/*
 * Gives Activity and Fragment typed access to four children of the hint layout. Each public
 * property casts its host to AndroidExtensionsBase and delegates to a matching private property.
 * That private property calls findViewByIdCached with the app's R id and the expected class.
 */
package kotlinx.android.synthetic.main.fragment_luna3_plus_hint

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The private properties hold the single lookup for each id, so the Activity and Fragment variants
 * below cannot drift apart.
 */
private inline val AndroidExtensionsBase.ll_container: LinearLayout
  get() = findViewByIdCached(this, R.id.ll_container, LinearLayout::class.java)

/**
 * topBar is typed only as View, so callers must cast before using members of a more specific
 * widget.
 */
private inline val AndroidExtensionsBase.topBar: View
  get() = findViewByIdCached(this, R.id.topBar, View::class.java)

private inline val AndroidExtensionsBase.hint_context: TextView
  get() = findViewByIdCached(this, R.id.hint_context, TextView::class.java)

private inline val AndroidExtensionsBase.next_step_now: Button
  get() = findViewByIdCached(this, R.id.next_step_now, Button::class.java)

/**
 * Each Activity getter fails with ClassCastException when the Activity does not implement
 * AndroidExtensionsBase.
 */
public val Activity.ll_container: LinearLayout
  get() = (this as AndroidExtensionsBase).ll_container

public val Activity.topBar: View
  get() = (this as AndroidExtensionsBase).topBar

public val Activity.hint_context: TextView
  get() = (this as AndroidExtensionsBase).hint_context

public val Activity.next_step_now: Button
  get() = (this as AndroidExtensionsBase).next_step_now

/**
 * The Fragment getters follow the same cast rule as the Activity getters above.
 */
public val Fragment.ll_container: LinearLayout
  get() = (this as AndroidExtensionsBase).ll_container

public val Fragment.topBar: View
  get() = (this as AndroidExtensionsBase).topBar

public val Fragment.hint_context: TextView
  get() = (this as AndroidExtensionsBase).hint_context

public val Fragment.next_step_now: Button
  get() = (this as AndroidExtensionsBase).next_step_now
