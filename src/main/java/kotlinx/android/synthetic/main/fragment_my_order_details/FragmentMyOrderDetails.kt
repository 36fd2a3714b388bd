/*
 * Gives typed access to the views of the fragment_my_order_details layout as Kotlin extension
 * properties. Code that imports this package can write tv_status or myorder_details_recy on an
 * Activity or an androidx Fragment instead of calling findViewById. Each layout id gets three
 * getters: a file-private one on AndroidExtensionsBase, and public ones on Activity and Fragment
 * that cast their receiver to AndroidExtensionsBase. No state lives in this file. Every read
 * passes the id and the expected view class to findViewByIdCached, so what a read returns, and
 * whether it is reused, is decided there.
 */
package kotlinx.android.synthetic.main.fragment_my_order_details

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import cn.iwgang.countdownview.CountdownView

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.roundview.RoundLinearLayout
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The file-private variant needs no cast because its receiver is already an AndroidExtensionsBase.
 * Being private at top level, it can only be resolved from code inside this file.
 */
private val AndroidExtensionsBase.myOrder_detail_ll: LinearLayout
  get() = this.findViewByIdCached(this, R.id.myOrder_detail_ll, LinearLayout::class.java)

/**
 * The cast throws ClassCastException when the Activity does not implement AndroidExtensionsBase.
 * Any screen that reads these properties must therefore implement that type.
 */
val Activity.myOrder_detail_ll: LinearLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.myOrder_detail_ll, LinearLayout::class.java)

/**
 * Fragment here is androidx.fragment.app.Fragment, so a platform android.app.Fragment does not get
 * this property. The receiver must also implement AndroidExtensionsBase, or the cast throws.
 */
val Fragment.myOrder_detail_ll: LinearLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.myOrder_detail_ll, LinearLayout::class.java)

/**
 * The receiver is passed twice: once as the object findViewByIdCached is called on, and again as
 * its first argument.
 */
private val AndroidExtensionsBase.order_detail_img: ImageView
  get() = this.findViewByIdCached(this, R.id.order_detail_img, ImageView::class.java)

val Activity.order_detail_img: ImageView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.order_detail_img, ImageView::class.java)

/**
 * Extension properties have no backing field, so nothing is stored here. Each read of
 * order_detail_img calls findViewByIdCached again.
 */
val Fragment.order_detail_img: ImageView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.order_detail_img, ImageView::class.java)

/**
 * The R.id constant and the class literal must change together with the layout. If the view with
 * id tv_status stops being a TextView, this getter's declared type no longer matches what it
 * passes.
 */
private val AndroidExtensionsBase.tv_status: TextView
  get() = this.findViewByIdCached(this, R.id.tv_status, TextView::class.java)

/**
 * Extensions resolve on the static type, so any Activity subclass, such as an AppCompatActivity,
 * picks up this getter as long as it also implements AndroidExtensionsBase.
 */
val Activity.tv_status: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_status, TextView::class.java)

val Fragment.tv_status: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_status, TextView::class.java)

/**
 * ll_order_countdown and cd_order_countdown are separate ids with separate getters, so reading one
 * never triggers a lookup of the other.
 */
private val AndroidExtensionsBase.ll_order_countdown: LinearLayout
  get() = this.findViewByIdCached(this, R.id.ll_order_countdown, LinearLayout::class.java)

val Activity.ll_order_countdown: LinearLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.ll_order_countdown, LinearLayout::class.java)

val Fragment.ll_order_countdown: LinearLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.ll_order_countdown, LinearLayout::class.java)

/**
 * CountdownView comes from the cn.iwgang.countdownview library. Its class literal is what
 * findViewByIdCached receives, so callers get that library's API without a cast.
 */
private val AndroidExtensionsBase.cd_order_countdown: CountdownView
  get() = this.findViewByIdCached(this, R.id.cd_order_countdown, CountdownView::class.java)

val Activity.cd_order_countdown: CountdownView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.cd_order_countdown, CountdownView::class.java)

