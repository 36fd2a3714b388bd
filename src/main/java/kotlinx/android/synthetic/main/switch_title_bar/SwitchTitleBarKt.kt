/*
 * Gives activities and fragments typed access to the iconView, titleView and switchView views,
 * whose ids come from the commonresourcelib R class rather than the app's. Each public property
 * casts its receiver to AndroidExtensionsBase and defers to a private getter that calls
 * findViewByIdCached with the id and the expected view class.
 */
package kotlinx.android.synthetic.main.switch_title_bar

import android.app.Activity
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.`iconView`: ImageView
  get() = findViewByIdCached(this, R.id.iconView, ImageView::class.java)

/**
 * Throws ClassCastException if this Activity does not implement AndroidExtensionsBase; the
 * Fragment variants below carry the same requirement.
 */
public val Activity.`iconView`: ImageView
  get() = (this as AndroidExtensionsBase).`iconView`

public val Fragment.`iconView`: ImageView
  get() = (this as AndroidExtensionsBase).`iconView`

private inline val AndroidExtensionsBase.`titleView`: TextView
  get() = findViewByIdCached(this, R.id.titleView, TextView::class.java)

public val Activity.`titleView`: TextView
  get() = (this as AndroidExtensionsBase).`titleView`

public val Fragment.`titleView`: TextView
  get() = (this as AndroidExtensionsBase).`titleView`

private inline val AndroidExtensionsBase.`switchView`: ImageButton
  get() = findViewByIdCached(this, R.id.switchView, ImageButton::class.java)

public val Activity.`switchView`: ImageButton
  get() = (this as AndroidExtensionsBase).`switchView`

public val Fragment.`switchView`: ImageButton
  get() = (this as AndroidExtensionsBase).`switchView`
