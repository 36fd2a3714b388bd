/*
 * Gives any View typed, read-only properties for a fixed set of R.id constants, so code holding
 * the fragment_me2 view can reach its children by name. Each getter passes three things to
 * KaceViewUtils.findViewById: the receiver, one R.id constant, and the class token that matches
 * the property's declared type. It returns the result as that type. No property has a backing
 * field, so nothing is stored and every read runs the lookup again. The properties share no state
 * and need no call order.
 */
package kotlinx.android.synthetic.main.fragment_me2.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.ResizableImageView
import com.dorrefen.foreoasianapp.widget.cardview.YcCardView
import com.kanyun.kace.KaceViewUtils

/**
 * The class token passed is always the same type as the property, here RelativeLayout::class.java.
 * If a view's type changes, the property type and its token must change together.
 */
val View.rl_root_view: RelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.rl_root_view, RelativeLayout::class.java)

/**
 * These are two separate AppCompatImageView lookups with different ids. A read of one never
 * returns the view found by the other.
 */
val View.view_image_bg_1: AppCompatImageView
    get() = KaceViewUtils.findViewById(this, R.id.view_image_bg_1, AppCompatImageView::class.java)

val View.view_image_bg_2: AppCompatImageView
    get() = KaceViewUtils.findViewById(this, R.id.view_image_bg_2, AppCompatImageView::class.java)

/**
 * Declared as the platform Space widget, a View subclass, so callers get only the View-level
 * members, such as visibility and layout params.
 */
val View.sp_0: Space
    get() = KaceViewUtils.findViewById(this, R.id.sp_0, Space::class.java)

/**
 * The getter keeps no reference, so reading cl_top_half_layout twice performs two lookups.
 */
val View.cl_top_half_layout: ConstraintLayout
    get() = KaceViewUtils.findViewById(this, R.id.cl_top_half_layout, ConstraintLayout::class.java)

/**
 * Both "viewAction" properties here are action targets, but viewActionQrCode is an
 * AppCompatImageButton while viewActionMessage below is a RelativeLayout, so their APIs differ.
 */
val View.viewActionQrCode: AppCompatImageButton
    get() = KaceViewUtils.findViewById(this, R.id.viewActionQrCode, AppCompatImageButton::class.java)

val View.viewActionMessage: RelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.viewActionMessage, RelativeLayout::class.java)

/**
 * message_icon, red_point and tv_msg_count use the platform ImageView and TextView classes, not
 * the AppCompat types used by most of their neighbours.
 */
val View.message_icon: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.message_icon, ImageView::class.java)

val View.red_point: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.red_point, ImageView::class.java)

val View.tv_msg_count: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_msg_count, TextView::class.java)

/**
 * viewActionImageUserHead is an AppCompatImageButton, like viewActionQrCode and
 * viewActionOpenBlackLevel further down.
 */
val View.viewActionImageUserHead: AppCompatImageButton
    get() = KaceViewUtils.findViewById(this, R.id.viewActionImageUserHead, AppCompatImageButton::class.java)

val View.viewTextUserName: AppCompatTextView
    get() = KaceViewUtils.findViewById(this, R.id.viewTextUserName, AppCompatTextView::class.java)

/**
 * Returns the app's own ResizableImageView type, so its members can be used at the call site
 * without a cast.
 */
val View.viewActionUserLevel: ResizableImageView
    get() = KaceViewUtils.findViewById(this, R.id.viewActionUserLevel, ResizableImageView::class.java)

val View.rl_viewActionLookBlackLevel: RelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.rl_viewActionLookBlackLevel, RelativeLayout::class.java)

val View.viewActionOpenBlackLevel: AppCompatImageButton
    get() = KaceViewUtils.findViewById(this, R.id.viewActionOpenBlackLevel, AppCompatImageButton::class.java)

val View.rl_member_layot_top: RelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.rl_member_layot_top, RelativeLayout::class.java)

val View.view_text_no_black_title: AppCompatTextView
    get() = KaceViewUtils.findViewById(this, R.id.view_text_no_black_title, AppCompatTextView::class.java)

val View.viewTextMoreGift: AppCompatTextView
    get() = KaceViewUtils.findViewById(this, R.id.viewTextMoreGift, AppCompatTextView::class.java)

val View.ll_member_layot_center: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_member_layot_center, LinearLayout::class.java)

/**
 * viewImageGift1 and viewImageGift2 are two distinct AppCompatImageView lookups with the same type
 * and separate ids.
 */
val View.viewImageGift1: AppCompatImageView
    get() = KaceViewUtils.findViewById(this, R.id.viewImageGift1, AppCompatImageView::class.java)

val View.viewImageGift2: AppCompatImageView
    get() = KaceViewUtils.findViewById(this, R.id.viewImageGift2, AppCompatImageView::class.java)

/**
 * view_group_order_info, view_group_belongings_info and cd_bottom all resolve to the app's
 * YcCardView class from its widget.cardview package.
 */
val View.view_group_order_info: YcCardView
    get() = KaceViewUtils.findViewById(this, R.id.view_group_order_info, YcCardView::class.java)

val View.view_my_order: AppCompatTextView
    get() = KaceViewUtils.findViewById(this, R.id.view_my_order, AppCompatTextView::class.java)

/**
 * The five order actions from here through viewActionExitOrReplaceGoodsOrder are all
 * AppCompatTextView lookups that differ only by id.
 */
val View.viewActionAllOrder: AppCompatTextView
    get() = KaceViewUtils.findViewById(this, R.id.viewActionAllOrder, AppCompatTextView::class.java)

