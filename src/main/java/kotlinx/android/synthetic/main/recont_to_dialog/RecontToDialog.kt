/*
 * Exposes the recont_to_dialog views (an ImageView, a RelativeLayout, two TextViews, a
 * LinearLayout and a Button) as typed properties on any Activity or Fragment. Each view has one
 * private getter on AndroidExtensionsBase, which passes its resource id and expected class to
 * findViewByIdCached. It also has two public getters, which cast the receiver to
 * AndroidExtensionsBase and delegate to that private getter. Because of the cast, the host must
 * implement AndroidExtensionsBase, or reading any of these properties throws ClassCastException.
 */
package kotlinx.android.synthetic.main.recont_to_dialog

import android.app.Activity
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Being private and inline, this getter is reachable only through the Activity and Fragment
 * getters below, and each of them expands to a direct findViewByIdCached call on the cast
 * receiver.
 */
private inline val AndroidExtensionsBase.iv_delete: ImageView
  get() = findViewByIdCached(this, R.id.iv_delete, 
      ImageView::class.java)

/**
 * The cast is unchecked at compile time, so an Activity that lacks AndroidExtensionsBase compiles
 * but fails here on first read.
 */
public val Activity.iv_delete: ImageView
  get() = (this as AndroidExtensionsBase).iv_delete

/**
 * The Fragment getter has the same requirement, and the same pattern repeats for every id below.
 */
public val Fragment.iv_delete: ImageView
  get() = (this as AndroidExtensionsBase).iv_delete

private inline val AndroidExtensionsBase.rl_center: RelativeLayout
  get() = findViewByIdCached(this, R.id.rl_center, 
      RelativeLayout::class.java)

public val Activity.rl_center: RelativeLayout
  get() = (this as AndroidExtensionsBase).rl_center

public val Fragment.rl_center: RelativeLayout
  get() = (this as AndroidExtensionsBase).rl_center

private inline val AndroidExtensionsBase.tv_title_content: TextView
  get() = findViewByIdCached(this, R.id.tv_title_content, 
      TextView::class.java)

public val Activity.tv_title_content: TextView
  get() = (this as AndroidExtensionsBase).tv_title_content

public val Fragment.tv_title_content: TextView
  get() = (this as AndroidExtensionsBase).tv_title_content

private inline val AndroidExtensionsBase.tv_content: TextView
  get() = findViewByIdCached(this, R.id.tv_content, 
      TextView::class.java)

public val Activity.tv_content: TextView
  get() = (this as AndroidExtensionsBase).tv_content

public val Fragment.tv_content: TextView
  get() = (this as AndroidExtensionsBase).tv_content

private inline val AndroidExtensionsBase.ll_bottom: LinearLayout
  get() = findViewByIdCached(this, R.id.ll_bottom, 
      LinearLayout::class.java)

public val Activity.ll_bottom: LinearLayout
  get() = (this as AndroidExtensionsBase).ll_bottom

public val Fragment.ll_bottom: LinearLayout
  get() = (this as AndroidExtensionsBase).ll_bottom

private inline val AndroidExtensionsBase.commit_finish_btn: Button
  get() = findViewByIdCached(this, R.id.commit_finish_btn, 
      Button::class.java)

public val Activity.commit_finish_btn: Button
  get() = (this as AndroidExtensionsBase).commit_finish_btn

public val Fragment.commit_finish_btn: Button
  get() = (this as AndroidExtensionsBase).commit_finish_btn