/**
 * The Fragment getter returns the view as CountdownView, not View, so countdown calls can be made
 * directly on the result.
 */
val Fragment.cd_order_countdown: CountdownView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.cd_order_countdown, CountdownView::class.java)

/**
 * RoundLinearLayout is the app's own widget from com.dorrefen.foreoasianapp.widget.roundview, not
 * a platform class. Its class is passed in the same way as the framework views.
 */
private val AndroidExtensionsBase.ll_hint_name: RoundLinearLayout
  get() = this.findViewByIdCached(this, R.id.ll_hint_name, RoundLinearLayout::class.java)

val Activity.ll_hint_name: RoundLinearLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.ll_hint_name, RoundLinearLayout::class.java)

/**
 * The first argument keeps the static type Fragment while the call is made on the casted
 * AndroidExtensionsBase, so both roles refer to the same object.
 */
val Fragment.ll_hint_name: RoundLinearLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.ll_hint_name, RoundLinearLayout::class.java)

/**
 * The property name is spelled exactly like the layout id, so a rename in XML means renaming
 * R.id.refund_icon_img here and all three getters.
 */
private val AndroidExtensionsBase.refund_icon_img: ImageView
  get() = this.findViewByIdCached(this, R.id.refund_icon_img, ImageView::class.java)

val Activity.refund_icon_img: ImageView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.refund_icon_img, ImageView::class.java)

/**
 * The getter is public, so any file importing
 * kotlinx.android.synthetic.main.fragment_my_order_details can read refund_icon_img on a Fragment.
 */
val Fragment.refund_icon_img: ImageView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.refund_icon_img, ImageView::class.java)

/**
 * tv_hint_name sits beside the RoundLinearLayout ll_hint_name but is looked up by its own id, not
 * through that parent.
 */
private val AndroidExtensionsBase.tv_hint_name: TextView
  get() = this.findViewByIdCached(this, R.id.tv_hint_name, TextView::class.java)

val Activity.tv_hint_name: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_hint_name, TextView::class.java)

/**
 * Because the declared type is TextView, setText and similar calls work on the result with no cast
 * at the call site.
 */
val Fragment.tv_hint_name: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_hint_name, TextView::class.java)

/**
 * The private receiver form is resolved ahead of the public ones only when the static type of the
 * receiver is AndroidExtensionsBase itself.
 */
private val AndroidExtensionsBase.img_back: ImageView
  get() = this.findViewByIdCached(this, R.id.img_back, ImageView::class.java)

val Activity.img_back: ImageView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.img_back, ImageView::class.java)

/**
 * img_back is typed as ImageView, so image-related calls are available on it directly.
 */
val Fragment.img_back: ImageView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.img_back, ImageView::class.java)

/**
 * address_item uses the same RoundLinearLayout class as ll_hint_name and ll_order_tottom_info. All
 * three pass that class to findViewByIdCached.
 */
private val AndroidExtensionsBase.address_item: RoundLinearLayout
  get() = this.findViewByIdCached(this, R.id.address_item, RoundLinearLayout::class.java)

/**
 * An Activity that only sets another layout still compiles against this getter. Only the id and
 * class reach findViewByIdCached, and no layout name is checked here.
 */
val Activity.address_item: RoundLinearLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.address_item, RoundLinearLayout::class.java)

val Fragment.address_item: RoundLinearLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.address_item, RoundLinearLayout::class.java)

/**
 * default_tv is resolved through the same id-plus-class call as every other TextView in this file.
 * Only the R.id constant differs.
 */
private val AndroidExtensionsBase.default_tv: TextView
  get() = this.findViewByIdCached(this, R.id.default_tv, TextView::class.java)

val Activity.default_tv: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.default_tv, TextView::class.java)

/**
 * This getter reads the Fragment through the cast at each access, so keeping the view in a local
 * variable avoids repeated calls within one method.
 */
val Fragment.default_tv: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.default_tv, TextView::class.java)

/**
 * The capital P in tv_ProvinceName is kept as it is in the R.id constant. Kotlin names are case
 * sensitive, so tv_provincename would not resolve.
 */
