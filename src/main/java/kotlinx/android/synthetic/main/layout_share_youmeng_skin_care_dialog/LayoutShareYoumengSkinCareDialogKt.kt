/*
 * Exposes views of the skin-care share dialog layout as extension properties on Activity and
 * Fragment. Each view has a private inline property on AndroidExtensionsBase that calls
 * findViewByIdCached with the receiver, the resource id and the expected class. Two public
 * properties then cast the Activity or Fragment to AndroidExtensionsBase and read that property.
 * The host therefore has to implement AndroidExtensionsBase, or the cast throws ClassCastException
 * on the first access.
 */
package kotlinx.android.synthetic.main.layout_share_youmeng_skin_care_dialog

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.percentlayout.widget.PercentRelativeLayout

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.roundview.RoundLinearLayout
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Being private and inline, this lookup is copied into the Activity and Fragment getters below, so
 * each id is written once and shared by both host types.
 */
private inline val AndroidExtensionsBase.prl_container: PercentRelativeLayout
	get() = findViewByIdCached(this, R.id.prl_container, PercentRelativeLayout::class.java)

/**
 * The unchecked cast throws ClassCastException for an Activity that does not implement
 * AndroidExtensionsBase, rather than returning null.
 */
public val Activity.prl_container: PercentRelativeLayout
	get() = (this as AndroidExtensionsBase).prl_container

/**
 * The receiver passed on is the Fragment itself, not its view or host Activity, and the same cast
 * rule applies.
 */
public val Fragment.prl_container: PercentRelativeLayout
	get() = (this as AndroidExtensionsBase).prl_container

private inline val AndroidExtensionsBase.fv_share_content: FrameLayout
	get() = findViewByIdCached(this, R.id.fv_share_content, FrameLayout::class.java)

public val Activity.fv_share_content: FrameLayout
	get() = (this as AndroidExtensionsBase).fv_share_content

public val Fragment.fv_share_content: FrameLayout
	get() = (this as AndroidExtensionsBase).fv_share_content

/**
 * Declared as plain ImageView for this layout, whereas the all-option dialog file types the same
 * property name as RatioImageView on a View receiver.
 */
private inline val AndroidExtensionsBase.iv_share: ImageView
	get() = findViewByIdCached(this, R.id.iv_share, ImageView::class.java)

public val Activity.iv_share: ImageView
	get() = (this as AndroidExtensionsBase).iv_share

public val Fragment.iv_share: ImageView
	get() = (this as AndroidExtensionsBase).iv_share

private inline val AndroidExtensionsBase.tv_charm_value_desc: TextView
	get() = findViewByIdCached(this, R.id.tv_charm_value_desc, TextView::class.java)

public val Activity.tv_charm_value_desc: TextView
	get() = (this as AndroidExtensionsBase).tv_charm_value_desc

public val Fragment.tv_charm_value_desc: TextView
	get() = (this as AndroidExtensionsBase).tv_charm_value_desc

/**
 * The desc, count and desc_tian fields come in two sets, the second suffixed with 2, and each name
 * is bound to its own resource id.
 */
private inline val AndroidExtensionsBase.tv_charm_value_count: TextView
	get() = findViewByIdCached(this, R.id.tv_charm_value_count, TextView::class.java)

public val Activity.tv_charm_value_count: TextView
	get() = (this as AndroidExtensionsBase).tv_charm_value_count

public val Fragment.tv_charm_value_count: TextView
	get() = (this as AndroidExtensionsBase).tv_charm_value_count

private inline val AndroidExtensionsBase.tv_charm_value_desc_tian: TextView
	get() = findViewByIdCached(this, R.id.tv_charm_value_desc_tian, TextView::class.java)

public val Activity.tv_charm_value_desc_tian: TextView
	get() = (this as AndroidExtensionsBase).tv_charm_value_desc_tian

public val Fragment.tv_charm_value_desc_tian: TextView
	get() = (this as AndroidExtensionsBase).tv_charm_value_desc_tian

private inline val AndroidExtensionsBase.tv_charm_value_desc2: TextView
	get() = findViewByIdCached(this, R.id.tv_charm_value_desc2, TextView::class.java)

public val Activity.tv_charm_value_desc2: TextView
	get() = (this as AndroidExtensionsBase).tv_charm_value_desc2

public val Fragment.tv_charm_value_desc2: TextView
	get() = (this as AndroidExtensionsBase).tv_charm_value_desc2

