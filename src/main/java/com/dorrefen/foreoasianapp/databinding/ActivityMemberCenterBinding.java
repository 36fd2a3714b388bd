/*
 * Gives typed access to the views of the activity_member_center layout. It inflates or receives
 * the layout's root, looks up forty required descendants by id, and keeps them in public final
 * fields, with a nested TopbarBinding for the top bar. Both inflate overloads end in bind, which
 * does every lookup in a fixed order and constructs the object only when each lookup succeeds. A
 * missing id aborts bind with a NullPointerException naming that id, so a binding that exists
 * never holds a null field. getRoot returns the root ConstraintLayout.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.member.membercenter.widget.CompatibleHeightForScrollViewViewPager;
import com.dorrefen.foreoasianapp.activitys.member.membercenter.widget.CustomViewPagerIndicator;
import com.dorrefen.foreoasianapp.activitys.member.membercenter.widget.MemberCenterGiftCouponsView;
import com.dorrefen.foreoasianapp.activitys.member.membercenter.widget.MemberCenterItemView;
import com.dorrefen.foreoasianapp.activitys.member.membercenter.widget.MemberEarnFeeRvIndicator;
import com.dorrefen.foreoasianapp.widget.ResizableImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityMemberCenterBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. Its type is ConstraintLayout because bind casts
   * the passed root to that class, so a layout whose root is another class fails there with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCoupons;

  @NonNull
  public final ConstraintLayout clCouponsList;

  @NonNull
  public final ConstraintLayout clJoinGift;

  @NonNull
  public final CardView cvGiftCouponsArea;

  @NonNull
  public final MemberCenterGiftCouponsView giftItem1;

  @NonNull
  public final MemberCenterGiftCouponsView giftItem2;

  /**
   * A ConstraintLayout Group draws nothing itself; it applies its visibility and elevation to the
   * views it references, so changing this one field changes several views at once.
   */
  @NonNull
  public final Group groupBtnPurchase;

  /**
   * A Guideline only positions constraints and is never drawn, yet bind requires it like any other
   * view, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final CustomViewPagerIndicator indicatorVpMemberBenefits;

  @NonNull
  public final ResizableImageView ivBgFreeGift;

  @NonNull
  public final ResizableImageView ivCoupons;

  @NonNull
  public final ImageView ivFlowerBg;

  @NonNull
  public final ResizableImageView ivFreeGift;

  @NonNull
  public final ImageView ivMemberBenefitsArrow;

  @NonNull
  public final ResizableImageView ivMemberBg;

  @NonNull
  public final ImageView ivMemberStatus;

  @NonNull
  public final ImageView ivOpenCardGift;

  @NonNull
  public final LinearLayout llBottomBrandArea;

  @NonNull
  public final LinearLayout llGiftCoupons;

  @NonNull
  public final LinearLayout llMemberBenefitsArea;

  @NonNull
  public final LinearLayout llNonMembershipArea;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final MemberCenterItemView mciMemberPolicy;

  @NonNull
  public final MemberCenterItemView mciPurchaseRecord;

  @NonNull
  public final MemberCenterItemView mciUsageRecord;

  @NonNull
  public final MemberEarnFeeRvIndicator mefri;

  @NonNull
  public final RecyclerView rvCouponsDetail;

  @NonNull
  public final RecyclerView rvJoinGift;

  @NonNull
  public final RecyclerView rvMemberBenefits;

  /**
   * Unlike the other fields this is a nested binding, not a view. bind finds the included top
   * bar's root view and wraps it with TopbarBinding.bind, so its children are reached through this
   * field's own fields.
   */
  @NonNull
  public final TopbarBinding topBar;

  @NonNull
  public final TextView tvBlackCardDiscount;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvCouponsDesc;

  @NonNull
  public final TextView tvCouponsTitle;

  @NonNull
  public final TextView tvMemberBenefits;

  @NonNull
  public final TextView tvMemberExpirationTime;

  @NonNull
  public final TextView tvMemberLevel;

  @NonNull
  public final View viewMemberBenefitsLine;

  @NonNull
  public final View viewPurchaseBg;

  /**
   * Declared with its concrete widget class rather than a platform type, so callers reach that
   * class's methods without casting.
   */
  @NonNull
  public final CompatibleHeightForScrollViewViewPager vpMemberBenefits;

  /**
   * Private, so instances come only from bind, which calls it after every lookup has returned
   * non-null. The argument order in that call must match this parameter list exactly; many
   * parameters share a type, so a swap would still compile but bind the wrong view.
   */
  private ActivityMemberCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCoupons, @NonNull ConstraintLayout clCouponsList,
      @NonNull ConstraintLayout clJoinGift, @NonNull CardView cvGiftCouponsArea,
      @NonNull MemberCenterGiftCouponsView giftItem1, @NonNull MemberCenterGiftCouponsView giftItem2,
      @NonNull Group groupBtnPurchase, @NonNull Guideline guideline,
      @NonNull CustomViewPagerIndicator indicatorVpMemberBenefits,
      @NonNull ResizableImageView ivBgFreeGift, @NonNull ResizableImageView ivCoupons,
      @NonNull ImageView ivFlowerBg, @NonNull ResizableImageView ivFreeGift,
      @NonNull ImageView ivMemberBenefitsArrow, @NonNull ResizableImageView ivMemberBg,
      @NonNull ImageView ivMemberStatus, @NonNull ImageView ivOpenCardGift,
      @NonNull LinearLayout llBottomBrandArea, @NonNull LinearLayout llGiftCoupons,
      @NonNull LinearLayout llMemberBenefitsArea, @NonNull LinearLayout llNonMembershipArea,
      @NonNull MagicIndicator magicIndicator, @NonNull MemberCenterItemView mciMemberPolicy,
      @NonNull MemberCenterItemView mciPurchaseRecord,
      @NonNull MemberCenterItemView mciUsageRecord, @NonNull MemberEarnFeeRvIndicator mefri,
      @NonNull RecyclerView rvCouponsDetail, @NonNull RecyclerView rvJoinGift,
      @NonNull RecyclerView rvMemberBenefits, @NonNull TopbarBinding topBar,
      @NonNull TextView tvBlackCardDiscount, @NonNull TextView tvBuy, @NonNull TextView tvCouponsDesc,
      @NonNull TextView tvCouponsTitle, @NonNull TextView tvMemberBenefits,
      @NonNull TextView tvMemberExpirationTime, @NonNull TextView tvMemberLevel,
      @NonNull View viewMemberBenefitsLine, @NonNull View viewPurchaseBg,
      @NonNull CompatibleHeightForScrollViewViewPager vpMemberBenefits) {
    this.rootView = rootView;
    this.clCoupons = clCoupons;
    this.clCouponsList = clCouponsList;
    this.clJoinGift = clJoinGift;
    this.cvGiftCouponsArea = cvGiftCouponsArea;
    this.giftItem1 = giftItem1;
    this.giftItem2 = giftItem2;
    this.groupBtnPurchase = groupBtnPurchase;
    this.guideline = guideline;
    this.indicatorVpMemberBenefits = indicatorVpMemberBenefits;
    this.ivBgFreeGift = ivBgFreeGift;
    this.ivCoupons = ivCoupons;
    this.ivFlowerBg = ivFlowerBg;
    this.ivFreeGift = ivFreeGift;
    this.ivMemberBenefitsArrow = ivMemberBenefitsArrow;
    this.ivMemberBg = ivMemberBg;
    this.ivMemberStatus = ivMemberStatus;
    this.ivOpenCardGift = ivOpenCardGift;
    this.llBottomBrandArea = llBottomBrandArea;
    this.llGiftCoupons = llGiftCoupons;
    this.llMemberBenefitsArea = llMemberBenefitsArea;
    this.llNonMembershipArea = llNonMembershipArea;
    this.magicIndicator = magicIndicator;
    this.mciMemberPolicy = mciMemberPolicy;
    this.mciPurchaseRecord = mciPurchaseRecord;
    this.mciUsageRecord = mciUsageRecord;
    this.mefri = mefri;
    this.rvCouponsDetail = rvCouponsDetail;
    this.rvJoinGift = rvJoinGift;
    this.rvMemberBenefits = rvMemberBenefits;
    this.topBar = topBar;
    this.tvBlackCardDiscount = tvBlackCardDiscount;
    this.tvBuy = tvBuy;
    this.tvCouponsDesc = tvCouponsDesc;
    this.tvCouponsTitle = tvCouponsTitle;
    this.tvMemberBenefits = tvMemberBenefits;
    this.tvMemberExpirationTime = tvMemberExpirationTime;
    this.tvMemberLevel = tvMemberLevel;
    this.viewMemberBenefitsLine = viewMemberBenefitsLine;
    this.viewPurchaseBg = viewPurchaseBg;
    this.vpMemberBenefits = vpMemberBenefits;
  }

  /**
   * Returns the same view that was inflated or passed to bind, already cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container. Without a parent, the inflater builds no LayoutParams for the
   * root's own layout attributes, which matters only if the caller later adds the root to a
   * container.
   */
  @NonNull
  public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the addView branch of the other
    // overload is never taken.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, because the root is added with
   * parent.addView; a null parent there throws NullPointerException.
   */
  @NonNull
  public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent with attachToRoot false so the inflater still builds LayoutParams that fit
    // the parent, yet returns the layout root itself rather than the parent, which is what bind
    // needs; attaching is done by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_member_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added to the parent before bind runs, so a missing id throws after the view is
    // already attached.
    return bind(root);
  }

  /**
   * Each lookup assigns id before searching, so when a search fails the variable still holds the
   * id that failed, and the code after the labeled block can report it.
   */
  @NonNull
  public static ActivityMemberCenterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block used as a jump target: any break leaves it before the return and lands on the
    // throw below. For example, if cl_coupons is found but cl_coupons_list is not, id equals
    // R.id.cl_coupons_list at the break and the error message names that resource.
    missingId: {
      id = R.id.cl_coupons;
      // ViewBindings.findChildViewById searches rootView's descendants for the id and returns null
      // when none matches. Its generic result is cast to the declared type on assignment, so a
      // view of a different class throws ClassCastException instead of breaking out.
      ConstraintLayout clCoupons = ViewBindings.findChildViewById(rootView, id);
      if (clCoupons == null) {
        break missingId;
      }

      id = R.id.cl_coupons_list;
      ConstraintLayout clCouponsList = ViewBindings.findChildViewById(rootView, id);
      if (clCouponsList == null) {
        break missingId;
      }

      id = R.id.cl_join_gift;
      ConstraintLayout clJoinGift = ViewBindings.findChildViewById(rootView, id);
      if (clJoinGift == null) {
        break missingId;
      }

      id = R.id.cv_gift_coupons_area;
      CardView cvGiftCouponsArea = ViewBindings.findChildViewById(rootView, id);
      if (cvGiftCouponsArea == null) {
        break missingId;
      }

      id = R.id.gift_item_1;
      MemberCenterGiftCouponsView giftItem1 = ViewBindings.findChildViewById(rootView, id);
      if (giftItem1 == null) {
        break missingId;
      }

      id = R.id.gift_item_2;
      MemberCenterGiftCouponsView giftItem2 = ViewBindings.findChildViewById(rootView, id);
      if (giftItem2 == null) {
        break missingId;
      }

      id = R.id.group_btn_purchase;
      Group groupBtnPurchase = ViewBindings.findChildViewById(rootView, id);
      if (groupBtnPurchase == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.indicator_vp_member_benefits;
      CustomViewPagerIndicator indicatorVpMemberBenefits = ViewBindings.findChildViewById(rootView, id);
      if (indicatorVpMemberBenefits == null) {
        break missingId;
      }

      id = R.id.iv_bg_free_gift;
      ResizableImageView ivBgFreeGift = ViewBindings.findChildViewById(rootView, id);
      if (ivBgFreeGift == null) {
        break missingId;
      }

      id = R.id.iv_coupons;
      ResizableImageView ivCoupons = ViewBindings.findChildViewById(rootView, id);
      if (ivCoupons == null) {
        break missingId;
      }

      id = R.id.iv_flower_bg;
      ImageView ivFlowerBg = ViewBindings.findChildViewById(rootView, id);
      if (ivFlowerBg == null) {
        break missingId;
      }

      id = R.id.iv_free_gift;
      ResizableImageView ivFreeGift = ViewBindings.findChildViewById(rootView, id);
      if (ivFreeGift == null) {
        break missingId;
      }

      id = R.id.iv_member_benefits_arrow;
      ImageView ivMemberBenefitsArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberBenefitsArrow == null) {
        break missingId;
      }

      id = R.id.iv_member_bg;
      ResizableImageView ivMemberBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberBg == null) {
        break missingId;
      }

      id = R.id.iv_member_status;
      ImageView ivMemberStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberStatus == null) {
        break missingId;
      }

      id = R.id.iv_open_card_gift;
      ImageView ivOpenCardGift = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenCardGift == null) {
        break missingId;
      }

      id = R.id.ll_bottom_brand_area;
      LinearLayout llBottomBrandArea = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBrandArea == null) {
        break missingId;
      }

      id = R.id.ll_gift_coupons;
      LinearLayout llGiftCoupons = ViewBindings.findChildViewById(rootView, id);
      if (llGiftCoupons == null) {
        break missingId;
      }

      id = R.id.ll_member_benefits_area;
      LinearLayout llMemberBenefitsArea = ViewBindings.findChildViewById(rootView, id);
      if (llMemberBenefitsArea == null) {
        break missingId;
      }

      id = R.id.ll_non_membership_area;
      LinearLayout llNonMembershipArea = ViewBindings.findChildViewById(rootView, id);
      if (llNonMembershipArea == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.mci_member_policy;
      MemberCenterItemView mciMemberPolicy = ViewBindings.findChildViewById(rootView, id);
      if (mciMemberPolicy == null) {
        break missingId;
      }

      id = R.id.mci_purchase_record;
      MemberCenterItemView mciPurchaseRecord = ViewBindings.findChildViewById(rootView, id);
      if (mciPurchaseRecord == null) {
        break missingId;
      }

      id = R.id.mci_usage_record;
      MemberCenterItemView mciUsageRecord = ViewBindings.findChildViewById(rootView, id);
      if (mciUsageRecord == null) {
        break missingId;
      }

      id = R.id.mefri;
      MemberEarnFeeRvIndicator mefri = ViewBindings.findChildViewById(rootView, id);
      if (mefri == null) {
        break missingId;
      }

      id = R.id.rv_coupons_detail;
      RecyclerView rvCouponsDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvCouponsDetail == null) {
        break missingId;
      }

      id = R.id.rv_join_gift;
      RecyclerView rvJoinGift = ViewBindings.findChildViewById(rootView, id);
      if (rvJoinGift == null) {
        break missingId;
      }

      id = R.id.rv_member_benefits;
      RecyclerView rvMemberBenefits = ViewBindings.findChildViewById(rootView, id);
      if (rvMemberBenefits == null) {
        break missingId;
      }

      id = R.id.topBar;
      // Looked up as a plain View rather than a typed widget, because it is only handed to
      // TopbarBinding.bind below.
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // Runs only after the null check above, so TopbarBinding.bind always receives a non-null
      // view; the constructor stores this binding, not the raw view.
      TopbarBinding binding_topBar = TopbarBinding.bind(topBar);

      id = R.id.tv_black_card_discount;
      TextView tvBlackCardDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvBlackCardDiscount == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_coupons_desc;
      TextView tvCouponsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponsDesc == null) {
        break missingId;
      }

      id = R.id.tv_coupons_title;
      TextView tvCouponsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponsTitle == null) {
        break missingId;
      }

      id = R.id.tv_member_benefits;
      TextView tvMemberBenefits = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberBenefits == null) {
        break missingId;
      }

      id = R.id.tv_member_expiration_time;
      TextView tvMemberExpirationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberExpirationTime == null) {
        break missingId;
      }

      id = R.id.tv_member_level;
      TextView tvMemberLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberLevel == null) {
        break missingId;
      }

      id = R.id.view_member_benefits_line;
      View viewMemberBenefitsLine = ViewBindings.findChildViewById(rootView, id);
      if (viewMemberBenefitsLine == null) {
        break missingId;
      }

      id = R.id.view_purchase_bg;
      View viewPurchaseBg = ViewBindings.findChildViewById(rootView, id);
      if (viewPurchaseBg == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all forty lookups succeeded.
      id = R.id.vp_member_benefits;
      CompatibleHeightForScrollViewViewPager vpMemberBenefits = ViewBindings.findChildViewById(rootView, id);
      if (vpMemberBenefits == null) {
        break missingId;
      }

      // rootView is cast here, not checked, so a root that is not a ConstraintLayout throws
      // ClassCastException even when every child was found. binding_topBar fills the topBar slot
      // in place of the raw view.
      return new ActivityMemberCenterBinding((ConstraintLayout) rootView, clCoupons, clCouponsList,
          clJoinGift, cvGiftCouponsArea, giftItem1, giftItem2, groupBtnPurchase, guideline,
          indicatorVpMemberBenefits, ivBgFreeGift, ivCoupons, ivFlowerBg, ivFreeGift,
          ivMemberBenefitsArrow, ivMemberBg, ivMemberStatus, ivOpenCardGift, llBottomBrandArea,
          llGiftCoupons, llMemberBenefitsArea, llNonMembershipArea, magicIndicator, mciMemberPolicy,
          mciPurchaseRecord, mciUsageRecord, mefri, rvCouponsDetail, rvJoinGift, rvMemberBenefits,
          binding_topBar, tvBlackCardDiscount, tvBuy, tvCouponsDesc, tvCouponsTitle,
          tvMemberBenefits, tvMemberExpirationTime, tvMemberLevel, viewMemberBenefitsLine,
          viewPurchaseBg, vpMemberBenefits);
    }
    // Resources.getResourceName turns the failed integer id into its full package:type/entry name,
    // so the message identifies the layout id readably.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned, so callers get either a complete binding or this
    // exception with the id name appended.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