private val AndroidExtensionsBase.tv_ProvinceName: TextView
  get() = this.findViewByIdCached(this, R.id.tv_ProvinceName, TextView::class.java)

val Activity.tv_ProvinceName: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_ProvinceName, TextView::class.java)

/**
 * The Fragment form mirrors the Activity form. Keep both in step when the type or id of
 * tv_ProvinceName changes.
 */
val Fragment.tv_ProvinceName: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_ProvinceName, TextView::class.java)

/**
 * tv_address, tv_user_name and tv_tel are independent lookups, each passing its own id with
 * TextView::class.java.
 */
private val AndroidExtensionsBase.tv_address: TextView
  get() = this.findViewByIdCached(this, R.id.tv_address, TextView::class.java)

val Activity.tv_address: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_address, TextView::class.java)

/**
 * A read from a Fragment goes through the Fragment receiver, not the Activity one, even when the
 * fragment is attached to an Activity that has the same id.
 */
val Fragment.tv_address: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_address, TextView::class.java)

private val AndroidExtensionsBase.tv_user_name: TextView
  get() = this.findViewByIdCached(this, R.id.tv_user_name, TextView::class.java)

/**
 * The Activity variant of tv_user_name has the same shape as every other public getter here: cast,
 * then findViewByIdCached with id and class.
 */
val Activity.tv_user_name: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_user_name, TextView::class.java)

val Fragment.tv_user_name: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_user_name, TextView::class.java)

/**
 * The same three-getter pattern repeats here, so adding a view to this layout means adding three
 * declarations shaped like these.
 */
private val AndroidExtensionsBase.tv_tel: TextView
  get() = this.findViewByIdCached(this, R.id.tv_tel, TextView::class.java)

val Activity.tv_tel: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_tel, TextView::class.java)

val Fragment.tv_tel: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_tel, TextView::class.java)

/**
 * address_halving_img is an ImageView, so it is passed ImageView::class.java rather than View.
 */
private val AndroidExtensionsBase.address_halving_img: ImageView
  get() = this.findViewByIdCached(this, R.id.address_halving_img, ImageView::class.java)

val Activity.address_halving_img: ImageView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.address_halving_img, ImageView::class.java)

/**
 * The Fragment variant of address_halving_img differs from the Activity one only in the receiver
 * type before the cast.
 */
val Fragment.address_halving_img: ImageView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.address_halving_img, ImageView::class.java)

/**
 * The tv_refund_log id is independent of the tv_refund_logistics ids that follow, and each has its
 * own three getters.
 */
private val AndroidExtensionsBase.tv_refund_log: TextView
  get() = this.findViewByIdCached(this, R.id.tv_refund_log, TextView::class.java)

val Activity.tv_refund_log: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_refund_log, TextView::class.java)

val Fragment.tv_refund_log: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_refund_log, TextView::class.java)

/**
 * tv_refund_logistics_company is returned as TextView. A layout change to another widget type must
 * be reflected in both the declared type and the class literal.
 */
private val AndroidExtensionsBase.tv_refund_logistics_company: TextView
  get() = this.findViewByIdCached(this, R.id.tv_refund_logistics_company, TextView::class.java)

val Activity.tv_refund_logistics_company: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_refund_logistics_company, TextView::class.java)

/**
 * When two files in the program declare a property with this name in different packages, an
 * explicit import decides which one a call site uses.
 */
val Fragment.tv_refund_logistics_company: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_refund_logistics_company, TextView::class.java)

/**
 * Reading tv_refund_logistics_num never touches the company or des views. Lookups are per id.
 */
private val AndroidExtensionsBase.tv_refund_logistics_num: TextView
  get() = this.findViewByIdCached(this, R.id.tv_refund_logistics_num, TextView::class.java)

val Activity.tv_refund_logistics_num: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_refund_logistics_num, TextView::class.java)

val Fragment.tv_refund_logistics_num: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_refund_logistics_num, TextView::class.java)

