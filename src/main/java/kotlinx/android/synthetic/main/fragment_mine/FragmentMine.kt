/*
 * Gives the code of one screen typed access to its views by resource id, one property per id, each
 * declared for three receivers: AndroidExtensionsBase (visible only in this file), Activity and
 * Fragment (visible in the module). No property has a backing field, so every read runs its
 * getter. The Activity and Fragment getters cast the receiver to AndroidExtensionsBase and call
 * findViewByIdCached with that receiver as owner, an R.id value and the Java class of the declared
 * view type. No state is kept in this file; anything carried between reads is held behind
 * findViewByIdCached. The one requirement on callers is that the receiver implements
 * AndroidExtensionsBase, or the cast throws ClassCastException on the first read of any property.
 */
package kotlinx.android.synthetic.main.fragment_mine

import android.app.Activity

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The receiver is already typed as AndroidExtensionsBase, so this getter needs no cast. It passes
 * itself twice, as the object findViewByIdCached is called on and as its owner argument, together
 * with R.id.waveline and MyWaveView from the app's own widget package.
 */
private val AndroidExtensionsBase.waveline : com.dorrefen.foreoasianapp.widget.waveview.MyWaveView
    get() { return findViewByIdCached(this, R.id.waveline, com.dorrefen.foreoasianapp.widget.waveview.MyWaveView::class.java) }

/**
 * The as-cast is checked at run time. An Activity that does not implement AndroidExtensionsBase
 * throws ClassCastException here before R.id.waveline is ever looked up. When the cast succeeds,
 * the same cast reference is both the call target and the owner argument.
 */
internal val Activity.waveline : com.dorrefen.foreoasianapp.widget.waveview.MyWaveView
    get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.waveline, com.dorrefen.foreoasianapp.widget.waveview.MyWaveView::class.java) }

/**
 * The cast tests the Fragment object itself, not its host Activity. A Fragment therefore has to
 * implement AndroidExtensionsBase on its own, even when the Activity holding it already does.
 */
internal val Fragment.waveline : com.dorrefen.foreoasianapp.widget.waveview.MyWaveView
    get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.waveline, com.dorrefen.foreoasianapp.widget.waveview.MyWaveView::class.java) }


/**
 * Each read of rl_setting calls findViewByIdCached again, because a property with only a getter
 * stores nothing. Whether a view found once is handed back on later reads is decided inside that
 * method, not here.
 */
private val AndroidExtensionsBase.rl_setting : android.widget.RelativeLayout
    get() { return findViewByIdCached(this, R.id.rl_setting, android.widget.RelativeLayout::class.java) }

/**
 * The getter's return type is RelativeLayout and not nullable, so callers use the result with no
 * null check. The type is written twice, once as the property type and once as the class argument,
 * so changing one means changing the other.
 */
internal val Activity.rl_setting : android.widget.RelativeLayout
    get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.rl_setting, android.widget.RelativeLayout::class.java) }

/**
 * Fragment and Activity versions of rl_setting pass the same R.id.rl_setting and class. The only
 * difference is which receiver is cast and handed over as owner.
 */
internal val Fragment.rl_setting : android.widget.RelativeLayout
    get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.rl_setting, android.widget.RelativeLayout::class.java) }


/**
 * The type is ImageView, so callers get image methods directly with no cast of their own. The id
 * R.id.iv_setting is separate from R.id.rl_setting above: the two properties resolve to different
 * views.
 */
private val AndroidExtensionsBase.iv_setting : android.widget.ImageView
    get() { return findViewByIdCached(this, R.id.iv_setting, android.widget.ImageView::class.java) }

/**
 * Example: an Activity that implements AndroidExtensionsBase reads iv_setting. The getter casts
 * it, then asks findViewByIdCached for R.id.iv_setting with ImageView::class.java and returns that
 * result as ImageView.
 */
internal val Activity.iv_setting : android.widget.ImageView
    get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.iv_setting, android.widget.ImageView::class.java) }

/**
 * Same id and class as the Activity version. A Fragment not implementing AndroidExtensionsBase
 * fails at the cast, not inside the lookup.
 */
internal val Fragment.iv_setting : android.widget.ImageView
    get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.iv_setting, android.widget.ImageView::class.java) }


