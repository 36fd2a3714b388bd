/*
 * Provides typed access to eight views of one layout from an Activity or a Fragment: a
 * RelativeLayout, a MyScrollView, an ImageView, a LinearLayout, three TextViews and a Button. Each
 * view follows the same three-part pattern. A private inline getter on AndroidExtensionsBase calls
 * findViewByIdCached, passing the receiver both as target and as first argument, together with the
 * id and expected class. Two public getters cast their receiver to AndroidExtensionsBase before
 * delegating to that getter. The receiver must implement AndroidExtensionsBase, or the cast fails
 * with ClassCastException.
 */
package kotlinx.android.synthetic.main.layout_new_otafinish_dialog

import android.app.Activity
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.MyScrollView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Changing a view's type means changing both the declared type and the class argument together, as
 * here for RelativeLayout.
 */
private inline val AndroidExtensionsBase.rl_center: RelativeLayout
  get() = this.findViewByIdCached(this, R.id.rl_center, RelativeLayout::class.java)

public val Activity.rl_center: RelativeLayout
  get() { return (this as AndroidExtensionsBase).rl_center }

public val Fragment.rl_center: RelativeLayout
  get() { return (this as AndroidExtensionsBase).rl_center }

/**
 * sv_content is typed as the app's own MyScrollView, so the lookup asks for that subclass rather
 * than a framework scroll view.
 */
private inline val AndroidExtensionsBase.sv_content: MyScrollView
  get() = this.findViewByIdCached(this, R.id.sv_content, MyScrollView::class.java)

public val Activity.sv_content: MyScrollView
  get() { return (this as AndroidExtensionsBase).sv_content }

public val Fragment.sv_content: MyScrollView
  get() { return (this as AndroidExtensionsBase).sv_content }

private inline val AndroidExtensionsBase.tv_title_content: TextView
  get() = this.findViewByIdCached(this, R.id.tv_title_content, TextView::class.java)

public val Activity.tv_title_content: TextView
  get() { return (this as AndroidExtensionsBase).tv_title_content }

public val Fragment.tv_title_content: TextView
  get() { return (this as AndroidExtensionsBase).tv_title_content }

private inline val AndroidExtensionsBase.finish_by_ota_img: ImageView
  get() = this.findViewByIdCached(this, R.id.finish_by_ota_img, ImageView::class.java)

public val Activity.finish_by_ota_img: ImageView
  get() { return (this as AndroidExtensionsBase).finish_by_ota_img }

public val Fragment.finish_by_ota_img: ImageView
  get() { return (this as AndroidExtensionsBase).finish_by_ota_img }

/**
 * ll_meilizhi_tv, meilizhi_tv and meilizhi_tv_suffix are three separate lookups with their own ids
 * and types, not one view reached three ways.
 */
private inline val AndroidExtensionsBase.ll_meilizhi_tv: LinearLayout
  get() = this.findViewByIdCached(this, R.id.ll_meilizhi_tv, LinearLayout::class.java)

public val Activity.ll_meilizhi_tv: LinearLayout
  get() { return (this as AndroidExtensionsBase).ll_meilizhi_tv }

public val Fragment.ll_meilizhi_tv: LinearLayout
  get() { return (this as AndroidExtensionsBase).ll_meilizhi_tv }

private inline val AndroidExtensionsBase.meilizhi_tv: TextView
  get() = this.findViewByIdCached(this, R.id.meilizhi_tv, TextView::class.java)

public val Activity.meilizhi_tv: TextView
  get() { return (this as AndroidExtensionsBase).meilizhi_tv }

public val Fragment.meilizhi_tv: TextView
  get() { return (this as AndroidExtensionsBase).meilizhi_tv }

private inline val AndroidExtensionsBase.meilizhi_tv_suffix: TextView
  get() = this.findViewByIdCached(this, R.id.meilizhi_tv_suffix, TextView::class.java)

public val Activity.meilizhi_tv_suffix: TextView
  get() { return (this as AndroidExtensionsBase).meilizhi_tv_suffix }

public val Fragment.meilizhi_tv_suffix: TextView
  get() { return (this as AndroidExtensionsBase).meilizhi_tv_suffix }

/**
 * commit_finish_btn is the only Button here; its getters add no listener, so callers attach
 * behaviour themselves.
 */
private inline val AndroidExtensionsBase.commit_finish_btn: Button
  get() = this.findViewByIdCached(this, R.id.commit_finish_btn, Button::class.java)

public val Activity.commit_finish_btn: Button
  get() { return (this as AndroidExtensionsBase).commit_finish_btn }

public val Fragment.commit_finish_btn: Button
  get() { return (this as AndroidExtensionsBase).commit_finish_btn }