/**
 * The getter is a plain get() with no caching of its own, so it is safe to keep as a one-liner
 * when editing.
 */
private val AndroidExtensionsBase.tv_refund_logistics_des: TextView
  get() = this.findViewByIdCached(this, R.id.tv_refund_logistics_des, TextView::class.java)

val Activity.tv_refund_logistics_des: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_refund_logistics_des, TextView::class.java)

/**
 * A Fragment that does not implement AndroidExtensionsBase fails at the cast on first read, not at
 * compile time.
 */
val Fragment.tv_refund_logistics_des: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_refund_logistics_des, TextView::class.java)

/**
 * myorder_details_img is typed as RecyclerView despite the img suffix. The class literal follows
 * the declared type, not the name.
 */
private val AndroidExtensionsBase.myorder_details_img: RecyclerView
  get() = this.findViewByIdCached(this, R.id.myorder_details_img, RecyclerView::class.java)

val Activity.myorder_details_img: RecyclerView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.myorder_details_img, RecyclerView::class.java)

/**
 * As a RecyclerView, the result can take an adapter and a layout manager directly from the
 * Fragment.
 */
val Fragment.myorder_details_img: RecyclerView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.myorder_details_img, RecyclerView::class.java)

/**
 * order_status_rl is the only RelativeLayout in this file. Its getter passes
 * RelativeLayout::class.java accordingly.
 */
private val AndroidExtensionsBase.order_status_rl: RelativeLayout
  get() = this.findViewByIdCached(this, R.id.order_status_rl, RelativeLayout::class.java)

val Activity.order_status_rl: RelativeLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.order_status_rl, RelativeLayout::class.java)

/**
 * The Fragment form keeps the RelativeLayout type, so layout-param calls specific to
 * RelativeLayout need no cast.
 */
val Fragment.order_status_rl: RelativeLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.order_status_rl, RelativeLayout::class.java)

/**
 * order_ll is a plain androidx-independent LinearLayout from android.widget, unlike the
 * RoundLinearLayout containers.
 */
private val AndroidExtensionsBase.order_ll: LinearLayout
  get() = this.findViewByIdCached(this, R.id.order_ll, LinearLayout::class.java)

val Activity.order_ll: LinearLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.order_ll, LinearLayout::class.java)

val Fragment.order_ll: LinearLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.order_ll, LinearLayout::class.java)

/**
 * tv_time and tv_state are looked up separately; there is no grouping or shared call between
 * adjacent ids.
 */
private val AndroidExtensionsBase.tv_time: TextView
  get() = this.findViewByIdCached(this, R.id.tv_time, TextView::class.java)

val Activity.tv_time: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_time, TextView::class.java)

val Fragment.tv_time: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_time, TextView::class.java)

/**
 * The TextView class literal here must stay in line with the view declared under R.id.tv_state in
 * the layout.
 */
private val AndroidExtensionsBase.tv_state: TextView
  get() = this.findViewByIdCached(this, R.id.tv_state, TextView::class.java)

val Activity.tv_state: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_state, TextView::class.java)

/**
 * Extension resolution is static, so a variable typed as Fragment gets this getter even when it
 * holds a subclass.
 */
val Fragment.tv_state: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_state, TextView::class.java)

/**
 * refund_tv is returned as TextView like the other refund_ fields. Only its id sets it apart.
 */
private val AndroidExtensionsBase.refund_tv: TextView
  get() = this.findViewByIdCached(this, R.id.refund_tv, TextView::class.java)

val Activity.refund_tv: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.refund_tv, TextView::class.java)

val Fragment.refund_tv: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.refund_tv, TextView::class.java)

/**
 * myorder_details_recy is the second RecyclerView here. It and myorder_details_img pass the same
 * class but different ids.
 */
private val AndroidExtensionsBase.myorder_details_recy: RecyclerView
  get() = this.findViewByIdCached(this, R.id.myorder_details_recy, RecyclerView::class.java)

val Activity.myorder_details_recy: RecyclerView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.myorder_details_recy, RecyclerView::class.java)