/**
 * The property type is RelativeLayout. Code that needs a more specific view type has to cast the
 * result itself, since this getter only promises RelativeLayout.
 */
private val AndroidExtensionsBase.rl_id_qrcode : android.widget.RelativeLayout
    get() { return findViewByIdCached(this, R.id.rl_id_qrcode, android.widget.RelativeLayout::class.java) }

/**
 * Internal visibility limits this property to the same module. Other modules reach
 * R.id.rl_id_qrcode only through their own lookups.
 */
internal val Activity.rl_id_qrcode : android.widget.RelativeLayout
    get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.rl_id_qrcode, android.widget.RelativeLayout::class.java) }

internal val Fragment.rl_id_qrcode : android.widget.RelativeLayout
    get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.rl_id_qrcode, android.widget.RelativeLayout::class.java) }


/**
 * An ImageView paired by name with rl_id_qrcode. The getter asks for R.id.iv_id_qrcode with
 * ImageView::class.java and returns the result under that type.
 */
private val AndroidExtensionsBase.iv_id_qrcode : android.widget.ImageView
    get() { return findViewByIdCached(this, R.id.iv_id_qrcode, android.widget.ImageView::class.java) }

internal val Activity.iv_id_qrcode : android.widget.ImageView
    get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.iv_id_qrcode, android.widget.ImageView::class.java) }

/**
 * On a Fragment receiver the owner passed to findViewByIdCached is the Fragment, so any difference
 * in where the view is searched comes from that method, not from this getter.
 */
internal val Fragment.iv_id_qrcode : android.widget.ImageView
    get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.iv_id_qrcode, android.widget.ImageView::class.java) }


/**
 * Reading rl_head_photo several times in one method repeats the call to findViewByIdCached each
 * time. Holding the result in a local avoids the repeated calls when it is used more than once.
 */
private val AndroidExtensionsBase.rl_head_photo : android.widget.RelativeLayout
    get() { return findViewByIdCached(this, R.id.rl_head_photo, android.widget.RelativeLayout::class.java) }

/**
 * Returns RelativeLayout under R.id.rl_head_photo; the Activity receiver must implement
 * AndroidExtensionsBase for the cast to pass.
 */
internal val Activity.rl_head_photo : android.widget.RelativeLayout
    get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.rl_head_photo, android.widget.RelativeLayout::class.java) }

internal val Fragment.rl_head_photo : android.widget.RelativeLayout
    get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.rl_head_photo, android.widget.RelativeLayout::class.java) }


/**
 * The ImageView under R.id.iv_head_photo is a separate id from rl_head_photo, so writing to one
 * property does not reach the other view through this file.
 */
private val AndroidExtensionsBase.iv_head_photo : android.widget.ImageView
    get() { return findViewByIdCached(this, R.id.iv_head_photo, android.widget.ImageView::class.java) }

internal val Activity.iv_head_photo : android.widget.ImageView
    get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.iv_head_photo, android.widget.ImageView::class.java) }

/**
 * Fragment receiver, same id R.id.iv_head_photo and same ImageView class as the Activity and
 * AndroidExtensionsBase versions.
 */
internal val Fragment.iv_head_photo : android.widget.ImageView
    get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.iv_head_photo, android.widget.ImageView::class.java) }


/**
 * The type is TextView, so setText and other text calls apply directly to the result without a
 * cast at the call site.
 */
private val AndroidExtensionsBase.tv_name : android.widget.TextView
    get() { return findViewByIdCached(this, R.id.tv_name, android.widget.TextView::class.java) }

/**
 * Example: Activity.tv_name and Fragment.tv_name both request R.id.tv_name with
 * TextView::class.java. They differ only in the receiver that is cast and passed as owner.
 */
internal val Activity.tv_name : android.widget.TextView
    get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.tv_name, android.widget.TextView::class.java) }

internal val Fragment.tv_name : android.widget.TextView
    get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.tv_name, android.widget.TextView::class.java) }


/**
 * The name mixes underscores and camel case, and it has to stay exactly as written because it is
 * the same identifier as R.id.ll_go_charmValue. The declared type is LinearLayout.
 */
private val AndroidExtensionsBase.ll_go_charmValue : android.widget.LinearLayout
    get() { return findViewByIdCached(this, R.id.ll_go_charmValue, android.widget.LinearLayout::class.java) }

