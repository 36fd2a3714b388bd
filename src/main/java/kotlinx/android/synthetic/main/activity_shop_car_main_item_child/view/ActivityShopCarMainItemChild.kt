/*
 * Extension properties that let any View reach the children of this layout by resource ID, each
 * passing the receiver, the ID and the expected class to KaceViewUtils.findViewById. The return
 * type follows the class passed, so it has to agree with the view the layout inflates for that ID.
 * Several of these are project or library views rather than framework widgets. Only View-receiver
 * forms are declared here, and each read repeats the lookup.
 */
package kotlinx.android.synthetic.main.activity_shop_car_main_item_child.view

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import cn.iwgang.countdownview.CountdownView

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.roundview.RoundLinearLayout
import com.dorrefen.kotlin.view.BlackCardFirstOrderPriceView
import com.dorrefen.kotlin.view.currencyview.MoneyTextView
import com.kanyun.kace.KaceViewUtils
import com.mcxtzhang.swipemenulib.SwipeMenuLayout

/**
 * This has the same property name as the ConstraintLayout item in the gwp child view package, but
 * it is typed RoundLinearLayout here. Importing both packages makes View.item ambiguous, so a
 * caller imports only one.
 */
val android.view.View.item: RoundLinearLayout
    get() {
        return KaceViewUtils.findViewById(this, R.id.item, RoundLinearLayout::class.java)
    }

/**
 * Typed as plain View, so only View members are reachable without a cast; dever_lineblock below is
 * handled the same way.
 */
val android.view.View.dever_line: android.view.View
    get() {
        return KaceViewUtils.findViewById(this, R.id.dever_line, View::class.java)
    }

val android.view.View.dever_lineblock: android.view.View
    get() {
        return KaceViewUtils.findViewById(this, R.id.dever_lineblock, View::class.java)
    }

/**
 * SwipeMenuLayout comes from the swipemenulib library, so that library's API applies to this view
 * rather than a framework one.
 */
val android.view.View.swipeMenuLayout: com.mcxtzhang.swipemenulib.SwipeMenuLayout
    get() {
        return KaceViewUtils.findViewById(this, R.id.swipeMenuLayout, SwipeMenuLayout::class.java)
    }

val android.view.View.icon_goods: android.widget.ImageView
    get() {
        return KaceViewUtils.findViewById(this, R.id.icon_goods, ImageView::class.java)
    }

val android.view.View.checkbox: android.widget.CheckBox
    get() {
        return KaceViewUtils.findViewById(this, R.id.checkbox, CheckBox::class.java)
    }

val android.view.View.deploy_tv: android.widget.TextView
    get() {
        return KaceViewUtils.findViewById(this, R.id.deploy_tv, TextView::class.java)
    }

val android.view.View.tv: android.widget.TextView
    get() {
        return KaceViewUtils.findViewById(this, R.id.tv, TextView::class.java)
    }

val android.view.View.ll_goodSkuSmallText: android.widget.RelativeLayout
    get() {
        return KaceViewUtils.findViewById(this, R.id.ll_goodSkuSmallText, RelativeLayout::class.java)
    }

val android.view.View.goodSkuSmallText: android.widget.TextView
    get() {
        return KaceViewUtils.findViewById(this, R.id.goodSkuSmallText, TextView::class.java)
    }

val android.view.View.fl_activity_title: android.widget.FrameLayout
    get() {
        return KaceViewUtils.findViewById(this, R.id.fl_activity_title, FrameLayout::class.java)
    }

val android.view.View.tv_activity_title: android.widget.TextView
    get() {
        return KaceViewUtils.findViewById(this, R.id.tv_activity_title, TextView::class.java)
    }

/**
 * A project view from com.dorrefen.kotlin.view, distinct from tv_price below, which is a
 * MoneyTextView from the currencyview package.
 */
val android.view.View.blackCardFirstOrderPrice: com.dorrefen.kotlin.view.BlackCardFirstOrderPriceView
    get() {
        return KaceViewUtils.findViewById(this, R.id.blackCardFirstOrderPrice, BlackCardFirstOrderPriceView::class.java)
    }

val android.view.View.tv_price: com.dorrefen.kotlin.view.currencyview.MoneyTextView
    get() {
        return KaceViewUtils.findViewById(this, R.id.tv_price, MoneyTextView::class.java)
    }

val android.view.View.tv_origin_price: android.widget.TextView
    get() {
        return KaceViewUtils.findViewById(this, R.id.tv_origin_price, TextView::class.java)
    }

val android.view.View.view_number: android.widget.LinearLayout
    get() {
        return KaceViewUtils.findViewById(this, R.id.view_number, LinearLayout::class.java)
    }

/**
 * tv_reduce, tv_num and tv_add are all resolved as TextView, not Button, unlike del_btn further
 * down.
 */
val android.view.View.tv_reduce: android.widget.TextView
    get() {
        return KaceViewUtils.findViewById(this, R.id.tv_reduce, TextView::class.java)
    }

val android.view.View.tv_num: android.widget.TextView
    get() {
        return KaceViewUtils.findViewById(this, R.id.tv_num, TextView::class.java)
    }

val android.view.View.tv_add: android.widget.TextView
    get() {
        return KaceViewUtils.findViewById(this, R.id.tv_add, TextView::class.java)
    }

val android.view.View.del_btn: android.widget.Button
    get() {
        return KaceViewUtils.findViewById(this, R.id.del_btn, Button::class.java)
    }

/**
 * This group and the rl_blackcard_gwp_content group further down each pair a RelativeLayout, a
 * LinearLayout and a CountdownView under separate IDs, so code that drives one group does not
 * touch the other group's views.
 */
val android.view.View.rl_shop_gwp_content: android.widget.RelativeLayout
    get() {
        return KaceViewUtils.findViewById(this, R.id.rl_shop_gwp_content, RelativeLayout::class.java)
    }

val android.view.View.ll_gwp_time_view: android.widget.LinearLayout
    get() {
        return KaceViewUtils.findViewById(this, R.id.ll_gwp_time_view, LinearLayout::class.java)
    }

/**
 * CountdownView is the class from the cn.iwgang countdownview library, imported here by its short
 * name.
 */
val android.view.View.gwp_countdown_tv: CountdownView
    get() {
        return KaceViewUtils.findViewById(this, R.id.gwp_countdown_tv, CountdownView::class.java)
    }

val android.view.View.rl_blackcard_gwp_content: android.widget.RelativeLayout
    get() {
        return KaceViewUtils.findViewById(this, R.id.rl_blackcard_gwp_content, RelativeLayout::class.java)
    }

val android.view.View.ll_blackcard_gwp_time_view: android.widget.LinearLayout
    get() {
        return KaceViewUtils.findViewById(this, R.id.ll_blackcard_gwp_time_view, LinearLayout::class.java)
    }

/**
 * The separate ID from gwp_countdown_tv means each countdown is looked up and set on its own.
 */
val android.view.View.blackcard_gwp_countdown_tv: CountdownView
    get() {
        return KaceViewUtils.findViewById(this, R.id.blackcard_gwp_countdown_tv, CountdownView::class.java)
    }
