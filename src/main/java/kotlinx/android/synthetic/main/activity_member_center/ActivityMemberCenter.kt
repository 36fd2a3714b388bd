/*
 * Exposes each view id used by this package as a read-only extension property, so callers write
 * iv_flower_bg instead of a findViewById call plus a cast. Every id gets three getters: a private
 * one on AndroidExtensionsBase, and public ones on Activity and on Fragment. Each getter forwards
 * to findViewByIdCached with the owner, the R.id value written in it, and the expected view class.
 * The Activity and Fragment getters cast their receiver to AndroidExtensionsBase first, so a host
 * that does not implement that interface fails with ClassCastException on first read. Nothing is
 * stored here, and every read calls findViewByIdCached again.
 */
package kotlinx.android.synthetic.main.activity_member_center

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.activitys.member.membercenter.widget.CompatibleHeightForScrollViewViewPager
import com.dorrefen.foreoasianapp.activitys.member.membercenter.widget.CustomViewPagerIndicator
import com.dorrefen.foreoasianapp.activitys.member.membercenter.widget.MemberCenterGiftCouponsView
import com.dorrefen.foreoasianapp.activitys.member.membercenter.widget.MemberCenterItemView
import com.dorrefen.foreoasianapp.activitys.member.membercenter.widget.MemberEarnFeeRvIndicator
import com.dorrefen.foreoasianapp.widget.ResizableImageView
import com.kanyun.kace.AndroidExtensionsBase

import net.lucode.hackware.magicindicator.MagicIndicator


/**
 * The receiver is already AndroidExtensionsBase, so no cast is needed, and the same object is
 * passed both as the call target and as the owner argument. Kotlin extension properties cannot
 * have backing fields, so this getter runs on every read and keeps nothing between reads.
 */
private val AndroidExtensionsBase.iv_flower_bg: ImageView
		get() = findViewByIdCached(this, R.id.iv_flower_bg, ImageView::class.java)

/**
 * The `as` cast is not checked at compile time. An Activity that does not implement
 * AndroidExtensionsBase still compiles, but it throws ClassCastException here on first access. The
 * activity is passed as owner, with the same id and class as the private getter above.
 */
val Activity.iv_flower_bg: ImageView
		get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_flower_bg, ImageView::class.java)

/**
 * This follows the Activity getter, but the owner passed is the fragment, not its host activity.
 * The Fragment subclass must therefore implement AndroidExtensionsBase itself. A host activity
 * that implements it does not make its fragments pass this cast.
 */
val Fragment.iv_flower_bg: ImageView
		get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_flower_bg, ImageView::class.java)

/**
 * topBar is declared as a plain View, so callers get only the base View API. A subclass method
 * needs an explicit cast where it is used.
 */
private val AndroidExtensionsBase.topBar: View
		get() = findViewByIdCached(this, R.id.topBar, View::class.java)

/**
 * The lookup is driven by the R.id literal, not by the property name. Renaming an id means editing
 * all three getters of its triple. If one is left behind, that receiver type asks for a different
 * or missing id.
 */
val Activity.topBar: View
		get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.topBar, View::class.java)

val Fragment.topBar: View
		get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.topBar, View::class.java)

/**
 * iv_member_bg is typed as ResizableImageView rather than ImageView. The class token and the
 * declared type name the same class in all three getters, so both must change together if the
 * layout's view type changes.
 */
private val AndroidExtensionsBase.iv_member_bg: ResizableImageView
		get() = findViewByIdCached(this, R.id.iv_member_bg, ResizableImageView::class.java)

val Activity.iv_member_bg: ResizableImageView
		get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_member_bg, ResizableImageView::class.java)

val Fragment.iv_member_bg: ResizableImageView
		get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_member_bg, ResizableImageView::class.java)

/**
 * In this triple, as in every other, the three getters differ only in receiver and cast. The id
 * and class token are repeated verbatim in each.
 */