internal val Activity.ll_go_charmValue : android.widget.LinearLayout
    get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.ll_go_charmValue, android.widget.LinearLayout::class.java) }

/**
 * The Fragment receiver is cast before the lookup, so a wrong receiver type surfaces as
 * ClassCastException at this line and not as a failed lookup.
 */
internal val Fragment.ll_go_charmValue : android.widget.LinearLayout
    get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.ll_go_charmValue, android.widget.LinearLayout::class.java) }


/**
 * A TextView under R.id.tv_charm_num. Numbers written to it are the caller's concern: this getter
 * only returns the view.
 */
private val AndroidExtensionsBase.tv_charm_num : android.widget.TextView
    get() { return findViewByIdCached(this, R.id.tv_charm_num, android.widget.TextView::class.java) }

internal val Activity.tv_charm_num : android.widget.TextView
    get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.tv_charm_num, android.widget.TextView::class.java) }

internal val Fragment.tv_charm_num : android.widget.TextView
    get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.tv_charm_num, android.widget.TextView::class.java) }


/**
 * A TextView under R.id.tv_gift_num. It is looked up independently of tv_charm_num even though
 * both are declared as TextView.
 */
private val AndroidExtensionsBase.tv_gift_num : android.widget.TextView
    get() { return findViewByIdCached(this, R.id.tv_gift_num, android.widget.TextView::class.java) }

internal val Activity.tv_gift_num : android.widget.TextView
    get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.tv_gift_num, android.widget.TextView::class.java) }

/**
 * Fragment variant of tv_gift_num; it keeps the same id and class arguments as its two siblings
 * above.
 */
internal val Fragment.tv_gift_num : android.widget.TextView
    get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.tv_gift_num, android.widget.TextView::class.java) }


/**
 * The type is RelativeLayout under R.id.order_rl, the first of the order_ ids. Each later order_
 * property resolves its own id; none of them is derived from this one.
 */
private val AndroidExtensionsBase.order_rl : android.widget.RelativeLayout
    get() { return findViewByIdCached(this, R.id.order_rl, android.widget.RelativeLayout::class.java) }

internal val Activity.order_rl : android.widget.RelativeLayout
    get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.order_rl, android.widget.RelativeLayout::class.java) }

internal val Fragment.order_rl : android.widget.RelativeLayout
    get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.order_rl, android.widget.RelativeLayout::class.java) }


/**
 * Declared as TextView, not ImageView, so callers get TextView methods from skip_icon. This id is
 * separate from skip_icon_tv further down.
 */
private val AndroidExtensionsBase.skip_icon : android.widget.TextView
    get() { return findViewByIdCached(this, R.id.skip_icon, android.widget.TextView::class.java) }

/**
 * Activity receiver: the cast, then findViewByIdCached for R.id.skip_icon with
 * TextView::class.java.
 */
internal val Activity.skip_icon : android.widget.TextView
    get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.skip_icon, android.widget.TextView::class.java) }

internal val Fragment.skip_icon : android.widget.TextView
    get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.skip_icon, android.widget.TextView::class.java) }


/**
 * order_wait_pay_ll and order_wait_to_pay_ll differ only by "_to" and are two separate ids with
 * separate getters. Swapping one for the other at a call site compiles, because both are
 * LinearLayout, but refers to a different view.
 */
private val AndroidExtensionsBase.order_wait_pay_ll : android.widget.LinearLayout
    get() { return findViewByIdCached(this, R.id.order_wait_pay_ll, android.widget.LinearLayout::class.java) }

internal val Activity.order_wait_pay_ll : android.widget.LinearLayout
    get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.order_wait_pay_ll, android.widget.LinearLayout::class.java) }

internal val Fragment.order_wait_pay_ll : android.widget.LinearLayout
    get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.order_wait_pay_ll, android.widget.LinearLayout::class.java) }


/**
 * A LinearLayout under R.id.order_wait_to_pay_ll. It has the same type as order_wait_pay_ll, so
 * the compiler cannot tell the two apart at a call site; only the name does.
 */
private val AndroidExtensionsBase.order_wait_to_pay_ll : android.widget.LinearLayout
    get() { return findViewByIdCached(this, R.id.order_wait_to_pay_ll, android.widget.LinearLayout::class.java) }