/**
 * Each read calls findViewByIdCached afresh, so setting the adapter once and reading the property
 * again later returns whatever that method yields then.
 */
val Fragment.myorder_details_recy: RecyclerView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.myorder_details_recy, RecyclerView::class.java)

/**
 * tv_refund_reo is used exactly as named in R.id, so the spelling must match the layout.
 */
private val AndroidExtensionsBase.tv_refund_reo: TextView
  get() = this.findViewByIdCached(this, R.id.tv_refund_reo, TextView::class.java)

val Activity.tv_refund_reo: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_refund_reo, TextView::class.java)

val Fragment.tv_refund_reo: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_refund_reo, TextView::class.java)

/**
 * tv_refund_price, tv_refund_count, tv_refund_date and tv_refund_num follow one after another, but
 * each is a standalone getter trio.
 */
private val AndroidExtensionsBase.tv_refund_price: TextView
  get() = this.findViewByIdCached(this, R.id.tv_refund_price, TextView::class.java)

val Activity.tv_refund_price: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_refund_price, TextView::class.java)

val Fragment.tv_refund_price: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_refund_price, TextView::class.java)

/**
 * The Activity cast is repeated inside every getter rather than shared, so each property can be
 * read on its own.
 */
private val AndroidExtensionsBase.tv_refund_count: TextView
  get() = this.findViewByIdCached(this, R.id.tv_refund_count, TextView::class.java)

val Activity.tv_refund_count: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_refund_count, TextView::class.java)

val Fragment.tv_refund_count: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_refund_count, TextView::class.java)

/**
 * tv_refund_date keeps the same TextView typing as its neighbours, with no date-specific view
 * class involved.
 */
private val AndroidExtensionsBase.tv_refund_date: TextView
  get() = this.findViewByIdCached(this, R.id.tv_refund_date, TextView::class.java)

val Activity.tv_refund_date: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_refund_date, TextView::class.java)

val Fragment.tv_refund_date: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_refund_date, TextView::class.java)

/**
 * Removing this id from the layout breaks compilation here, because R.id.tv_refund_num would no
 * longer exist.
 */
private val AndroidExtensionsBase.tv_refund_num: TextView
  get() = this.findViewByIdCached(this, R.id.tv_refund_num, TextView::class.java)

val Activity.tv_refund_num: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_refund_num, TextView::class.java)

val Fragment.tv_refund_num: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_refund_num, TextView::class.java)

/**
 * tv_total_price is declared as TextView, so callers set text on it directly.
 */
private val AndroidExtensionsBase.tv_total_price: TextView
  get() = this.findViewByIdCached(this, R.id.tv_total_price, TextView::class.java)

val Activity.tv_total_price: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_total_price, TextView::class.java)

val Fragment.tv_total_price: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_total_price, TextView::class.java)

/**
 * tv_order_coupon_name and tv_order_coupon_price share a prefix but not a parent lookup. Each
 * passes its own id.
 */
private val AndroidExtensionsBase.tv_order_coupon_name: TextView
  get() = this.findViewByIdCached(this, R.id.tv_order_coupon_name, TextView::class.java)

val Activity.tv_order_coupon_name: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_order_coupon_name, TextView::class.java)

val Fragment.tv_order_coupon_name: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_order_coupon_name, TextView::class.java)

/**
 * The Activity getter for tv_order_coupon_price casts before the lookup like all the public
 * getters here.
 */
private val AndroidExtensionsBase.tv_order_coupon_price: TextView
  get() = this.findViewByIdCached(this, R.id.tv_order_coupon_price, TextView::class.java)

val Activity.tv_order_coupon_price: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_order_coupon_price, TextView::class.java)

val Fragment.tv_order_coupon_price: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_order_coupon_price, TextView::class.java)

/**
 * tv_black_price_left_title keeps its full id as the property name, so the call site reads exactly
 * like the R.id constant.
 */