private val AndroidExtensionsBase.tv_member_expiration_time: TextView
		get() = findViewByIdCached(this, R.id.tv_member_expiration_time, TextView::class.java)

val Activity.tv_member_expiration_time: TextView
		get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_member_expiration_time, TextView::class.java)

val Fragment.tv_member_expiration_time: TextView
		get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_member_expiration_time, TextView::class.java)

/**
 * tv_member_level has the same id and TextView class in its private, Activity and Fragment
 * getters, so whichever receiver is used asks for the same view.
 */
private val AndroidExtensionsBase.tv_member_level: TextView
		get() = findViewByIdCached(this, R.id.tv_member_level, TextView::class.java)

val Activity.tv_member_level: TextView
		get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_member_level, TextView::class.java)

val Fragment.tv_member_level: TextView
		get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_member_level, TextView::class.java)

/**
 * iv_member_status is requested as a plain ImageView. Any image or tint changes go through the
 * standard ImageView API on the returned object.
 */
private val AndroidExtensionsBase.iv_member_status: ImageView
		get() = findViewByIdCached(this, R.id.iv_member_status, ImageView::class.java)

val Activity.iv_member_status: ImageView
		get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_member_status, ImageView::class.java)

val Fragment.iv_member_status: ImageView
		get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_member_status, ImageView::class.java)

/**
 * tv_member_benefits is one of several ids containing member_benefits, namely the arrow, line,
 * pager, indicator, area and list. Each has its own id and triple, and nothing here relates one to
 * another.
 */
private val AndroidExtensionsBase.tv_member_benefits: TextView
		get() = findViewByIdCached(this, R.id.tv_member_benefits, TextView::class.java)

val Activity.tv_member_benefits: TextView
		get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_member_benefits, TextView::class.java)

val Fragment.tv_member_benefits: TextView
		get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_member_benefits, TextView::class.java)

private val AndroidExtensionsBase.iv_member_benefits_arrow: ImageView
		get() = findViewByIdCached(this, R.id.iv_member_benefits_arrow, ImageView::class.java)

val Activity.iv_member_benefits_arrow: ImageView
		get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_member_benefits_arrow, ImageView::class.java)

val Fragment.iv_member_benefits_arrow: ImageView
		get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_member_benefits_arrow, ImageView::class.java)

/**
 * view_member_benefits_line is typed as a bare View, like topBar, so only View members are
 * available without a cast.
 */
private val AndroidExtensionsBase.view_member_benefits_line: View
		get() = findViewByIdCached(this, R.id.view_member_benefits_line, View::class.java)

val Activity.view_member_benefits_line: View
		get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.view_member_benefits_line, View::class.java)

val Fragment.view_member_benefits_line: View
		get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.view_member_benefits_line, View::class.java)

/**
 * MagicIndicator comes from the net.lucode.hackware.magicindicator library. This getter only
 * returns the view, and binding a navigator or pager to it is left to callers.
 */
private val AndroidExtensionsBase.magic_indicator: MagicIndicator
		get() = findViewByIdCached(this, R.id.magic_indicator, MagicIndicator::class.java)

val Activity.magic_indicator: MagicIndicator
		get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.magic_indicator, MagicIndicator::class.java)

val Fragment.magic_indicator: MagicIndicator
		get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.magic_indicator, MagicIndicator::class.java)

/**
 * vp_member_benefits and indicator_vp_member_benefits are two independent lookups. Nothing here
 * links the indicator to the pager, so code that pairs them has to fetch both.
 */
private val AndroidExtensionsBase.vp_member_benefits: CompatibleHeightForScrollViewViewPager
		get() = findViewByIdCached(this, R.id.vp_member_benefits, CompatibleHeightForScrollViewViewPager::class.java)

val Activity.vp_member_benefits: CompatibleHeightForScrollViewViewPager
		get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.vp_member_benefits, CompatibleHeightForScrollViewViewPager::class.java)

