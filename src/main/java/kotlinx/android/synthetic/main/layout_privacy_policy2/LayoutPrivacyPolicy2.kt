/*
 * Repeats the layout_privacy_policy accessors for layout_privacy_policy2, with the same five R.id
 * values and widget types, so only the package tells the two sets apart. Importing both packages
 * into one file would make the names clash. Each Activity or Fragment getter casts to
 * AndroidExtensionsBase and calls findViewByIdCached on every read.
 */
package kotlinx.android.synthetic.main.layout_privacy_policy2

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The lookup uses only the id, which the other layout's accessor shares, so the result depends on
 * which view with that id the host holds, not on which package was imported.
 */
private inline val AndroidExtensionsBase.tv_privacy_title: TextView
  get() = findViewByIdCached(this, R.id.tv_privacy_title, TextView::class.java)

public val Activity.tv_privacy_title: TextView
  get() = (this as AndroidExtensionsBase).tv_privacy_title

public val Fragment.tv_privacy_title: TextView
  get() = (this as AndroidExtensionsBase).tv_privacy_title

private inline val AndroidExtensionsBase.tv_privacy_description: TextView
  get() = findViewByIdCached(this, R.id.tv_privacy_description, TextView::class.java)

public val Activity.tv_privacy_description: TextView
  get() = (this as AndroidExtensionsBase).tv_privacy_description

public val Fragment.tv_privacy_description: TextView
  get() = (this as AndroidExtensionsBase).tv_privacy_description

private inline val AndroidExtensionsBase.ll_btn: LinearLayout
  get() = findViewByIdCached(this, R.id.ll_btn, LinearLayout::class.java)

public val Activity.ll_btn: LinearLayout
  get() = (this as AndroidExtensionsBase).ll_btn

public val Fragment.ll_btn: LinearLayout
  get() = (this as AndroidExtensionsBase).ll_btn

private inline val AndroidExtensionsBase.tv_disagree_privacy: TextView
  get() = findViewByIdCached(this, R.id.tv_disagree_privacy, TextView::class.java)

public val Activity.tv_disagree_privacy: TextView
  get() = (this as AndroidExtensionsBase).tv_disagree_privacy

public val Fragment.tv_disagree_privacy: TextView
  get() = (this as AndroidExtensionsBase).tv_disagree_privacy

private inline val AndroidExtensionsBase.tv_agree_privacy: TextView
  get() = findViewByIdCached(this, R.id.tv_agree_privacy, TextView::class.java)

/**
 * The cast throws ClassCastException, rather than returning null, when the Activity is not an
 * AndroidExtensionsBase.
 */
public val Activity.tv_agree_privacy: TextView
  get() = (this as AndroidExtensionsBase).tv_agree_privacy

public val Fragment.tv_agree_privacy: TextView
  get() = (this as AndroidExtensionsBase).tv_agree_privacy
