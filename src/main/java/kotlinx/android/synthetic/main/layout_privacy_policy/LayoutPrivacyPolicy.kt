/*
 * Exposes the views of the layout_privacy_policy screen as typed properties on Activity and
 * Fragment. Each public getter casts its receiver to AndroidExtensionsBase and reads a private
 * inline property, which calls findViewByIdCached with a fixed R.id and the expected widget class.
 * Nothing is stored here, so every access runs that call again and any reuse of found views is up
 * to findViewByIdCached. The cast needs the Activity or Fragment to also be an
 * AndroidExtensionsBase, or `as` throws ClassCastException.
 */
package kotlinx.android.synthetic.main.layout_privacy_policy

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Private and inline, so the public getters below carry this lookup in their own bodies; the class
 * argument gives the result its TextView type.
 */
private inline val AndroidExtensionsBase.tv_privacy_title: TextView
  get() = findViewByIdCached(this, R.id.tv_privacy_title, TextView::class.java)

/**
 * Same cast-then-lookup pattern as every Activity and Fragment getter below.
 */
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

public val Activity.tv_agree_privacy: TextView
  get() = (this as AndroidExtensionsBase).tv_agree_privacy

public val Fragment.tv_agree_privacy: TextView
  get() = (this as AndroidExtensionsBase).tv_agree_privacy