val Fragment.vp_member_benefits: CompatibleHeightForScrollViewViewPager
		get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.vp_member_benefits, CompatibleHeightForScrollViewViewPager::class.java)

/**
 * CustomViewPagerIndicator is requested by its own class, so the returned value already has that
 * type and needs no cast before its own members are used.
 */
private val AndroidExtensionsBase.indicator_vp_member_benefits: CustomViewPagerIndicator
		get() = findViewByIdCached(this, R.id.indicator_vp_member_benefits, CustomViewPagerIndicator::class.java)

val Activity.indicator_vp_member_benefits: CustomViewPagerIndicator
		get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.indicator_vp_member_benefits, CustomViewPagerIndicator::class.java)

val Fragment.indicator_vp_member_benefits: CustomViewPagerIndicator
		get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.indicator_vp_member_benefits, CustomViewPagerIndicator::class.java)

/**
 * ll_member_benefits_area returns the LinearLayout container only. Views inside it that have their
 * own ids are reached through their own getters, not through this one.
 */
private val AndroidExtensionsBase.ll_member_benefits_area: LinearLayout
		get() = findViewByIdCached(this, R.id.ll_member_benefits_area, LinearLayout::class.java)

val Activity.ll_member_benefits_area: LinearLayout
		get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.ll_member_benefits_area, LinearLayout::class.java)

val Fragment.ll_member_benefits_area: LinearLayout
		get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.ll_member_benefits_area, LinearLayout::class.java)

/**
 * cv_gift_coupons_area is an androidx CardView. As with the other containers, its children, such
 * as ll_gift_coupons and the gift items, are fetched by their own ids.
 */
private val AndroidExtensionsBase.cv_gift_coupons_area: CardView
		get() = findViewByIdCached(this, R.id.cv_gift_coupons_area, CardView::class.java)

val Activity.cv_gift_coupons_area: CardView
		get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.cv_gift_coupons_area, CardView::class.java)

val Fragment.cv_gift_coupons_area: CardView
		get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.cv_gift_coupons_area, CardView::class.java)

private val AndroidExtensionsBase.ll_gift_coupons: LinearLayout
		get() = findViewByIdCached(this, R.id.ll_gift_coupons, LinearLayout::class.java)

val Activity.ll_gift_coupons: LinearLayout
		get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.ll_gift_coupons, LinearLayout::class.java)

val Fragment.ll_gift_coupons: LinearLayout
		get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.ll_gift_coupons, LinearLayout::class.java)

/**
 * gift_item_1 and gift_item_2 share the MemberCenterGiftCouponsView type but have separate ids and
 * getters. There is no indexed or list access, so a third item would need its own id and triple.
 */
private val AndroidExtensionsBase.gift_item_1: MemberCenterGiftCouponsView
		get() = findViewByIdCached(this, R.id.gift_item_1, MemberCenterGiftCouponsView::class.java)

val Activity.gift_item_1: MemberCenterGiftCouponsView
		get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.gift_item_1, MemberCenterGiftCouponsView::class.java)

val Fragment.gift_item_1: MemberCenterGiftCouponsView
		get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.gift_item_1, MemberCenterGiftCouponsView::class.java)

/**
 * This getter differs from gift_item_1 only in R.id.gift_item_2. If the two ids were swapped, the
 * two properties would simply return each other's views.
 */
private val AndroidExtensionsBase.gift_item_2: MemberCenterGiftCouponsView
		get() = findViewByIdCached(this, R.id.gift_item_2, MemberCenterGiftCouponsView::class.java)

val Activity.gift_item_2: MemberCenterGiftCouponsView
		get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.gift_item_2, MemberCenterGiftCouponsView::class.java)

val Fragment.gift_item_2: MemberCenterGiftCouponsView
		get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.gift_item_2, MemberCenterGiftCouponsView::class.java)

/**
 * ll_non_membership_area is an ordinary LinearLayout lookup. Showing or hiding it is done by
 * callers on the returned view.
 */