internal val Activity.order_wait_to_pay_ll : android.widget.LinearLayout
    get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.order_wait_to_pay_ll, android.widget.LinearLayout::class.java) }

internal val Fragment.order_wait_to_pay_ll : android.widget.LinearLayout
    get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.order_wait_to_pay_ll, android.widget.LinearLayout::class.java) }


/**
 * An ImageView under R.id.wait_pay_img. Unlike the other order images it has no order_ prefix, so
 * the name must be used exactly as written.
 */
private val AndroidExtensionsBase.wait_pay_img : android.widget.ImageView
    get() { return findViewByIdCached(this, R.id.wait_pay_img, android.widget.ImageView::class.java) }

internal val Activity.wait_pay_img : android.widget.ImageView
    get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.wait_pay_img, android.widget.ImageView::class.java) }

internal val Fragment.wait_pay_img : android.widget.ImageView
    get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.wait_pay_img, android.widget.ImageView::class.java) }


/**
 * order_wait_goods_ll, order_wait_goods_to_ll, order_wait_goods_rl and order_wait_goods_img are
 * four ids with three types: two LinearLayout, one RelativeLayout and one ImageView.
 */
private val AndroidExtensionsBase.order_wait_goods_ll : android.widget.LinearLayout
    get() { return findViewByIdCached(this, R.id.order_wait_goods_ll, android.widget.LinearLayout::class.java) }

internal val Activity.order_wait_goods_ll : android.widget.LinearLayout
    get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.order_wait_goods_ll, android.widget.LinearLayout::class.java) }

internal val Fragment.order_wait_goods_ll : android.widget.LinearLayout
    get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.order_wait_goods_ll, android.widget.LinearLayout::class.java) }


/**
 * A LinearLayout under R.id.order_wait_goods_to_ll, separate from order_wait_goods_ll, which has
 * the same type.
 */
private val AndroidExtensionsBase.order_wait_goods_to_ll : android.widget.LinearLayout
    get() { return findViewByIdCached(this, R.id.order_wait_goods_to_ll, android.widget.LinearLayout::class.java) }

internal val Activity.order_wait_goods_to_ll : android.widget.LinearLayout
    get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.order_wait_goods_to_ll, android.widget.LinearLayout::class.java) }

internal val Fragment.order_wait_goods_to_ll : android.widget.LinearLayout
    get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.order_wait_goods_to_ll, android.widget.LinearLayout::class.java) }


/**
 * The rl suffix here matches the declared type, RelativeLayout, requested with
 * RelativeLayout::class.java.
 */
private val AndroidExtensionsBase.order_wait_goods_rl : android.widget.RelativeLayout
    get() { return findViewByIdCached(this, R.id.order_wait_goods_rl, android.widget.RelativeLayout::class.java) }

internal val Activity.order_wait_goods_rl : android.widget.RelativeLayout
    get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.order_wait_goods_rl, android.widget.RelativeLayout::class.java) }

internal val Fragment.order_wait_goods_rl : android.widget.RelativeLayout
    get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.order_wait_goods_rl, android.widget.RelativeLayout::class.java) }


/**
 * An ImageView under R.id.order_wait_goods_img. The Activity and Fragment versions below cast
 * their receiver first.
 */
private val AndroidExtensionsBase.order_wait_goods_img : android.widget.ImageView
    get() { return findViewByIdCached(this, R.id.order_wait_goods_img, android.widget.ImageView::class.java) }

internal val Activity.order_wait_goods_img : android.widget.ImageView
    get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.order_wait_goods_img, android.widget.ImageView::class.java) }

internal val Fragment.order_wait_goods_img : android.widget.ImageView
    get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.order_wait_goods_img, android.widget.ImageView::class.java) }


/**
 * The order_finish_ group repeats the wait-goods shape: ll and to_ll as LinearLayout, rl as
 * RelativeLayout, img as ImageView, each with its own id.
 */
private val AndroidExtensionsBase.order_finish_ll : android.widget.LinearLayout
    get() { return findViewByIdCached(this, R.id.order_finish_ll, android.widget.LinearLayout::class.java) }

internal val Activity.order_finish_ll : android.widget.LinearLayout
    get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.order_finish_ll, android.widget.LinearLayout::class.java) }

internal val Fragment.order_finish_ll : android.widget.LinearLayout
    get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.order_finish_ll, android.widget.LinearLayout::class.java) }


