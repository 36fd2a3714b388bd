/*
 * Exposes the views of a second layout as typed extension properties on View, in the same pattern.
 * Each getter passes the receiver, an R.id constant and a Class literal to
 * KaceViewUtils.findViewById and returns the result under the declared type. Nothing is cached at
 * this level, so each property read repeats the lookup. Several properties use app-specific widget
 * classes or library types rather than platform views, and the imports above must stay in step
 * with those declared types.
 */
package kotlinx.android.synthetic.main.activity_member_center.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.activitys.member.membercenter.widget.CompatibleHeightForScrollViewViewPager
import com.dorrefen.foreoasianapp.activitys.member.membercenter.widget.CustomViewPagerIndicator
import com.dorrefen.foreoasianapp.activitys.member.membercenter.widget.MemberCenterGiftCouponsView
import com.dorrefen.foreoasianapp.activitys.member.membercenter.widget.MemberCenterItemView
import com.dorrefen.foreoasianapp.activitys.member.membercenter.widget.MemberEarnFeeRvIndicator
import com.dorrefen.foreoasianapp.widget.ResizableImageView
import com.kanyun.kace.KaceViewUtils

import net.lucode.hackware.magicindicator.MagicIndicator

public val View.iv_flower_bg: ImageView
  public get() = KaceViewUtils.findViewById(this, R.id.iv_flower_bg, ImageView::class.java)

/**
 * topBar is also declared, with the same View receiver and name, in the birthday layout's package,
 * so a file that star-imports both packages gets an ambiguous reference and must import one
 * explicitly or alias it.
 */
public val View.topBar: View
  public get() = KaceViewUtils.findViewById(this, R.id.topBar, View::class.java)

/**
 * Typed as the app's ResizableImageView, so the view at this id in the layout has to be that class
 * or a subclass for the declared type to hold.
 */
public val View.iv_member_bg: ResizableImageView
  public get() = KaceViewUtils.findViewById(this, R.id.iv_member_bg, ResizableImageView::class.java)

public val View.tv_member_expiration_time: TextView
  public get() = KaceViewUtils.findViewById(this, R.id.tv_member_expiration_time, TextView::class.java)

public val View.tv_member_level: TextView
  public get() = KaceViewUtils.findViewById(this, R.id.tv_member_level, TextView::class.java)

public val View.iv_member_status: ImageView
  public get() = KaceViewUtils.findViewById(this, R.id.iv_member_status, ImageView::class.java)

public val View.tv_member_benefits: TextView
  public get() = KaceViewUtils.findViewById(this, R.id.tv_member_benefits, TextView::class.java)

public val View.iv_member_benefits_arrow: ImageView
  public get() = KaceViewUtils.findViewById(this, R.id.iv_member_benefits_arrow, ImageView::class.java)

public val View.view_member_benefits_line: View
  public get() = KaceViewUtils.findViewById(this, R.id.view_member_benefits_line, View::class.java)

/**
 * MagicIndicator comes from the net.lucode.hackware library imported above, so removing that
 * dependency breaks this file's compilation.
 */
public val View.magic_indicator: MagicIndicator
  public get() = KaceViewUtils.findViewById(this, R.id.magic_indicator, MagicIndicator::class.java)

/**
 * The pager, its indicator and the magic indicator are separate lookups, and nothing here links
 * them, so any wiring between them happens in the calling code.
 */
public val View.vp_member_benefits: CompatibleHeightForScrollViewViewPager
  public get() = KaceViewUtils.findViewById(this, R.id.vp_member_benefits, CompatibleHeightForScrollViewViewPager::class.java)

public val View.indicator_vp_member_benefits: CustomViewPagerIndicator
  public get() = KaceViewUtils.findViewById(this, R.id.indicator_vp_member_benefits, CustomViewPagerIndicator::class.java)

public val View.ll_member_benefits_area: LinearLayout
  public get() = KaceViewUtils.findViewById(this, R.id.ll_member_benefits_area, LinearLayout::class.java)

public val View.cv_gift_coupons_area: CardView
  public get() = KaceViewUtils.findViewById(this, R.id.cv_gift_coupons_area, CardView::class.java)

public val View.ll_gift_coupons: LinearLayout
  public get() = KaceViewUtils.findViewById(this, R.id.ll_gift_coupons, LinearLayout::class.java)

/**
 * gift_item_1 and gift_item_2 share one widget class but have distinct ids, and each is resolved
 * independently.
 */
public val View.gift_item_1: MemberCenterGiftCouponsView
  public get() = KaceViewUtils.findViewById(this, R.id.gift_item_1, MemberCenterGiftCouponsView::class.java)