private val AndroidExtensionsBase.ll_non_membership_area: LinearLayout
		get() = findViewByIdCached(this, R.id.ll_non_membership_area, LinearLayout::class.java)

val Activity.ll_non_membership_area: LinearLayout
		get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.ll_non_membership_area, LinearLayout::class.java)

val Fragment.ll_non_membership_area: LinearLayout
		get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.ll_non_membership_area, LinearLayout::class.java)

private val AndroidExtensionsBase.iv_open_card_gift: ImageView
		get() = findViewByIdCached(this, R.id.iv_open_card_gift, ImageView::class.java)

val Activity.iv_open_card_gift: ImageView
		get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_open_card_gift, ImageView::class.java)

val Fragment.iv_open_card_gift: ImageView
		get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_open_card_gift, ImageView::class.java)

/**
 * cl_join_gift is typed as ConstraintLayout, so constraint-specific APIs are available on the
 * result without a cast.
 */
private val AndroidExtensionsBase.cl_join_gift: ConstraintLayout
		get() = findViewByIdCached(this, R.id.cl_join_gift, ConstraintLayout::class.java)

val Activity.cl_join_gift: ConstraintLayout
		get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.cl_join_gift, ConstraintLayout::class.java)

val Fragment.cl_join_gift: ConstraintLayout
		get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.cl_join_gift, ConstraintLayout::class.java)

/**
 * iv_bg_free_gift and iv_free_gift both use ResizableImageView but are distinct ids. Each getter
 * names its own id, so swapping them here would swap which image callers modify.
 */
private val AndroidExtensionsBase.iv_bg_free_gift: ResizableImageView
		get() = findViewByIdCached(this, R.id.iv_bg_free_gift, ResizableImageView::class.java)

val Activity.iv_bg_free_gift: ResizableImageView
		get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_bg_free_gift, ResizableImageView::class.java)

val Fragment.iv_bg_free_gift: ResizableImageView
		get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_bg_free_gift, ResizableImageView::class.java)

private val AndroidExtensionsBase.iv_free_gift: ResizableImageView
		get() = findViewByIdCached(this, R.id.iv_free_gift, ResizableImageView::class.java)

val Activity.iv_free_gift: ResizableImageView
		get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_free_gift, ResizableImageView::class.java)

val Fragment.iv_free_gift: ResizableImageView
		get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_free_gift, ResizableImageView::class.java)

/**
 * rv_join_gift returns the RecyclerView as is. This getter sets no layout manager or adapter, so
 * callers must set both before items appear.
 */
private val AndroidExtensionsBase.rv_join_gift: RecyclerView
		get() = findViewByIdCached(this, R.id.rv_join_gift, RecyclerView::class.java)

val Activity.rv_join_gift: RecyclerView
		get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.rv_join_gift, RecyclerView::class.java)

val Fragment.rv_join_gift: RecyclerView
		get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.rv_join_gift, RecyclerView::class.java)

/**
 * cl_coupons and cl_coupons_list are separate ConstraintLayout ids with separate triples. Reading
 * one never yields the other.
 */
private val AndroidExtensionsBase.cl_coupons: ConstraintLayout
		get() = findViewByIdCached(this, R.id.cl_coupons, ConstraintLayout::class.java)

val Activity.cl_coupons: ConstraintLayout
		get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.cl_coupons, ConstraintLayout::class.java)

val Fragment.cl_coupons: ConstraintLayout
		get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.cl_coupons, ConstraintLayout::class.java)

private val AndroidExtensionsBase.cl_coupons_list: ConstraintLayout
		get() = findViewByIdCached(this, R.id.cl_coupons_list, ConstraintLayout::class.java)

val Activity.cl_coupons_list: ConstraintLayout
		get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.cl_coupons_list, ConstraintLayout::class.java)

val Fragment.cl_coupons_list: ConstraintLayout
		get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.cl_coupons_list, ConstraintLayout::class.java)

