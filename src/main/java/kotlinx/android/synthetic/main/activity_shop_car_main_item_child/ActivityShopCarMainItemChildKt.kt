/*
 * Exposes each view of the activity_shop_car_main_item_child layout as a typed extension property
 * on Activity and Fragment. For every id, a private getter on AndroidExtensionsBase passes the
 * receiver, the R.id constant and the expected widget class to findViewByIdCached. Two public
 * getters then cast their Activity or Fragment receiver to AndroidExtensionsBase and delegate to
 * that private getter, so each lookup is written once and shared by both host kinds. No state is
 * kept in this file. Whatever happens when a layout lacks an id, or when a found view is reused,
 * is decided by findViewByIdCached and the receiver.
 */
package kotlinx.android.synthetic.main.activity_shop_car_main_item_child

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import cn.iwgang.countdownview.CountdownView

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.roundview.RoundLinearLayout
import com.dorrefen.kotlin.view.BlackCardFirstOrderPriceView
import com.dorrefen.kotlin.view.currencyview.MoneyTextView
import com.kanyun.kace.AndroidExtensionsBase
import com.mcxtzhang.swipemenulib.SwipeMenuLayout

/**
 * Both public item getters funnel through this one. If the widget type of item changes, this class
 * literal and the declared RoundLinearLayout types on all three properties must change together,
 * since callers receive the view under that declared type.
 */
private val AndroidExtensionsBase.item: RoundLinearLayout
    get() = findViewByIdCached(this, R.id.item, RoundLinearLayout::class.java)
/**
 * The compiler does not check this cast. An Activity that does not implement AndroidExtensionsBase
 * compiles fine but throws ClassCastException the first time item is read.
 */
val Activity.item: RoundLinearLayout
    get() = (this as AndroidExtensionsBase).item
/**
 * The same cast rule holds here. The Fragment object itself must implement AndroidExtensionsBase;
 * it is not enough for its host activity to do so.
 */
val Fragment.item: RoundLinearLayout
    get() = (this as AndroidExtensionsBase).item

/**
 * dever_line and dever_lineblock are looked up as plain View. Callers get only View members such
 * as visibility, and must cast themselves if they need anything more specific.
 */
private val AndroidExtensionsBase.dever_line: View
    get() = findViewByIdCached(this, R.id.dever_line, View::class.java)
val Activity.dever_line: View
    get() = (this as AndroidExtensionsBase).dever_line
val Fragment.dever_line: View
    get() = (this as AndroidExtensionsBase).dever_line

private val AndroidExtensionsBase.dever_lineblock: View
    get() = findViewByIdCached(this, R.id.dever_lineblock, View::class.java)
val Activity.dever_lineblock: View
    get() = (this as AndroidExtensionsBase).dever_lineblock
val Fragment.dever_lineblock: View
    get() = (this as AndroidExtensionsBase).dever_lineblock

/**
 * The lookup returns the external SwipeMenuLayout type directly, so callers can use its own
 * methods without casting.
 */
private val AndroidExtensionsBase.swipeMenuLayout: SwipeMenuLayout
    get() = findViewByIdCached(this, R.id.swipeMenuLayout, SwipeMenuLayout::class.java)
val Activity.swipeMenuLayout: SwipeMenuLayout
    get() = (this as AndroidExtensionsBase).swipeMenuLayout
val Fragment.swipeMenuLayout: SwipeMenuLayout
    get() = (this as AndroidExtensionsBase).swipeMenuLayout

private val AndroidExtensionsBase.icon_goods: ImageView
    get() = findViewByIdCached(this, R.id.icon_goods, ImageView::class.java)
val Activity.icon_goods: ImageView
    get() = (this as AndroidExtensionsBase).icon_goods
val Fragment.icon_goods: ImageView
    get() = (this as AndroidExtensionsBase).icon_goods

/**
 * Each property name matches its R.id name. If an id is removed from the resources, the reference
 * here no longer compiles. If an id is renamed without renaming the property, the getter stops
 * compiling rather than silently reading another view.
 */
private val AndroidExtensionsBase.checkbox: CheckBox
    get() = findViewByIdCached(this, R.id.checkbox, CheckBox::class.java)
val Activity.checkbox: CheckBox
    get() = (this as AndroidExtensionsBase).checkbox
val Fragment.checkbox: CheckBox
    get() = (this as AndroidExtensionsBase).checkbox

private val AndroidExtensionsBase.deploy_tv: TextView
    get() = findViewByIdCached(this, R.id.deploy_tv, TextView::class.java)