val View.viewActionNoPayOrder: AppCompatTextView
    get() = KaceViewUtils.findViewById(this, R.id.viewActionNoPayOrder, AppCompatTextView::class.java)

val View.viewActionNoReceiverGoodsOrder: AppCompatTextView
    get() = KaceViewUtils.findViewById(this, R.id.viewActionNoReceiverGoodsOrder, AppCompatTextView::class.java)

val View.viewActionCompleteTransactionOrder: AppCompatTextView
    get() = KaceViewUtils.findViewById(this, R.id.viewActionCompleteTransactionOrder, AppCompatTextView::class.java)

val View.viewActionExitOrReplaceGoodsOrder: AppCompatTextView
    get() = KaceViewUtils.findViewById(this, R.id.viewActionExitOrReplaceGoodsOrder, AppCompatTextView::class.java)

val View.view_group_belongings_info: YcCardView
    get() = KaceViewUtils.findViewById(this, R.id.view_group_belongings_info, YcCardView::class.java)

val View.view_text_my_belongings: AppCompatTextView
    get() = KaceViewUtils.findViewById(this, R.id.view_text_my_belongings, AppCompatTextView::class.java)

/**
 * viewTextBelongingsNum and view_text_fraction are AppCompatTextView, so callers can set their
 * text directly on the returned value.
 */
val View.viewTextBelongingsNum: AppCompatTextView
    get() = KaceViewUtils.findViewById(this, R.id.viewTextBelongingsNum, AppCompatTextView::class.java)

val View.view_text_fraction: AppCompatTextView
    get() = KaceViewUtils.findViewById(this, R.id.view_text_fraction, AppCompatTextView::class.java)

/**
 * view_divider is typed as plain View, as are the numbered dividers below, so only base View
 * members are reachable without a cast.
 */
val View.view_divider: View
    get() = KaceViewUtils.findViewById(this, R.id.view_divider, View::class.java)

val View.viewActionTextCouponNum: AppCompatTextView
    get() = KaceViewUtils.findViewById(this, R.id.viewActionTextCouponNum, AppCompatTextView::class.java)

val View.view_text_coupon: AppCompatTextView
    get() = KaceViewUtils.findViewById(this, R.id.view_text_coupon, AppCompatTextView::class.java)

/**
 * viewCouponRedPoint is a plain View as well, unlike red_point above, which is an ImageView.
 */
val View.viewCouponRedPoint: View
    get() = KaceViewUtils.findViewById(this, R.id.viewCouponRedPoint, View::class.java)

/**
 * Both click-layout properties return plain View, so only View members such as listeners and
 * visibility are available on them.
 */
val View.view_integral_point_click_layout: View
    get() = KaceViewUtils.findViewById(this, R.id.view_integral_point_click_layout, View::class.java)

val View.view_coupon_click_layout: View
    get() = KaceViewUtils.findViewById(this, R.id.view_coupon_click_layout, View::class.java)

val View.cd_bottom: YcCardView
    get() = KaceViewUtils.findViewById(this, R.id.cd_bottom, YcCardView::class.java)

/**
 * From here to the end of the file, AppCompatTextView actions alternate with plain-View dividers
 * that run from view_divider_first to view_divider_seventh.
 */
val View.viewActionMyWarranty: AppCompatTextView
    get() = KaceViewUtils.findViewById(this, R.id.viewActionMyWarranty, AppCompatTextView::class.java)

val View.view_divider_first: View
    get() = KaceViewUtils.findViewById(this, R.id.view_divider_first, View::class.java)

val View.viewActionDeviceTeaching: AppCompatTextView
    get() = KaceViewUtils.findViewById(this, R.id.viewActionDeviceTeaching, AppCompatTextView::class.java)

val View.view_divider_second: View
    get() = KaceViewUtils.findViewById(this, R.id.view_divider_second, View::class.java)

val View.viewActionConsultationService: AppCompatTextView
    get() = KaceViewUtils.findViewById(this, R.id.viewActionConsultationService, AppCompatTextView::class.java)

val View.view_divider_third: View
    get() = KaceViewUtils.findViewById(this, R.id.view_divider_third, View::class.java)

/**
 * view_divider_third and view_divider_fourth are read back to back, and no action property is
 * declared between them.
 */
val View.view_divider_fourth: View
    get() = KaceViewUtils.findViewById(this, R.id.view_divider_fourth, View::class.java)

val View.viewActionSkinNotes: AppCompatTextView
    get() = KaceViewUtils.findViewById(this, R.id.viewActionSkinNotes, AppCompatTextView::class.java)

val View.view_divider_fifth: View
    get() = KaceViewUtils.findViewById(this, R.id.view_divider_fifth, View::class.java)

val View.viewActionAddressManage: AppCompatTextView
    get() = KaceViewUtils.findViewById(this, R.id.viewActionAddressManage, AppCompatTextView::class.java)

val View.view_divider_sixth: View
    get() = KaceViewUtils.findViewById(this, R.id.view_divider_sixth, View::class.java)

val View.viewActionCommonProblem: AppCompatTextView
    get() = KaceViewUtils.findViewById(this, R.id.viewActionCommonProblem, AppCompatTextView::class.java)

val View.view_divider_seventh: View
    get() = KaceViewUtils.findViewById(this, R.id.view_divider_seventh, View::class.java)

/**
 * viewActionSet closes the list and follows the same lookup pattern as every other property in the
 * file.
 */
val View.viewActionSet: AppCompatTextView
    get() = KaceViewUtils.findViewById(this, R.id.viewActionSet, AppCompatTextView::class.java)