/**
 * iv_coupons joins iv_member_bg and the free-gift images as the ResizableImageView lookups in this
 * set.
 */
private val AndroidExtensionsBase.iv_coupons: ResizableImageView
		get() = findViewByIdCached(this, R.id.iv_coupons, ResizableImageView::class.java)

val Activity.iv_coupons: ResizableImageView
		get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_coupons, ResizableImageView::class.java)

val Fragment.iv_coupons: ResizableImageView
		get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_coupons, ResizableImageView::class.java)

/**
 * tv_coupons_title and tv_coupons_desc are plain TextView lookups. Setting text on one has no
 * effect on the other through these getters.
 */
private val AndroidExtensionsBase.tv_coupons_title: TextView
		get() = findViewByIdCached(this, R.id.tv_coupons_title, TextView::class.java)

val Activity.tv_coupons_title: TextView
		get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_coupons_title, TextView::class.java)

val Fragment.tv_coupons_title: TextView
		get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_coupons_title, TextView::class.java)

private val AndroidExtensionsBase.tv_coupons_desc: TextView
		get() = findViewByIdCached(this, R.id.tv_coupons_desc, TextView::class.java)

val Activity.tv_coupons_desc: TextView
		get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_coupons_desc, TextView::class.java)

val Fragment.tv_coupons_desc: TextView
		get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_coupons_desc, TextView::class.java)

/**
 * rv_coupons_detail is a RecyclerView lookup like rv_join_gift and rv_member_benefits. Each list
 * is a separate view with its own id.
 */
private val AndroidExtensionsBase.rv_coupons_detail: RecyclerView
		get() = findViewByIdCached(this, R.id.rv_coupons_detail, RecyclerView::class.java)

val Activity.rv_coupons_detail: RecyclerView
		get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.rv_coupons_detail, RecyclerView::class.java)

val Fragment.rv_coupons_detail: RecyclerView
		get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.rv_coupons_detail, RecyclerView::class.java)

/**
 * mefri keeps its name exactly as the id R.id.mefri and is declared as MemberEarnFeeRvIndicator.
 * Its class token is that same type in all three getters.
 */
private val AndroidExtensionsBase.mefri: MemberEarnFeeRvIndicator
		get() = findViewByIdCached(this, R.id.mefri, MemberEarnFeeRvIndicator::class.java)

val Activity.mefri: MemberEarnFeeRvIndicator
		get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.mefri, MemberEarnFeeRvIndicator::class.java)

val Fragment.mefri: MemberEarnFeeRvIndicator
		get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.mefri, MemberEarnFeeRvIndicator::class.java)

/**
 * rv_member_benefits is a RecyclerView distinct from the vp_member_benefits pager above. Callers
 * choosing between them must read the matching property.
 */
private val AndroidExtensionsBase.rv_member_benefits: RecyclerView
		get() = findViewByIdCached(this, R.id.rv_member_benefits, RecyclerView::class.java)

val Activity.rv_member_benefits: RecyclerView
		get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.rv_member_benefits, RecyclerView::class.java)

val Fragment.rv_member_benefits: RecyclerView
		get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.rv_member_benefits, RecyclerView::class.java)

/**
 * mci_member_policy, mci_purchase_record and mci_usage_record share the MemberCenterItemView type
 * but differ in id, so each triple returns a different row.
 */
private val AndroidExtensionsBase.mci_member_policy: MemberCenterItemView
		get() = findViewByIdCached(this, R.id.mci_member_policy, MemberCenterItemView::class.java)

val Activity.mci_member_policy: MemberCenterItemView
		get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.mci_member_policy, MemberCenterItemView::class.java)

val Fragment.mci_member_policy: MemberCenterItemView
		get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.mci_member_policy, MemberCenterItemView::class.java)

private val AndroidExtensionsBase.mci_purchase_record: MemberCenterItemView
		get() = findViewByIdCached(this, R.id.mci_purchase_record, MemberCenterItemView::class.java)