val Activity.deploy_tv: TextView
    get() = (this as AndroidExtensionsBase).deploy_tv
val Fragment.deploy_tv: TextView
    get() = (this as AndroidExtensionsBase).deploy_tv

/**
 * Short top-level names like tv can clash with properties of the same name imported from other
 * layout files in different packages. Kotlin then reports an ambiguous reference, which an import
 * alias resolves.
 */
private val AndroidExtensionsBase.tv: TextView
    get() = findViewByIdCached(this, R.id.tv, TextView::class.java)
val Activity.tv: TextView
    get() = (this as AndroidExtensionsBase).tv
val Fragment.tv: TextView
    get() = (this as AndroidExtensionsBase).tv

private val AndroidExtensionsBase.ll_goodSkuSmallText: RelativeLayout
    get() = findViewByIdCached(this, R.id.ll_goodSkuSmallText, RelativeLayout::class.java)
val Activity.ll_goodSkuSmallText: RelativeLayout
    get() = (this as AndroidExtensionsBase).ll_goodSkuSmallText
val Fragment.ll_goodSkuSmallText: RelativeLayout
    get() = (this as AndroidExtensionsBase).ll_goodSkuSmallText

/**
 * goodSkuSmallText is fetched independently of its ll_goodSkuSmallText container. Nothing here
 * checks that one is nested in the other.
 */
private val AndroidExtensionsBase.goodSkuSmallText: TextView
    get() = findViewByIdCached(this, R.id.goodSkuSmallText, TextView::class.java)
val Activity.goodSkuSmallText: TextView
    get() = (this as AndroidExtensionsBase).goodSkuSmallText
val Fragment.goodSkuSmallText: TextView
    get() = (this as AndroidExtensionsBase).goodSkuSmallText

private val AndroidExtensionsBase.fl_activity_title: FrameLayout
    get() = findViewByIdCached(this, R.id.fl_activity_title, FrameLayout::class.java)
val Activity.fl_activity_title: FrameLayout
    get() = (this as AndroidExtensionsBase).fl_activity_title
val Fragment.fl_activity_title: FrameLayout
    get() = (this as AndroidExtensionsBase).fl_activity_title

private val AndroidExtensionsBase.tv_activity_title: TextView
    get() = findViewByIdCached(this, R.id.tv_activity_title, TextView::class.java)
val Activity.tv_activity_title: TextView
    get() = (this as AndroidExtensionsBase).tv_activity_title
val Fragment.tv_activity_title: TextView
    get() = (this as AndroidExtensionsBase).tv_activity_title

/**
 * The view is returned typed as the app's own BlackCardFirstOrderPriceView, so callers can reach
 * its custom members straight from the Activity or Fragment.
 */
private val AndroidExtensionsBase.blackCardFirstOrderPrice: BlackCardFirstOrderPriceView
    get() = findViewByIdCached(this, R.id.blackCardFirstOrderPrice, BlackCardFirstOrderPriceView::class.java)
val Activity.blackCardFirstOrderPrice: BlackCardFirstOrderPriceView
    get() = (this as AndroidExtensionsBase).blackCardFirstOrderPrice
val Fragment.blackCardFirstOrderPrice: BlackCardFirstOrderPriceView
    get() = (this as AndroidExtensionsBase).blackCardFirstOrderPrice

/**
 * tv_price is typed as MoneyTextView, while tv_origin_price is a plain TextView. Only the former
 * exposes MoneyTextView's own API, and code that swaps the two widgets in the layout must also
 * swap these types.
 */
private val AndroidExtensionsBase.tv_price: MoneyTextView
    get() = findViewByIdCached(this, R.id.tv_price, MoneyTextView::class.java)
val Activity.tv_price: MoneyTextView
    get() = (this as AndroidExtensionsBase).tv_price
val Fragment.tv_price: MoneyTextView
    get() = (this as AndroidExtensionsBase).tv_price

private val AndroidExtensionsBase.tv_origin_price: TextView
    get() = findViewByIdCached(this, R.id.tv_origin_price, TextView::class.java)
val Activity.tv_origin_price: TextView
    get() = (this as AndroidExtensionsBase).tv_origin_price
val Fragment.tv_origin_price: TextView
    get() = (this as AndroidExtensionsBase).tv_origin_price

/**
 * view_number, tv_reduce, tv_num and tv_add are separate lookups. Each getter read makes its own
 * findViewByIdCached call, and no grouping between them is enforced here.
 */
private val AndroidExtensionsBase.view_number: LinearLayout
    get() = findViewByIdCached(this, R.id.view_number, LinearLayout::class.java)
