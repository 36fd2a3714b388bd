/*
 * Holds direct references to the 53 child views of the R.layout.fragment_me2 layout, so callers
 * reach them through fields instead of repeated id lookups. Callers start with one of the two
 * inflate methods, which build the view tree and pass it to bind, or they call bind directly on a
 * tree inflated elsewhere. bind resolves each id in a fixed sequence, stops at the first lookup
 * that returns null, and throws a NullPointerException naming that id. Only when every lookup
 * succeeds does it call the private constructor, which stores the views in final fields that
 * getRoot and the public fields then expose unchanged.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.ResizableImageView;
import com.dorrefen.foreoasianapp.widget.cardview.YcCardView;

/**
 * Implementing ViewBinding lets code that accepts any binding reach the tree through getRoot; the
 * private constructor means instances come only from bind, directly or through inflate.
 */
public final class FragmentMe2Binding implements ViewBinding {
  /**
   * Top of the bound tree; bind casts the view it is given to NestedScrollView, so a layout whose
   * top view is another class fails there and never reaches this field.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Filled from R.id.cd_bottom. Each public field below comes from the id whose name matches it
   * once underscores are dropped and the following letter is capitalised, e.g. cl_top_half_layout
   * gives clTopHalfLayout and sp_0 gives sp0; ids already written that way, such as viewActionSet,
   * keep their name.
   */
  @NonNull
  public final YcCardView cdBottom;

  @NonNull
  public final ConstraintLayout clTopHalfLayout;

  @NonNull
  public final LinearLayout llMemberLayotCenter;

  /**
   * Typed as a plain ImageView, like redPoint, so only ImageView methods are available without a
   * cast; the layout must put an ImageView or subclass at this id, or the assignment in bind
   * throws a ClassCastException.
   */
  @NonNull
  public final ImageView messageIcon;

  @NonNull
  public final ImageView redPoint;

  @NonNull
  public final RelativeLayout rlMemberLayotTop;

  @NonNull
  public final RelativeLayout rlRootView;

  @NonNull
  public final RelativeLayout rlViewActionLookBlackLevel;

  /**
   * A Space draws no content; keeping a reference lets callers change its visibility or layout
   * parameters.
   */
  @NonNull
  public final Space sp0;

  /**
   * Plain TextView rather than AppCompatTextView, so the layout view at tv_msg_count only has to
   * be a TextView for bind to accept it.
   */
  @NonNull
  public final TextView tvMsgCount;

  @NonNull
  public final AppCompatTextView viewActionAddressManage;

  @NonNull
  public final AppCompatTextView viewActionAllOrder;

  @NonNull
  public final AppCompatTextView viewActionCommonProblem;

  @NonNull
  public final AppCompatTextView viewActionCompleteTransactionOrder;

  @NonNull
  public final AppCompatTextView viewActionConsultationService;

  @NonNull
  public final AppCompatTextView viewActionDeviceTeaching;

  @NonNull
  public final AppCompatTextView viewActionExitOrReplaceGoodsOrder;

  @NonNull
  public final AppCompatImageButton viewActionImageUserHead;

  @NonNull
  public final RelativeLayout viewActionMessage;

  @NonNull
  public final AppCompatTextView viewActionMyWarranty;

  @NonNull
  public final AppCompatTextView viewActionNoPayOrder;

  @NonNull
  public final AppCompatTextView viewActionNoReceiverGoodsOrder;

  @NonNull
  public final AppCompatImageButton viewActionOpenBlackLevel;

  @NonNull
  public final AppCompatImageButton viewActionQrCode;

  @NonNull
  public final AppCompatTextView viewActionSet;

  @NonNull
  public final AppCompatTextView viewActionSkinNotes;

  @NonNull
  public final AppCompatTextView viewActionTextCouponNum;

  /**
   * Declared with the project's ResizableImageView class, so the layout must use that class or a
   * subclass at R.id.viewActionUserLevel; a plain ImageView there makes bind throw a
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final ResizableImageView viewActionUserLevel;

  /**
   * Held only as View, so whatever class the layout uses at view_coupon_click_layout is accepted,
   * and callers get just the View API, such as click listeners and visibility, without casting.
   */
  @NonNull
  public final View viewCouponClickLayout;

  @NonNull
  public final View viewCouponRedPoint;

  /**
   * The eight divider fields, viewDivider through viewDividerThird, are plain Views; they are
   * declared in alphabetical order by name, so their order here says nothing about where they sit
   * in the layout.
   */
  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewDividerFifth;