private val AndroidExtensionsBase.tv_black_price_left_title: TextView
  get() = this.findViewByIdCached(this, R.id.tv_black_price_left_title, TextView::class.java)

val Activity.tv_black_price_left_title: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_black_price_left_title, TextView::class.java)

val Fragment.tv_black_price_left_title: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_black_price_left_title, TextView::class.java)

/**
 * tv_member_discount follows the TextView pattern; changing its type means changing the getter
 * type and the class literal together.
 */
private val AndroidExtensionsBase.tv_member_discount: TextView
  get() = this.findViewByIdCached(this, R.id.tv_member_discount, TextView::class.java)

val Activity.tv_member_discount: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_member_discount, TextView::class.java)

val Fragment.tv_member_discount: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_member_discount, TextView::class.java)

/**
 * tv_order_actity_price is spelled as in R.id; renaming either alone breaks the reference.
 */
private val AndroidExtensionsBase.tv_order_actity_price: TextView
  get() = this.findViewByIdCached(this, R.id.tv_order_actity_price, TextView::class.java)

val Activity.tv_order_actity_price: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_order_actity_price, TextView::class.java)

val Fragment.tv_order_actity_price: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_order_actity_price, TextView::class.java)

/**
 * tv_warranty_money is a TextView lookup with nothing stored between reads.
 */
private val AndroidExtensionsBase.tv_warranty_money: TextView
  get() = this.findViewByIdCached(this, R.id.tv_warranty_money, TextView::class.java)

val Activity.tv_warranty_money: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_warranty_money, TextView::class.java)

val Fragment.tv_warranty_money: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_warranty_money, TextView::class.java)

/**
 * tv_freight_price and tv_freight_price_discard are separate ids, so both can be updated
 * independently from the same screen.
 */
private val AndroidExtensionsBase.tv_freight_price: TextView
  get() = this.findViewByIdCached(this, R.id.tv_freight_price, TextView::class.java)

val Activity.tv_freight_price: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_freight_price, TextView::class.java)

val Fragment.tv_freight_price: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_freight_price, TextView::class.java)

/**
 * The _discard id is a TextView like its neighbour and is passed TextView::class.java.
 */
private val AndroidExtensionsBase.tv_freight_price_discard: TextView
  get() = this.findViewByIdCached(this, R.id.tv_freight_price_discard, TextView::class.java)

val Activity.tv_freight_price_discard: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_freight_price_discard, TextView::class.java)

val Fragment.tv_freight_price_discard: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_freight_price_discard, TextView::class.java)

/**
 * order_detail_tv and order_detail_tv_bottom are different ids, though the names are similar, so
 * each resolves to its own view.
 */
private val AndroidExtensionsBase.order_detail_tv: TextView
  get() = this.findViewByIdCached(this, R.id.order_detail_tv, TextView::class.java)

val Activity.order_detail_tv: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.order_detail_tv, TextView::class.java)

val Fragment.order_detail_tv: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.order_detail_tv, TextView::class.java)

/**
 * order_detail_money_tv mirrors order_detail_money_tv_bottom further down; they share a type but
 * not an id.
 */
private val AndroidExtensionsBase.order_detail_money_tv: TextView
  get() = this.findViewByIdCached(this, R.id.order_detail_money_tv, TextView::class.java)

val Activity.order_detail_money_tv: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.order_detail_money_tv, TextView::class.java)

val Fragment.order_detail_money_tv: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.order_detail_money_tv, TextView::class.java)

/**
 * ll_order_tottom_info is a RoundLinearLayout. The property name keeps the id's spelling, so it
 * must be written that way at call sites.
 */
private val AndroidExtensionsBase.ll_order_tottom_info: RoundLinearLayout
  get() = this.findViewByIdCached(this, R.id.ll_order_tottom_info, RoundLinearLayout::class.java)

val Activity.ll_order_tottom_info: RoundLinearLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.ll_order_tottom_info, RoundLinearLayout::class.java)

/**
 * The Fragment form of this RoundLinearLayout getter passes the app widget's class literal, like
 * the other two RoundLinearLayout ids.
 */