public val View.gift_item_2: MemberCenterGiftCouponsView
  public get() = KaceViewUtils.findViewById(this, R.id.gift_item_2, MemberCenterGiftCouponsView::class.java)

public val View.ll_non_membership_area: LinearLayout
  public get() = KaceViewUtils.findViewById(this, R.id.ll_non_membership_area, LinearLayout::class.java)

public val View.iv_open_card_gift: ImageView
  public get() = KaceViewUtils.findViewById(this, R.id.iv_open_card_gift, ImageView::class.java)

public val View.cl_join_gift: ConstraintLayout
  public get() = KaceViewUtils.findViewById(this, R.id.cl_join_gift, ConstraintLayout::class.java)

public val View.iv_bg_free_gift: ResizableImageView
  public get() = KaceViewUtils.findViewById(this, R.id.iv_bg_free_gift, ResizableImageView::class.java)

public val View.iv_free_gift: ResizableImageView
  public get() = KaceViewUtils.findViewById(this, R.id.iv_free_gift, ResizableImageView::class.java)

/**
 * This and the other RecyclerView properties return bare views, and no adapter or layout manager
 * is set on them here.
 */
public val View.rv_join_gift: RecyclerView
  public get() = KaceViewUtils.findViewById(this, R.id.rv_join_gift, RecyclerView::class.java)

public val View.cl_coupons: ConstraintLayout
  public get() = KaceViewUtils.findViewById(this, R.id.cl_coupons, ConstraintLayout::class.java)

public val View.cl_coupons_list: ConstraintLayout
  public get() = KaceViewUtils.findViewById(this, R.id.cl_coupons_list, ConstraintLayout::class.java)

public val View.iv_coupons: ResizableImageView
  public get() = KaceViewUtils.findViewById(this, R.id.iv_coupons, ResizableImageView::class.java)

public val View.tv_coupons_title: TextView
  public get() = KaceViewUtils.findViewById(this, R.id.tv_coupons_title, TextView::class.java)

public val View.tv_coupons_desc: TextView
  public get() = KaceViewUtils.findViewById(this, R.id.tv_coupons_desc, TextView::class.java)

public val View.rv_coupons_detail: RecyclerView
  public get() = KaceViewUtils.findViewById(this, R.id.rv_coupons_detail, RecyclerView::class.java)

/**
 * Returned as MemberEarnFeeRvIndicator, and the property name is used exactly as declared for the
 * id.
 */
public val View.mefri: MemberEarnFeeRvIndicator
  public get() = KaceViewUtils.findViewById(this, R.id.mefri, MemberEarnFeeRvIndicator::class.java)

public val View.rv_member_benefits: RecyclerView
  public get() = KaceViewUtils.findViewById(this, R.id.rv_member_benefits, RecyclerView::class.java)

/**
 * The three MemberCenterItemView properties differ only in id, so adding another row means adding
 * an id and a matching property of the same form.
 */
public val View.mci_member_policy: MemberCenterItemView
  public get() = KaceViewUtils.findViewById(this, R.id.mci_member_policy, MemberCenterItemView::class.java)

public val View.mci_purchase_record: MemberCenterItemView
  public get() = KaceViewUtils.findViewById(this, R.id.mci_purchase_record, MemberCenterItemView::class.java)

public val View.mci_usage_record: MemberCenterItemView
  public get() = KaceViewUtils.findViewById(this, R.id.mci_usage_record, MemberCenterItemView::class.java)

public val View.ll_bottom_brand_area: LinearLayout
  public get() = KaceViewUtils.findViewById(this, R.id.ll_bottom_brand_area, LinearLayout::class.java)

public val View.view_purchase_bg: View
  public get() = KaceViewUtils.findViewById(this, R.id.view_purchase_bg, View::class.java)

public val View.tv_buy: TextView
  public get() = KaceViewUtils.findViewById(this, R.id.tv_buy, TextView::class.java)

/**
 * A ConstraintLayout Guideline only positions other views and is not drawn, so reading it is
 * mainly useful for changing its position at run time.
 */
public val View.guideline: Guideline
  public get() = KaceViewUtils.findViewById(this, R.id.guideline, Guideline::class.java)

public val View.tv_black_card_discount: TextView
  public get() = KaceViewUtils.findViewById(this, R.id.tv_black_card_discount, TextView::class.java)

/**
 * A ConstraintLayout Group controls the visibility of the views it references, so setting
 * visibility on group_btn_purchase applies to all of them instead of one view.
 */
public val View.group_btn_purchase: Group
  public get() = KaceViewUtils.findViewById(this, R.id.group_btn_purchase, Group::class.java)