/**
 * A LinearLayout under R.id.order_finish_to_ll; the same type as order_finish_ll, so only the name
 * keeps them apart.
 */
private val AndroidExtensionsBase.order_finish_to_ll : android.widget.LinearLayout
    get() { return findViewByIdCached(this, R.id.order_finish_to_ll, android.widget.LinearLayout::class.java) }

internal val Activity.order_finish_to_ll : android.widget.LinearLayout
    get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.order_finish_to_ll, android.widget.LinearLayout::class.java) }

internal val Fragment.order_finish_to_ll : android.widget.LinearLayout
    get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.order_finish_to_ll, android.widget.LinearLayout::class.java) }


/**
 * A RelativeLayout under R.id.order_finish_rl.
 */
private val AndroidExtensionsBase.order_finish_rl : android.widget.RelativeLayout
    get() { return findViewByIdCached(this, R.id.order_finish_rl, android.widget.RelativeLayout::class.java) }

internal val Activity.order_finish_rl : android.widget.RelativeLayout
    get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.order_finish_rl, android.widget.RelativeLayout::class.java) }

internal val Fragment.order_finish_rl : android.widget.RelativeLayout
    get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.order_finish_rl, android.widget.RelativeLayout::class.java) }


/**
 * An ImageView under R.id.order_finish_img; it is read through the same cast-then-lookup steps as
 * every other Activity and Fragment property here.
 */
private val AndroidExtensionsBase.order_finish_img : android.widget.ImageView
    get() { return findViewByIdCached(this, R.id.order_finish_img, android.widget.ImageView::class.java) }

internal val Activity.order_finish_img : android.widget.ImageView
    get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.order_finish_img, android.widget.ImageView::class.java) }

internal val Fragment.order_finish_img : android.widget.ImageView
    get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.order_finish_img, android.widget.ImageView::class.java) }


/**
 * The order_change_ group also has four ids: goods_ll, to_ll, goods_rl and goods_img. Note that
 * the second one is order_change_to_ll, not order_change_goods_to_ll.
 */
private val AndroidExtensionsBase.order_change_goods_ll : android.widget.LinearLayout
    get() { return findViewByIdCached(this, R.id.order_change_goods_ll, android.widget.LinearLayout::class.java) }

internal val Activity.order_change_goods_ll : android.widget.LinearLayout
    get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.order_change_goods_ll, android.widget.LinearLayout::class.java) }

internal val Fragment.order_change_goods_ll : android.widget.LinearLayout
    get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.order_change_goods_ll, android.widget.LinearLayout::class.java) }


/**
 * A LinearLayout under R.id.order_change_to_ll.
 */
private val AndroidExtensionsBase.order_change_to_ll : android.widget.LinearLayout
    get() { return findViewByIdCached(this, R.id.order_change_to_ll, android.widget.LinearLayout::class.java) }

internal val Activity.order_change_to_ll : android.widget.LinearLayout
    get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.order_change_to_ll, android.widget.LinearLayout::class.java) }

internal val Fragment.order_change_to_ll : android.widget.LinearLayout
    get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.order_change_to_ll, android.widget.LinearLayout::class.java) }


/**
 * A RelativeLayout under R.id.order_change_goods_rl.
 */
private val AndroidExtensionsBase.order_change_goods_rl : android.widget.RelativeLayout
    get() { return findViewByIdCached(this, R.id.order_change_goods_rl, android.widget.RelativeLayout::class.java) }

internal val Activity.order_change_goods_rl : android.widget.RelativeLayout
    get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.order_change_goods_rl, android.widget.RelativeLayout::class.java) }

internal val Fragment.order_change_goods_rl : android.widget.RelativeLayout
    get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.order_change_goods_rl, android.widget.RelativeLayout::class.java) }


/**
 * An ImageView under R.id.order_change_goods_img, the last of the order images.
 */
private val AndroidExtensionsBase.order_change_goods_img : android.widget.ImageView
    get() { return findViewByIdCached(this, R.id.order_change_goods_img, android.widget.ImageView::class.java) }

internal val Activity.order_change_goods_img : android.widget.ImageView
    get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.order_change_goods_img, android.widget.ImageView::class.java) }

internal val Fragment.order_change_goods_img : android.widget.ImageView
    get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.order_change_goods_img, android.widget.ImageView::class.java) }