val Activity.view_number: LinearLayout
    get() = (this as AndroidExtensionsBase).view_number
val Fragment.view_number: LinearLayout
    get() = (this as AndroidExtensionsBase).view_number

private val AndroidExtensionsBase.tv_reduce: TextView
    get() = findViewByIdCached(this, R.id.tv_reduce, TextView::class.java)
val Activity.tv_reduce: TextView
    get() = (this as AndroidExtensionsBase).tv_reduce
val Fragment.tv_reduce: TextView
    get() = (this as AndroidExtensionsBase).tv_reduce

private val AndroidExtensionsBase.tv_num: TextView
    get() = findViewByIdCached(this, R.id.tv_num, TextView::class.java)
val Activity.tv_num: TextView
    get() = (this as AndroidExtensionsBase).tv_num
val Fragment.tv_num: TextView
    get() = (this as AndroidExtensionsBase).tv_num

private val AndroidExtensionsBase.tv_add: TextView
    get() = findViewByIdCached(this, R.id.tv_add, TextView::class.java)
val Activity.tv_add: TextView
    get() = (this as AndroidExtensionsBase).tv_add
val Fragment.tv_add: TextView
    get() = (this as AndroidExtensionsBase).tv_add

/**
 * del_btn is the only property typed as Button. Its class literal must match the layout widget,
 * just as for the others.
 */
private val AndroidExtensionsBase.del_btn: Button
    get() = findViewByIdCached(this, R.id.del_btn, Button::class.java)
val Activity.del_btn: Button
    get() = (this as AndroidExtensionsBase).del_btn
val Fragment.del_btn: Button
    get() = (this as AndroidExtensionsBase).del_btn

/**
 * The gwp group and the blackcard gwp group each come as three views: a container, a time row and
 * a CountdownView. Every view in both groups is looked up on its own, with no shared state.
 */
private val AndroidExtensionsBase.rl_shop_gwp_content: RelativeLayout
    get() = findViewByIdCached(this, R.id.rl_shop_gwp_content, RelativeLayout::class.java)
val Activity.rl_shop_gwp_content: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_shop_gwp_content
val Fragment.rl_shop_gwp_content: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_shop_gwp_content

private val AndroidExtensionsBase.ll_gwp_time_view: LinearLayout
    get() = findViewByIdCached(this, R.id.ll_gwp_time_view, LinearLayout::class.java)
val Activity.ll_gwp_time_view: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_gwp_time_view
val Fragment.ll_gwp_time_view: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_gwp_time_view

/**
 * The countdown widget is returned typed as the external CountdownView, so callers can start or
 * stop it without casting.
 */
private val AndroidExtensionsBase.gwp_countdown_tv: CountdownView
    get() = findViewByIdCached(this, R.id.gwp_countdown_tv, CountdownView::class.java)
val Activity.gwp_countdown_tv: CountdownView
    get() = (this as AndroidExtensionsBase).gwp_countdown_tv
val Fragment.gwp_countdown_tv: CountdownView
    get() = (this as AndroidExtensionsBase).gwp_countdown_tv

private val AndroidExtensionsBase.rl_blackcard_gwp_content: RelativeLayout
    get() = findViewByIdCached(this, R.id.rl_blackcard_gwp_content, RelativeLayout::class.java)
val Activity.rl_blackcard_gwp_content: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_blackcard_gwp_content
val Fragment.rl_blackcard_gwp_content: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_blackcard_gwp_content

private val AndroidExtensionsBase.ll_blackcard_gwp_time_view: LinearLayout
    get() = findViewByIdCached(this, R.id.ll_blackcard_gwp_time_view, LinearLayout::class.java)
val Activity.ll_blackcard_gwp_time_view: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_blackcard_gwp_time_view
val Fragment.ll_blackcard_gwp_time_view: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_blackcard_gwp_time_view

/**
 * This follows the same pattern as gwp_countdown_tv but under its own id. Reading one of the two
 * countdown properties never touches the other's view.
 */
private val AndroidExtensionsBase.blackcard_gwp_countdown_tv: CountdownView
    get() = findViewByIdCached(this, R.id.blackcard_gwp_countdown_tv, CountdownView::class.java)
val Activity.blackcard_gwp_countdown_tv: CountdownView
    get() = (this as AndroidExtensionsBase).blackcard_gwp_countdown_tv
val Fragment.blackcard_gwp_countdown_tv: CountdownView
    get() = (this as AndroidExtensionsBase).blackcard_gwp_countdown_tv