  @NonNull
  public final View viewDividerFirst;

  @NonNull
  public final View viewDividerFourth;

  @NonNull
  public final View viewDividerSecond;

  @NonNull
  public final View viewDividerSeventh;

  @NonNull
  public final View viewDividerSixth;

  @NonNull
  public final View viewDividerThird;

  /**
   * Typed with YcCardView like cdBottom and viewGroupOrderInfo, so the layout must place that
   * class at this id for bind to assign it.
   */
  @NonNull
  public final YcCardView viewGroupBelongingsInfo;

  @NonNull
  public final YcCardView viewGroupOrderInfo;

  @NonNull
  public final AppCompatImageView viewImageBg1;

  @NonNull
  public final AppCompatImageView viewImageBg2;

  @NonNull
  public final AppCompatImageView viewImageGift1;

  @NonNull
  public final AppCompatImageView viewImageGift2;

  /**
   * Plain View like viewCouponClickLayout, giving callers only the View API for this area.
   */
  @NonNull
  public final View viewIntegralPointClickLayout;

  @NonNull
  public final AppCompatTextView viewMyOrder;

  @NonNull
  public final AppCompatTextView viewTextBelongingsNum;

  @NonNull
  public final AppCompatTextView viewTextCoupon;

  @NonNull
  public final AppCompatTextView viewTextFraction;

  @NonNull
  public final AppCompatTextView viewTextMoreGift;

  @NonNull
  public final AppCompatTextView viewTextMyBelongings;

  @NonNull
  public final AppCompatTextView viewTextNoBlackTitle;

  @NonNull
  public final AppCompatTextView viewTextUserName;