/**
 * Declared as RelativeLayout despite the ll suffix. The class argument is
 * RelativeLayout::class.java as well, so the name is not a guide to the type.
 */
private val AndroidExtensionsBase.my_product_ll : android.widget.RelativeLayout
    get() { return findViewByIdCached(this, R.id.my_product_ll, android.widget.RelativeLayout::class.java) }

internal val Activity.my_product_ll : android.widget.RelativeLayout
    get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.my_product_ll, android.widget.RelativeLayout::class.java) }

internal val Fragment.my_product_ll : android.widget.RelativeLayout
    get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.my_product_ll, android.widget.RelativeLayout::class.java) }


/**
 * Also RelativeLayout despite the ll suffix; both the property type and the class argument say
 * RelativeLayout.
 */
private val AndroidExtensionsBase.my_file_ll : android.widget.RelativeLayout
    get() { return findViewByIdCached(this, R.id.my_file_ll, android.widget.RelativeLayout::class.java) }

internal val Activity.my_file_ll : android.widget.RelativeLayout
    get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.my_file_ll, android.widget.RelativeLayout::class.java) }

internal val Fragment.my_file_ll : android.widget.RelativeLayout
    get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.my_file_ll, android.widget.RelativeLayout::class.java) }


/**
 * Here the ll suffix does match: the type is LinearLayout, requested with
 * LinearLayout::class.java.
 */
private val AndroidExtensionsBase.coupon_ll : android.widget.LinearLayout
    get() { return findViewByIdCached(this, R.id.coupon_ll, android.widget.LinearLayout::class.java) }

internal val Activity.coupon_ll : android.widget.LinearLayout
    get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.coupon_ll, android.widget.LinearLayout::class.java) }

internal val Fragment.coupon_ll : android.widget.LinearLayout
    get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.coupon_ll, android.widget.LinearLayout::class.java) }


/**
 * A TextView under R.id.coupon_tv.
 */
private val AndroidExtensionsBase.coupon_tv : android.widget.TextView
    get() { return findViewByIdCached(this, R.id.coupon_tv, android.widget.TextView::class.java) }

internal val Activity.coupon_tv : android.widget.TextView
    get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.coupon_tv, android.widget.TextView::class.java) }

internal val Fragment.coupon_tv : android.widget.TextView
    get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.coupon_tv, android.widget.TextView::class.java) }


/**
 * Declared as TextView even though the name contains img, so callers get text methods, not
 * ImageView ones.
 */
private val AndroidExtensionsBase.coupon_img_tv : android.widget.TextView
    get() { return findViewByIdCached(this, R.id.coupon_img_tv, android.widget.TextView::class.java) }

internal val Activity.coupon_img_tv : android.widget.TextView
    get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.coupon_img_tv, android.widget.TextView::class.java) }

internal val Fragment.coupon_img_tv : android.widget.TextView
    get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.coupon_img_tv, android.widget.TextView::class.java) }


/**
 * A TextView under R.id.coupon_count_tv. A count shown here is set by callers as text.
 */
private val AndroidExtensionsBase.coupon_count_tv : android.widget.TextView
    get() { return findViewByIdCached(this, R.id.coupon_count_tv, android.widget.TextView::class.java) }

internal val Activity.coupon_count_tv : android.widget.TextView
    get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.coupon_count_tv, android.widget.TextView::class.java) }

internal val Fragment.coupon_count_tv : android.widget.TextView
    get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.coupon_count_tv, android.widget.TextView::class.java) }


/**
 * A separate id from skip_icon above; both are TextView, so each call site has to pick the
 * intended name.
 */
private val AndroidExtensionsBase.skip_icon_tv : android.widget.TextView
    get() { return findViewByIdCached(this, R.id.skip_icon_tv, android.widget.TextView::class.java) }

internal val Activity.skip_icon_tv : android.widget.TextView
    get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.skip_icon_tv, android.widget.TextView::class.java) }

internal val Fragment.skip_icon_tv : android.widget.TextView
    get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.skip_icon_tv, android.widget.TextView::class.java) }


/**
 * RelativeLayout despite the ll suffix, like my_product_ll.
 */
private val AndroidExtensionsBase.address_manager_ll : android.widget.RelativeLayout
    get() { return findViewByIdCached(this, R.id.address_manager_ll, android.widget.RelativeLayout::class.java) }

