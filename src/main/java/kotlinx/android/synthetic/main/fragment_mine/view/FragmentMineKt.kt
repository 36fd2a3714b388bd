/*
 * Gives any View typed properties for the fragment_mine layout's children, each getter passing the
 * receiver, an R.id and the matching class to KaceViewUtils.findViewById. Nothing is stored, so
 * every read repeats the lookup; a handler that touches several of these views in one pass can
 * read each once into a local. Besides the header and count views, the ids include four order_
 * groups, coupon entries, manager rows and contact rows. The receiver should be the inflated
 * fragment_mine root or a view above the wanted child.
 */
package kotlinx.android.synthetic.main.fragment_mine.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.waveview.MyWaveView
import com.kanyun.kace.KaceViewUtils

/**
 * Typed as the app's MyWaveView, so the layout must declare waveline with that class or a subclass
 * for the typed result to fit.
 */
public val View.waveline: MyWaveView
    get() = KaceViewUtils.findViewById(this, R.id.waveline, MyWaveView::class.java)

public val View.rl_setting: RelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.rl_setting, RelativeLayout::class.java)

public val View.iv_setting: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_setting, ImageView::class.java)

public val View.rl_id_qrcode: RelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.rl_id_qrcode, RelativeLayout::class.java)

public val View.iv_id_qrcode: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_id_qrcode, ImageView::class.java)

/**
 * Container and image have separate ids, so click handling on rl_head_photo and image loading into
 * iv_head_photo are two lookups.
 */
public val View.rl_head_photo: RelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.rl_head_photo, RelativeLayout::class.java)

public val View.iv_head_photo: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_head_photo, ImageView::class.java)

public val View.tv_name: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_name, TextView::class.java)

public val View.ll_go_charmValue: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_go_charmValue, LinearLayout::class.java)

public val View.tv_charm_num: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_charm_num, TextView::class.java)

public val View.tv_gift_num: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_gift_num, TextView::class.java)

public val View.order_rl: RelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.order_rl, RelativeLayout::class.java)

/**
 * skip_icon is typed as a TextView, so ImageView calls such as setImageResource are not available
 * on it.
 */
public val View.skip_icon: TextView
    get() = KaceViewUtils.findViewById(this, R.id.skip_icon, TextView::class.java)

/**
 * The wait_pay group has an outer ll, a to_ll and an img, while the wait_goods, finish and change
 * groups each also add an rl.
 */
public val View.order_wait_pay_ll: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.order_wait_pay_ll, LinearLayout::class.java)

public val View.order_wait_to_pay_ll: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.order_wait_to_pay_ll, LinearLayout::class.java)

/**
 * Named without the order_ prefix, unlike the img of the other three order groups, which matters
 * when searching by prefix.
 */
public val View.wait_pay_img: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.wait_pay_img, ImageView::class.java)

public val View.order_wait_goods_ll: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.order_wait_goods_ll, LinearLayout::class.java)

public val View.order_wait_goods_to_ll: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.order_wait_goods_to_ll, LinearLayout::class.java)

public val View.order_wait_goods_rl: RelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.order_wait_goods_rl, RelativeLayout::class.java)

public val View.order_wait_goods_img: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.order_wait_goods_img, ImageView::class.java)

public val View.order_finish_ll: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.order_finish_ll, LinearLayout::class.java)

public val View.order_finish_to_ll: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.order_finish_to_ll, LinearLayout::class.java)

public val View.order_finish_rl: RelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.order_finish_rl, RelativeLayout::class.java)

public val View.order_finish_img: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.order_finish_img, ImageView::class.java)

public val View.order_change_goods_ll: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.order_change_goods_ll, LinearLayout::class.java)

public val View.order_change_to_ll: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.order_change_to_ll, LinearLayout::class.java)

public val View.order_change_goods_rl: RelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.order_change_goods_rl, RelativeLayout::class.java)

public val View.order_change_goods_img: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.order_change_goods_img, ImageView::class.java)

/**
 * my_product_ll and my_file_ll are RelativeLayouts although they end in _ll, as are
 * address_manager_ll, question_manager_ll, video_manager_ll and call_we_ll; the declared type, not
 * the suffix, decides what the property returns.
 */
public val View.my_product_ll: RelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.my_product_ll, RelativeLayout::class.java)

public val View.my_file_ll: RelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.my_file_ll, RelativeLayout::class.java)

/**
 * Every coupon_ accessor except coupon_ll returns a TextView, coupon_img_tv included.
 */
public val View.coupon_ll: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.coupon_ll, LinearLayout::class.java)

public val View.coupon_tv: TextView
    get() = KaceViewUtils.findViewById(this, R.id.coupon_tv, TextView::class.java)

public val View.coupon_img_tv: TextView
    get() = KaceViewUtils.findViewById(this, R.id.coupon_img_tv, TextView::class.java)

public val View.coupon_count_tv: TextView
    get() = KaceViewUtils.findViewById(this, R.id.coupon_count_tv, TextView::class.java)

public val View.skip_icon_tv: TextView
    get() = KaceViewUtils.findViewById(this, R.id.skip_icon_tv, TextView::class.java)

public val View.address_manager_ll: RelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.address_manager_ll, RelativeLayout::class.java)

public val View.question_manager_ll: RelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.question_manager_ll, RelativeLayout::class.java)

public val View.video_manager_ll: RelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.video_manager_ll, RelativeLayout::class.java)

/**
 * The double underscore is part of both the resource id and the property name, so call_we__online
 * and its two tv_ companions must be spelled with it.
 */
public val View.call_we__online: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.call_we__online, LinearLayout::class.java)

public val View.tv_call_we__online_red: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_call_we__online_red, TextView::class.java)

public val View.tv_call_we__online_count: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_call_we__online_count, TextView::class.java)

/**
 * Any new child of this layout needs its own property written the same way, passing its R.id and
 * class to KaceViewUtils.findViewById.
 */
public val View.call_we_ll: RelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.call_we_ll, RelativeLayout::class.java)