val Fragment.ll_order_tottom_info: RoundLinearLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.ll_order_tottom_info, RoundLinearLayout::class.java)

/**
 * The four tv_Invoice_ ids keep their capital I. Kotlin resolves them case-sensitively against the
 * R.id constants.
 */
private val AndroidExtensionsBase.tv_Invoice_type: TextView
  get() = this.findViewByIdCached(this, R.id.tv_Invoice_type, TextView::class.java)

val Activity.tv_Invoice_type: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_Invoice_type, TextView::class.java)

val Fragment.tv_Invoice_type: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_Invoice_type, TextView::class.java)

private val AndroidExtensionsBase.tv_Invoice_title: TextView
  get() = this.findViewByIdCached(this, R.id.tv_Invoice_title, TextView::class.java)

val Activity.tv_Invoice_title: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_Invoice_title, TextView::class.java)

val Fragment.tv_Invoice_title: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_Invoice_title, TextView::class.java)

/**
 * tv_Invoice_num is typed TextView, so its text is set like the other invoice fields.
 */
private val AndroidExtensionsBase.tv_Invoice_num: TextView
  get() = this.findViewByIdCached(this, R.id.tv_Invoice_num, TextView::class.java)

val Activity.tv_Invoice_num: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_Invoice_num, TextView::class.java)

val Fragment.tv_Invoice_num: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_Invoice_num, TextView::class.java)

/**
 * tv_Invoice_content completes the invoice group; each member is looked up by its own id.
 */
private val AndroidExtensionsBase.tv_Invoice_content: TextView
  get() = this.findViewByIdCached(this, R.id.tv_Invoice_content, TextView::class.java)

val Activity.tv_Invoice_content: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_Invoice_content, TextView::class.java)

val Fragment.tv_Invoice_content: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_Invoice_content, TextView::class.java)

/**
 * tv_remark_content has no parent lookup and is resolved straight from the receiver's hierarchy by
 * id.
 */
private val AndroidExtensionsBase.tv_remark_content: TextView
  get() = this.findViewByIdCached(this, R.id.tv_remark_content, TextView::class.java)

val Activity.tv_remark_content: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_remark_content, TextView::class.java)

val Fragment.tv_remark_content: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_remark_content, TextView::class.java)

/**
 * tv_orderid is lower case throughout, unlike the tv_Invoice_ ids, and must be written that way.
 */
private val AndroidExtensionsBase.tv_orderid: TextView
  get() = this.findViewByIdCached(this, R.id.tv_orderid, TextView::class.java)

val Activity.tv_orderid: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_orderid, TextView::class.java)

val Fragment.tv_orderid: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_orderid, TextView::class.java)

/**
 * tv_creation_time, tv_payment_time, tv_deliver_time and tv_deal_time are each fetched by their
 * own id, not through a parent container.
 */
private val AndroidExtensionsBase.tv_creation_time: TextView
  get() = this.findViewByIdCached(this, R.id.tv_creation_time, TextView::class.java)

val Activity.tv_creation_time: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_creation_time, TextView::class.java)

val Fragment.tv_creation_time: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_creation_time, TextView::class.java)

private val AndroidExtensionsBase.tv_payment_time: TextView
  get() = this.findViewByIdCached(this, R.id.tv_payment_time, TextView::class.java)

val Activity.tv_payment_time: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_payment_time, TextView::class.java)

val Fragment.tv_payment_time: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_payment_time, TextView::class.java)

/**
 * post_time_ll is a LinearLayout, so it is passed LinearLayout::class.java even though the
 * TextViews next to it are passed TextView.
 */
private val AndroidExtensionsBase.post_time_ll: LinearLayout
  get() = this.findViewByIdCached(this, R.id.post_time_ll, LinearLayout::class.java)

val Activity.post_time_ll: LinearLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.post_time_ll, LinearLayout::class.java)

val Fragment.post_time_ll: LinearLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.post_time_ll, LinearLayout::class.java)