  /**
   * Takes views that bind has already resolved and checked; it is private so no instance can exist
   * with a field left unset.
   */
  private FragmentMe2Binding(@NonNull NestedScrollView rootView, @NonNull YcCardView cdBottom,
      @NonNull ConstraintLayout clTopHalfLayout, @NonNull LinearLayout llMemberLayotCenter,
      @NonNull ImageView messageIcon, @NonNull ImageView redPoint,
      @NonNull RelativeLayout rlMemberLayotTop, @NonNull RelativeLayout rlRootView,
      @NonNull RelativeLayout rlViewActionLookBlackLevel, @NonNull Space sp0,
      @NonNull TextView tvMsgCount, @NonNull AppCompatTextView viewActionAddressManage,
      @NonNull AppCompatTextView viewActionAllOrder,
      @NonNull AppCompatTextView viewActionCommonProblem,
      @NonNull AppCompatTextView viewActionCompleteTransactionOrder,
      @NonNull AppCompatTextView viewActionConsultationService,
      @NonNull AppCompatTextView viewActionDeviceTeaching,
      @NonNull AppCompatTextView viewActionExitOrReplaceGoodsOrder,
      @NonNull AppCompatImageButton viewActionImageUserHead,
      @NonNull RelativeLayout viewActionMessage, @NonNull AppCompatTextView viewActionMyWarranty,
      @NonNull AppCompatTextView viewActionNoPayOrder,
      @NonNull AppCompatTextView viewActionNoReceiverGoodsOrder,
      @NonNull AppCompatImageButton viewActionOpenBlackLevel,
      @NonNull AppCompatImageButton viewActionQrCode, @NonNull AppCompatTextView viewActionSet,
      @NonNull AppCompatTextView viewActionSkinNotes,
      @NonNull AppCompatTextView viewActionTextCouponNum,
      @NonNull ResizableImageView viewActionUserLevel, @NonNull View viewCouponClickLayout,
      @NonNull View viewCouponRedPoint, @NonNull View viewDivider, @NonNull View viewDividerFifth,
      @NonNull View viewDividerFirst, @NonNull View viewDividerFourth,
      @NonNull View viewDividerSecond, @NonNull View viewDividerSeventh,
      @NonNull View viewDividerSixth, @NonNull View viewDividerThird,
      @NonNull YcCardView viewGroupBelongingsInfo, @NonNull YcCardView viewGroupOrderInfo,
      @NonNull AppCompatImageView viewImageBg1, @NonNull AppCompatImageView viewImageBg2,
      @NonNull AppCompatImageView viewImageGift1, @NonNull AppCompatImageView viewImageGift2,
      @NonNull View viewIntegralPointClickLayout, @NonNull AppCompatTextView viewMyOrder,
      @NonNull AppCompatTextView viewTextBelongingsNum,
      @NonNull AppCompatTextView viewTextCoupon, @NonNull AppCompatTextView viewTextFraction,
      @NonNull AppCompatTextView viewTextMoreGift, @NonNull AppCompatTextView viewTextMyBelongings,
      @NonNull AppCompatTextView viewTextNoBlackTitle,
      @NonNull AppCompatTextView viewTextUserName) {
    // Plain stores with no checks of their own; the @NonNull markers are only annotations, so the
    // non-null guarantee rests on bind rejecting every null before it gets here.
    this.rootView = rootView;
    this.cdBottom = cdBottom;
    this.clTopHalfLayout = clTopHalfLayout;
    this.llMemberLayotCenter = llMemberLayotCenter;
    this.messageIcon = messageIcon;
    this.redPoint = redPoint;
    this.rlMemberLayotTop = rlMemberLayotTop;
    this.rlRootView = rlRootView;
    this.rlViewActionLookBlackLevel = rlViewActionLookBlackLevel;
    this.sp0 = sp0;
    this.tvMsgCount = tvMsgCount;
    this.viewActionAddressManage = viewActionAddressManage;
    this.viewActionAllOrder = viewActionAllOrder;
    this.viewActionCommonProblem = viewActionCommonProblem;
    this.viewActionCompleteTransactionOrder = viewActionCompleteTransactionOrder;
    this.viewActionConsultationService = viewActionConsultationService;
    this.viewActionDeviceTeaching = viewActionDeviceTeaching;
    this.viewActionExitOrReplaceGoodsOrder = viewActionExitOrReplaceGoodsOrder;
    this.viewActionImageUserHead = viewActionImageUserHead;
    this.viewActionMessage = viewActionMessage;
    this.viewActionMyWarranty = viewActionMyWarranty;
    this.viewActionNoPayOrder = viewActionNoPayOrder;
    this.viewActionNoReceiverGoodsOrder = viewActionNoReceiverGoodsOrder;
    this.viewActionOpenBlackLevel = viewActionOpenBlackLevel;
    this.viewActionQrCode = viewActionQrCode;
    this.viewActionSet = viewActionSet;
    this.viewActionSkinNotes = viewActionSkinNotes;
    this.viewActionTextCouponNum = viewActionTextCouponNum;
    this.viewActionUserLevel = viewActionUserLevel;
    this.viewCouponClickLayout = viewCouponClickLayout;
    this.viewCouponRedPoint = viewCouponRedPoint;
    this.viewDivider = viewDivider;
    this.viewDividerFifth = viewDividerFifth;
    this.viewDividerFirst = viewDividerFirst;
    this.viewDividerFourth = viewDividerFourth;
    this.viewDividerSecond = viewDividerSecond;
    this.viewDividerSeventh = viewDividerSeventh;
    this.viewDividerSixth = viewDividerSixth;
    this.viewDividerThird = viewDividerThird;
    this.viewGroupBelongingsInfo = viewGroupBelongingsInfo;
    this.viewGroupOrderInfo = viewGroupOrderInfo;
    this.viewImageBg1 = viewImageBg1;
    this.viewImageBg2 = viewImageBg2;
    this.viewImageGift1 = viewImageGift1;
    this.viewImageGift2 = viewImageGift2;
    this.viewIntegralPointClickLayout = viewIntegralPointClickLayout;
    this.viewMyOrder = viewMyOrder;
    this.viewTextBelongingsNum = viewTextBelongingsNum;
    this.viewTextCoupon = viewTextCoupon;
    this.viewTextFraction = viewTextFraction;
    this.viewTextMoreGift = viewTextMoreGift;
    this.viewTextMyBelongings = viewTextMyBelongings;
    this.viewTextNoBlackTitle = viewTextNoBlackTitle;
    this.viewTextUserName = viewTextUserName;
  }