private inline val AndroidExtensionsBase.tv_charm_value_count2: TextView
	get() = findViewByIdCached(this, R.id.tv_charm_value_count2, TextView::class.java)

public val Activity.tv_charm_value_count2: TextView
	get() = (this as AndroidExtensionsBase).tv_charm_value_count2

public val Fragment.tv_charm_value_count2: TextView
	get() = (this as AndroidExtensionsBase).tv_charm_value_count2

private inline val AndroidExtensionsBase.tv_charm_value_desc_tian2: TextView
	get() = findViewByIdCached(this, R.id.tv_charm_value_desc_tian2, TextView::class.java)

public val Activity.tv_charm_value_desc_tian2: TextView
	get() = (this as AndroidExtensionsBase).tv_charm_value_desc_tian2

public val Fragment.tv_charm_value_desc_tian2: TextView
	get() = (this as AndroidExtensionsBase).tv_charm_value_desc_tian2

/**
 * ll_wx and llWeixin resolve different R.id entries, so each returns its own view rather than
 * aliasing the other.
 */
private inline val AndroidExtensionsBase.ll_wx: LinearLayout
	get() = findViewByIdCached(this, R.id.ll_wx, LinearLayout::class.java)

public val Activity.ll_wx: LinearLayout
	get() = (this as AndroidExtensionsBase).ll_wx

public val Fragment.ll_wx: LinearLayout
	get() = (this as AndroidExtensionsBase).ll_wx

/**
 * rll_bottom, iv_cancle, llWeixin and llFriendCircle also exist in the View-receiver package for
 * the all-option dialog; which one is used depends on the import and on whether the receiver is a
 * View or an Activity or Fragment.
 */
private inline val AndroidExtensionsBase.rll_bottom: RoundLinearLayout
	get() = findViewByIdCached(this, R.id.rll_bottom, RoundLinearLayout::class.java)

public val Activity.rll_bottom: RoundLinearLayout
	get() = (this as AndroidExtensionsBase).rll_bottom

public val Fragment.rll_bottom: RoundLinearLayout
	get() = (this as AndroidExtensionsBase).rll_bottom

private inline val AndroidExtensionsBase.iv_cancle: ImageView
	get() = findViewByIdCached(this, R.id.iv_cancle, ImageView::class.java)

public val Activity.iv_cancle: ImageView
	get() = (this as AndroidExtensionsBase).iv_cancle

public val Fragment.iv_cancle: ImageView
	get() = (this as AndroidExtensionsBase).iv_cancle

private inline val AndroidExtensionsBase.llWeixin: LinearLayout
	get() = findViewByIdCached(this, R.id.llWeixin, LinearLayout::class.java)

public val Activity.llWeixin: LinearLayout
	get() = (this as AndroidExtensionsBase).llWeixin

public val Fragment.llWeixin: LinearLayout
	get() = (this as AndroidExtensionsBase).llWeixin

private inline val AndroidExtensionsBase.llFriendCircle: LinearLayout
	get() = findViewByIdCached(this, R.id.llFriendCircle, LinearLayout::class.java)

public val Activity.llFriendCircle: LinearLayout
	get() = (this as AndroidExtensionsBase).llFriendCircle

public val Fragment.llFriendCircle: LinearLayout
	get() = (this as AndroidExtensionsBase).llFriendCircle

/**
 * The property name mirrors R.id.llSave_album; renaming the id in the layout requires changing
 * both the reference here and every call site.
 */
private inline val AndroidExtensionsBase.llSave_album: LinearLayout
	get() = findViewByIdCached(this, R.id.llSave_album, LinearLayout::class.java)

public val Activity.llSave_album: LinearLayout
	get() = (this as AndroidExtensionsBase).llSave_album

public val Fragment.llSave_album: LinearLayout
	get() = (this as AndroidExtensionsBase).llSave_album

/**
 * tv_cancel is a TextView under a different id from the ImageView iv_cancle, so the two names are
 * not interchangeable.
 */
private inline val AndroidExtensionsBase.tv_cancel: TextView
	get() = findViewByIdCached(this, R.id.tv_cancel, TextView::class.java)

public val Activity.tv_cancel: TextView
	get() = (this as AndroidExtensionsBase).tv_cancel

public val Fragment.tv_cancel: TextView
	get() = (this as AndroidExtensionsBase).tv_cancel