internal val Activity.address_manager_ll : android.widget.RelativeLayout
    get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.address_manager_ll, android.widget.RelativeLayout::class.java) }

internal val Fragment.address_manager_ll : android.widget.RelativeLayout
    get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.address_manager_ll, android.widget.RelativeLayout::class.java) }


/**
 * RelativeLayout despite the ll suffix; the class argument matches the declared type.
 */
private val AndroidExtensionsBase.question_manager_ll : android.widget.RelativeLayout
    get() { return findViewByIdCached(this, R.id.question_manager_ll, android.widget.RelativeLayout::class.java) }

internal val Activity.question_manager_ll : android.widget.RelativeLayout
    get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.question_manager_ll, android.widget.RelativeLayout::class.java) }

internal val Fragment.question_manager_ll : android.widget.RelativeLayout
    get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.question_manager_ll, android.widget.RelativeLayout::class.java) }


/**
 * RelativeLayout despite the ll suffix; it follows the same steps as the other RelativeLayout
 * properties.
 */
private val AndroidExtensionsBase.video_manager_ll : android.widget.RelativeLayout
    get() { return findViewByIdCached(this, R.id.video_manager_ll, android.widget.RelativeLayout::class.java) }

internal val Activity.video_manager_ll : android.widget.RelativeLayout
    get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.video_manager_ll, android.widget.RelativeLayout::class.java) }

internal val Fragment.video_manager_ll : android.widget.RelativeLayout
    get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.video_manager_ll, android.widget.RelativeLayout::class.java) }


/**
 * The double underscore is part of the identifier and of R.id.call_we__online, so both must be
 * spelled exactly alike. The type is LinearLayout.
 */
private val AndroidExtensionsBase.call_we__online : android.widget.LinearLayout
    get() { return findViewByIdCached(this, R.id.call_we__online, android.widget.LinearLayout::class.java) }

internal val Activity.call_we__online : android.widget.LinearLayout
    get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.call_we__online, android.widget.LinearLayout::class.java) }

internal val Fragment.call_we__online : android.widget.LinearLayout
    get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.call_we__online, android.widget.LinearLayout::class.java) }


/**
 * A TextView under R.id.tv_call_we__online_red; it keeps the same double underscore as
 * call_we__online.
 */
private val AndroidExtensionsBase.tv_call_we__online_red : android.widget.TextView
    get() { return findViewByIdCached(this, R.id.tv_call_we__online_red, android.widget.TextView::class.java) }

internal val Activity.tv_call_we__online_red : android.widget.TextView
    get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.tv_call_we__online_red, android.widget.TextView::class.java) }

internal val Fragment.tv_call_we__online_red : android.widget.TextView
    get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.tv_call_we__online_red, android.widget.TextView::class.java) }


/**
 * A TextView under R.id.tv_call_we__online_count, separate from the _red view above even though
 * both are TextView.
 */
private val AndroidExtensionsBase.tv_call_we__online_count : android.widget.TextView
    get() { return findViewByIdCached(this, R.id.tv_call_we__online_count, android.widget.TextView::class.java) }

internal val Activity.tv_call_we__online_count : android.widget.TextView
    get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.tv_call_we__online_count, android.widget.TextView::class.java) }

internal val Fragment.tv_call_we__online_count : android.widget.TextView
    get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.tv_call_we__online_count, android.widget.TextView::class.java) }


/**
 * RelativeLayout despite the ll suffix. This id is separate from call_we__online, which is a
 * LinearLayout.
 */
private val AndroidExtensionsBase.call_we_ll : android.widget.RelativeLayout
    get() { return findViewByIdCached(this, R.id.call_we_ll, android.widget.RelativeLayout::class.java) }

internal val Activity.call_we_ll : android.widget.RelativeLayout
    get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.call_we_ll, android.widget.RelativeLayout::class.java) }

/**
 * Like every Fragment property here, this one throws ClassCastException at the cast if the
 * Fragment does not implement AndroidExtensionsBase. Otherwise it returns the RelativeLayout found
 * for R.id.call_we_ll.
 */
internal val Fragment.call_we_ll : android.widget.RelativeLayout
    get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.call_we_ll, android.widget.RelativeLayout::class.java) }