  /**
   * Returns the same object that was passed to bind, so comparing it with the view a caller
   * inflated is an identity match.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // No lookup here; the root was fixed when bind ran.
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is detached and its layout parameters are not generated
   * from any container.
   */
  @NonNull
  public static FragmentMe2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, which keeps the three-argument path
    // from touching a parent.
    return inflate(inflater, null, false);
  }

  /**
   * Lets a caller choose whether the root joins parent; the view tree and bind are the same either
   * way.
   */
  @NonNull
  public static FragmentMe2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false whatever attachToParent says, so the inflater only uses parent, when given, to
    // build the root's layout parameters and returns the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.fragment_me2, parent, false);
    // Attaching is done here by hand so that root, not parent, is what reaches bind below.
    if (attachToParent) {
      // addView with no index appends the root after any children parent already has.
      parent.addView(root);
    }
    // bind searches only under root, so other children of parent are never matched even after the
    // root has been attached.
    return bind(root);
  }

  /**
   * Resolves every required child of rootView or throws; works on any tree inflated from this
   * layout, including one a caller inflated itself.
   */
  @NonNull
  public static FragmentMe2Binding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named below.
    int id;
    // Every failed check breaks out of this labeled block, skipping the return and landing on the
    // error path after it; falling off the end of the block is impossible because it ends in a
    // return.
    missingId: {
      // First of 53 lookups; the order of these blocks decides which id the error names when
      // several are missing, e.g. with red_point and sp_0 both absent the message names red_point.
      id = R.id.cd_bottom;
      // findChildViewById returns null when rootView is not a ViewGroup, so in that case bind
      // fails on this first id.
      YcCardView cdBottom = ViewBindings.findChildViewById(rootView, id);
      // A null here also covers a view with this id that sits outside rootView's subtree.
      if (cdBottom == null) {
        break missingId;
      }

      id = R.id.cl_top_half_layout;
      ConstraintLayout clTopHalfLayout = ViewBindings.findChildViewById(rootView, id);
      if (clTopHalfLayout == null) {
        break missingId;
      }

      id = R.id.ll_member_layot_center;
      LinearLayout llMemberLayotCenter = ViewBindings.findChildViewById(rootView, id);
      if (llMemberLayotCenter == null) {
        break missingId;
      }

      id = R.id.message_icon;
      ImageView messageIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageIcon == null) {
        break missingId;
      }

      id = R.id.red_point;
      ImageView redPoint = ViewBindings.findChildViewById(rootView, id);
      if (redPoint == null) {
        break missingId;
      }

      id = R.id.rl_member_layot_top;
      RelativeLayout rlMemberLayotTop = ViewBindings.findChildViewById(rootView, id);
      if (rlMemberLayotTop == null) {
        break missingId;
      }

      // findChildViewById searches the children of rootView and their descendants but does not
      // test rootView itself, so rl_root_view must sit below the top view to be found.
      id = R.id.rl_root_view;
      RelativeLayout rlRootView = ViewBindings.findChildViewById(rootView, id);
      if (rlRootView == null) {
        break missingId;
      }

      id = R.id.rl_viewActionLookBlackLevel;
      RelativeLayout rlViewActionLookBlackLevel = ViewBindings.findChildViewById(rootView, id);
      if (rlViewActionLookBlackLevel == null) {
        break missingId;
      }

      id = R.id.sp_0;
      Space sp0 = ViewBindings.findChildViewById(rootView, id);
      if (sp0 == null) {
        break missingId;
      }

      id = R.id.tv_msg_count;
      TextView tvMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgCount == null) {
        break missingId;
      }

      // From here many ids are written in camel case in the layout; the field names come out the
      // same as the id in these cases.
      id = R.id.viewActionAddressManage;
      AppCompatTextView viewActionAddressManage = ViewBindings.findChildViewById(rootView, id);
      if (viewActionAddressManage == null) {
        break missingId;
      }

      id = R.id.viewActionAllOrder;
      AppCompatTextView viewActionAllOrder = ViewBindings.findChildViewById(rootView, id);
      if (viewActionAllOrder == null) {
        break missingId;
      }

      id = R.id.viewActionCommonProblem;
      AppCompatTextView viewActionCommonProblem = ViewBindings.findChildViewById(rootView, id);
      if (viewActionCommonProblem == null) {
        break missingId;
      }

      id = R.id.viewActionCompleteTransactionOrder;
      AppCompatTextView viewActionCompleteTransactionOrder = ViewBindings.findChildViewById(rootView, id);
      if (viewActionCompleteTransactionOrder == null) {
        break missingId;
      }

      id = R.id.viewActionConsultationService;
      AppCompatTextView viewActionConsultationService = ViewBindings.findChildViewById(rootView, id);
      if (viewActionConsultationService == null) {
        break missingId;
      }

      id = R.id.viewActionDeviceTeaching;
      AppCompatTextView viewActionDeviceTeaching = ViewBindings.findChildViewById(rootView, id);
      if (viewActionDeviceTeaching == null) {
        break missingId;
      }

      id = R.id.viewActionExitOrReplaceGoodsOrder;
      AppCompatTextView viewActionExitOrReplaceGoodsOrder = ViewBindings.findChildViewById(rootView, id);
      if (viewActionExitOrReplaceGoodsOrder == null) {
        break missingId;
      }

      id = R.id.viewActionImageUserHead;
      // The result is assigned to AppCompatImageButton, so a view of another class at this id
      // throws a ClassCastException here instead of taking the missing-view path.
      AppCompatImageButton viewActionImageUserHead = ViewBindings.findChildViewById(rootView, id);
      if (viewActionImageUserHead == null) {
        break missingId;
      }

      id = R.id.viewActionMessage;
      RelativeLayout viewActionMessage = ViewBindings.findChildViewById(rootView, id);
      if (viewActionMessage == null) {
        break missingId;
      }

      id = R.id.viewActionMyWarranty;
      AppCompatTextView viewActionMyWarranty = ViewBindings.findChildViewById(rootView, id);
      if (viewActionMyWarranty == null) {
        break missingId;
      }

      id = R.id.viewActionNoPayOrder;
      AppCompatTextView viewActionNoPayOrder = ViewBindings.findChildViewById(rootView, id);
      if (viewActionNoPayOrder == null) {
        break missingId;
      }

      id = R.id.viewActionNoReceiverGoodsOrder;
      AppCompatTextView viewActionNoReceiverGoodsOrder = ViewBindings.findChildViewById(rootView, id);
      if (viewActionNoReceiverGoodsOrder == null) {
        break missingId;
      }

      id = R.id.viewActionOpenBlackLevel;
      AppCompatImageButton viewActionOpenBlackLevel = ViewBindings.findChildViewById(rootView, id);
      if (viewActionOpenBlackLevel == null) {
        break missingId;
      }

      id = R.id.viewActionQrCode;
      AppCompatImageButton viewActionQrCode = ViewBindings.findChildViewById(rootView, id);
      if (viewActionQrCode == null) {
        break missingId;
      }

      id = R.id.viewActionSet;
      AppCompatTextView viewActionSet = ViewBindings.findChildViewById(rootView, id);
      if (viewActionSet == null) {
        break missingId;
      }

      id = R.id.viewActionSkinNotes;
      AppCompatTextView viewActionSkinNotes = ViewBindings.findChildViewById(rootView, id);
      if (viewActionSkinNotes == null) {
        break missingId;
      }

      id = R.id.viewActionTextCouponNum;
      AppCompatTextView viewActionTextCouponNum = ViewBindings.findChildViewById(rootView, id);
      if (viewActionTextCouponNum == null) {
        break missingId;
      }

      id = R.id.viewActionUserLevel;
      ResizableImageView viewActionUserLevel = ViewBindings.findChildViewById(rootView, id);
      if (viewActionUserLevel == null) {
        break missingId;
      }

      // Assigned to plain View, so this lookup can only fail when the id is absent, never because
      // of the view's class.
      id = R.id.view_coupon_click_layout;
      View viewCouponClickLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewCouponClickLayout == null) {
        break missingId;
      }

      id = R.id.viewCouponRedPoint;
      View viewCouponRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewCouponRedPoint == null) {
        break missingId;
      }

      // The eight divider ids are checked one after another; if two share a value in the layout,
      // the view in the earliest child subtree of rootView is the one returned.
      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.view_divider_fifth;
      View viewDividerFifth = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerFifth == null) {
        break missingId;
      }

      id = R.id.view_divider_first;
      View viewDividerFirst = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerFirst == null) {
        break missingId;
      }

      id = R.id.view_divider_fourth;
      View viewDividerFourth = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerFourth == null) {
        break missingId;
      }

      id = R.id.view_divider_second;
      View viewDividerSecond = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerSecond == null) {
        break missingId;
      }

      id = R.id.view_divider_seventh;
      View viewDividerSeventh = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerSeventh == null) {
        break missingId;
      }

      id = R.id.view_divider_sixth;
      View viewDividerSixth = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerSixth == null) {
        break missingId;
      }

      id = R.id.view_divider_third;
      View viewDividerThird = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerThird == null) {
        break missingId;
      }

      // YcCardView lookups fail with a ClassCastException if the layout uses a different card
      // class at this id.
      id = R.id.view_group_belongings_info;
      YcCardView viewGroupBelongingsInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupBelongingsInfo == null) {
        break missingId;
      }

      id = R.id.view_group_order_info;
      YcCardView viewGroupOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupOrderInfo == null) {
        break missingId;
      }

      id = R.id.view_image_bg_1;
      AppCompatImageView viewImageBg1 = ViewBindings.findChildViewById(rootView, id);
      if (viewImageBg1 == null) {
        break missingId;
      }

      id = R.id.view_image_bg_2;
      AppCompatImageView viewImageBg2 = ViewBindings.findChildViewById(rootView, id);
      if (viewImageBg2 == null) {
        break missingId;
      }

      id = R.id.viewImageGift1;
      AppCompatImageView viewImageGift1 = ViewBindings.findChildViewById(rootView, id);
      if (viewImageGift1 == null) {
        break missingId;
      }

      id = R.id.viewImageGift2;
      AppCompatImageView viewImageGift2 = ViewBindings.findChildViewById(rootView, id);
      if (viewImageGift2 == null) {
        break missingId;
      }

      // Plain View again, so any class is accepted at view_integral_point_click_layout.
      id = R.id.view_integral_point_click_layout;
      View viewIntegralPointClickLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewIntegralPointClickLayout == null) {
        break missingId;
      }

      id = R.id.view_my_order;
      AppCompatTextView viewMyOrder = ViewBindings.findChildViewById(rootView, id);
      if (viewMyOrder == null) {
        break missingId;
      }

      id = R.id.viewTextBelongingsNum;
      AppCompatTextView viewTextBelongingsNum = ViewBindings.findChildViewById(rootView, id);
      if (viewTextBelongingsNum == null) {
        break missingId;
      }

      id = R.id.view_text_coupon;
      AppCompatTextView viewTextCoupon = ViewBindings.findChildViewById(rootView, id);
      if (viewTextCoupon == null) {
        break missingId;
      }

      id = R.id.view_text_fraction;
      AppCompatTextView viewTextFraction = ViewBindings.findChildViewById(rootView, id);
      if (viewTextFraction == null) {
        break missingId;
      }

      id = R.id.viewTextMoreGift;
      AppCompatTextView viewTextMoreGift = ViewBindings.findChildViewById(rootView, id);
      if (viewTextMoreGift == null) {
        break missingId;
      }

      id = R.id.view_text_my_belongings;
      AppCompatTextView viewTextMyBelongings = ViewBindings.findChildViewById(rootView, id);
      if (viewTextMyBelongings == null) {
        break missingId;
      }

      id = R.id.view_text_no_black_title;
      AppCompatTextView viewTextNoBlackTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTextNoBlackTitle == null) {
        break missingId;
      }

      // Last lookup; getting past its check means all 53 ids resolved to views of the declared
      // types.
      id = R.id.viewTextUserName;
      AppCompatTextView viewTextUserName = ViewBindings.findChildViewById(rootView, id);
      if (viewTextUserName == null) {
        break missingId;
      }

      // The cast runs only after every child is found, so a layout whose top view is not a
      // NestedScrollView throws a ClassCastException here rather than the missing-view error.
      return new FragmentMe2Binding((NestedScrollView) rootView, cdBottom, clTopHalfLayout,
          llMemberLayotCenter, messageIcon, redPoint, rlMemberLayotTop, rlRootView,
          rlViewActionLookBlackLevel, sp0, tvMsgCount, viewActionAddressManage, viewActionAllOrder,
          viewActionCommonProblem, viewActionCompleteTransactionOrder,
          viewActionConsultationService, viewActionDeviceTeaching,
          viewActionExitOrReplaceGoodsOrder, viewActionImageUserHead, viewActionMessage,
          viewActionMyWarranty, viewActionNoPayOrder, viewActionNoReceiverGoodsOrder,
          viewActionOpenBlackLevel, viewActionQrCode, viewActionSet, viewActionSkinNotes,
          viewActionTextCouponNum, viewActionUserLevel, viewCouponClickLayout, viewCouponRedPoint,
          viewDivider, viewDividerFifth, viewDividerFirst, viewDividerFourth, viewDividerSecond,
          viewDividerSeventh, viewDividerSixth, viewDividerThird, viewGroupBelongingsInfo,
          viewGroupOrderInfo, viewImageBg1, viewImageBg2, viewImageGift1, viewImageGift2,
          viewIntegralPointClickLayout, viewMyOrder, viewTextBelongingsNum, viewTextCoupon,
          viewTextFraction, viewTextMoreGift, viewTextMyBelongings, viewTextNoBlackTitle,
          viewTextUserName);
    }
    // getResourceName turns the id left by the failed lookup into its full name of the form
    // package:id/entry, e.g. one ending in id/cl_top_half_layout when that was the first missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break; the message pairs the fixed prefix with that full name, so the log
    // shows which layout id the tree lacked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