val Activity.mci_purchase_record: MemberCenterItemView
		get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.mci_purchase_record, MemberCenterItemView::class.java)

val Fragment.mci_purchase_record: MemberCenterItemView
		get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.mci_purchase_record, MemberCenterItemView::class.java)

private val AndroidExtensionsBase.mci_usage_record: MemberCenterItemView
		get() = findViewByIdCached(this, R.id.mci_usage_record, MemberCenterItemView::class.java)

val Activity.mci_usage_record: MemberCenterItemView
		get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.mci_usage_record, MemberCenterItemView::class.java)

val Fragment.mci_usage_record: MemberCenterItemView
		get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.mci_usage_record, MemberCenterItemView::class.java)

/**
 * ll_bottom_brand_area is a LinearLayout container lookup. Its contents are not reachable through
 * any getter here unless they carry their own id.
 */
private val AndroidExtensionsBase.ll_bottom_brand_area: LinearLayout
		get() = findViewByIdCached(this, R.id.ll_bottom_brand_area, LinearLayout::class.java)

val Activity.ll_bottom_brand_area: LinearLayout
		get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.ll_bottom_brand_area, LinearLayout::class.java)

val Fragment.ll_bottom_brand_area: LinearLayout
		get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.ll_bottom_brand_area, LinearLayout::class.java)

/**
 * view_purchase_bg is a bare View, so background or click changes use View members only.
 */
private val AndroidExtensionsBase.view_purchase_bg: View
		get() = findViewByIdCached(this, R.id.view_purchase_bg, View::class.java)

val Activity.view_purchase_bg: View
		get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.view_purchase_bg, View::class.java)

val Fragment.view_purchase_bg: View
		get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.view_purchase_bg, View::class.java)

/**
 * tv_buy is a TextView lookup. Any click listener or label is set by callers on the returned view.
 */
private val AndroidExtensionsBase.tv_buy: TextView
		get() = findViewByIdCached(this, R.id.tv_buy, TextView::class.java)

val Activity.tv_buy: TextView
		get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_buy, TextView::class.java)

val Fragment.tv_buy: TextView
		get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_buy, TextView::class.java)

/**
 * Guideline is a ConstraintLayout helper that draws nothing and only positions constrained views.
 * Fetching it allows runtime moves through its setters, such as setGuidelinePercent.
 */
private val AndroidExtensionsBase.guideline: Guideline
		get() = findViewByIdCached(this, R.id.guideline, Guideline::class.java)

val Activity.guideline: Guideline
		get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.guideline, Guideline::class.java)

val Fragment.guideline: Guideline
		get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.guideline, Guideline::class.java)

/**
 * tv_black_card_discount is a TextView lookup with the same three-receiver shape as the other text
 * ids.
 */
private val AndroidExtensionsBase.tv_black_card_discount: TextView
		get() = findViewByIdCached(this, R.id.tv_black_card_discount, TextView::class.java)

val Activity.tv_black_card_discount: TextView
		get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_black_card_discount, TextView::class.java)

val Fragment.tv_black_card_discount: TextView
		get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_black_card_discount, TextView::class.java)

/**
 * group_btn_purchase is a ConstraintLayout Group, and visibility set on it is applied to each view
 * it references. Changing a single referenced view's visibility directly may be overridden by the
 * group on the next layout update.
 */
private val AndroidExtensionsBase.group_btn_purchase: Group
		get() = findViewByIdCached(this, R.id.group_btn_purchase, Group::class.java)

/**
 * The Activity variant of the Group getter casts exactly as the others do. The returned Group is
 * not itself a visible control, only a handle over its referenced views.
 */
val Activity.group_btn_purchase: Group
		get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.group_btn_purchase, Group::class.java)

/**
 * This is the last Fragment getter. Like every Fragment variant here, it fails with
 * ClassCastException if the fragment does not implement AndroidExtensionsBase.
 */
val Fragment.group_btn_purchase: Group
		get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.group_btn_purchase, Group::class.java)