/**
 * tv_deliver_time is a separate id from post_time_ll. Reading the container does not fetch the
 * text, and reading the text does not fetch the container.
 */
private val AndroidExtensionsBase.tv_deliver_time: TextView
  get() = this.findViewByIdCached(this, R.id.tv_deliver_time, TextView::class.java)

val Activity.tv_deliver_time: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_deliver_time, TextView::class.java)

val Fragment.tv_deliver_time: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_deliver_time, TextView::class.java)

/**
 * tv_deal_time has the same getter shape as the other time fields, and only R.id changes.
 */
private val AndroidExtensionsBase.tv_deal_time: TextView
  get() = this.findViewByIdCached(this, R.id.tv_deal_time, TextView::class.java)

val Activity.tv_deal_time: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_deal_time, TextView::class.java)

val Fragment.tv_deal_time: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_deal_time, TextView::class.java)

/**
 * ll_bottom_detail_money_ll keeps the doubled ll in its name because the property name must equal
 * the id.
 */
private val AndroidExtensionsBase.ll_bottom_detail_money_ll: LinearLayout
  get() = this.findViewByIdCached(this, R.id.ll_bottom_detail_money_ll, LinearLayout::class.java)

val Activity.ll_bottom_detail_money_ll: LinearLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.ll_bottom_detail_money_ll, LinearLayout::class.java)

val Fragment.ll_bottom_detail_money_ll: LinearLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.ll_bottom_detail_money_ll, LinearLayout::class.java)

/**
 * order_detail_tv_bottom has its own id, so code that sets text on it does not affect
 * order_detail_tv.
 */
private val AndroidExtensionsBase.order_detail_tv_bottom: TextView
  get() = this.findViewByIdCached(this, R.id.order_detail_tv_bottom, TextView::class.java)

val Activity.order_detail_tv_bottom: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.order_detail_tv_bottom, TextView::class.java)

val Fragment.order_detail_tv_bottom: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.order_detail_tv_bottom, TextView::class.java)

/**
 * order_detail_money_tv_bottom is typed TextView, so its text is set directly like the upper money
 * field.
 */
private val AndroidExtensionsBase.order_detail_money_tv_bottom: TextView
  get() = this.findViewByIdCached(this, R.id.order_detail_money_tv_bottom, TextView::class.java)

val Activity.order_detail_money_tv_bottom: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.order_detail_money_tv_bottom, TextView::class.java)

val Fragment.order_detail_money_tv_bottom: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.order_detail_money_tv_bottom, TextView::class.java)

/**
 * order_store_item_btn1 is declared as TextView, not Button, and the class literal matches that
 * declared type.
 */
private val AndroidExtensionsBase.order_store_item_btn1: TextView
  get() = this.findViewByIdCached(this, R.id.order_store_item_btn1, TextView::class.java)

val Activity.order_store_item_btn1: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.order_store_item_btn1, TextView::class.java)

val Fragment.order_store_item_btn1: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.order_store_item_btn1, TextView::class.java)

/**
 * btn2 repeats the btn1 pattern with its own id, so each of the three can be configured
 * separately.
 */
private val AndroidExtensionsBase.order_store_item_btn2: TextView
  get() = this.findViewByIdCached(this, R.id.order_store_item_btn2, TextView::class.java)

val Activity.order_store_item_btn2: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.order_store_item_btn2, TextView::class.java)

val Fragment.order_store_item_btn2: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.order_store_item_btn2, TextView::class.java)

/**
 * order_store_item_btn3 is the last id in this layout's accessors. A new view would follow with
 * the same three getters.
 */
private val AndroidExtensionsBase.order_store_item_btn3: TextView
  get() = this.findViewByIdCached(this, R.id.order_store_item_btn3, TextView::class.java)

val Activity.order_store_item_btn3: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.order_store_item_btn3, TextView::class.java)

/**
 * As with every public getter here, the Fragment must implement AndroidExtensionsBase or this cast
 * throws on read.
 */
val Fragment.order_store_item_btn3: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.order_store_item_btn3, TextView::class.java)
