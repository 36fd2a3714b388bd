/*
 * Lets code holding a View reach the layouts, check boxes and text views of one screen layout by
 * property name, instead of calling findViewById with an id and a cast. Each extension getter
 * passes its receiver, one R.id constant and the class it promises to KaceViewUtils.findViewById,
 * and returns that result typed to match. The getters share no state and need no call order. Being
 * inline, each read runs its own lookup at the call site. JvmName makes Java callers use
 * ActivitySettingKt, for example ActivitySettingKt.getTv_name(view).
 */
@file:JvmName("ActivitySettingKt")

package kotlinx.android.synthetic.main.activity_setting.view

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

/**
 * The receiver is passed unchanged as the view to search. The property compiles for any View,
 * whether or not that view holds R.id.ll_usercenter.
 */
public inline val View.ll_usercenter: LinearLayout
    get() {
        return KaceViewUtils.findViewById(this, R.id.ll_usercenter, LinearLayout::class.java)
    }

public inline val View.rl_head_photo: RelativeLayout
    get() {
        return KaceViewUtils.findViewById(this, R.id.rl_head_photo, RelativeLayout::class.java)
    }

public inline val View.iv_head_photo: ImageView
    get() {
        return KaceViewUtils.findViewById(this, R.id.iv_head_photo, ImageView::class.java)
    }

public inline val View.rl_name: RelativeLayout
    get() {
        return KaceViewUtils.findViewById(this, R.id.rl_name, RelativeLayout::class.java)
    }

public inline val View.tv_name: TextView
    get() {
        return KaceViewUtils.findViewById(this, R.id.tv_name, TextView::class.java)
    }

/**
 * The container and the text shown with it have separate ids and separate getters. Putting a click
 * listener on rl_modify_phone_num and updating tv_phone_num are two independent lookups.
 */
public inline val View.rl_modify_phone_num: RelativeLayout
    get() {
        return KaceViewUtils.findViewById(this, R.id.rl_modify_phone_num, RelativeLayout::class.java)
    }

public inline val View.tv_phone_num: TextView
    get() {
        return KaceViewUtils.findViewById(this, R.id.tv_phone_num, TextView::class.java)
    }

public inline val View.rl_modify_password: RelativeLayout
    get() {
        return KaceViewUtils.findViewById(this, R.id.rl_modify_password, RelativeLayout::class.java)
    }

public inline val View.rl_modify_address: RelativeLayout
    get() {
        return KaceViewUtils.findViewById(this, R.id.rl_modify_address, RelativeLayout::class.java)
    }

public inline val View.ll_setup: LinearLayout
    get() {
        return KaceViewUtils.findViewById(this, R.id.ll_setup, LinearLayout::class.java)
    }

public inline val View.rl_sound_control: RelativeLayout
    get() {
        return KaceViewUtils.findViewById(this, R.id.rl_sound_control, RelativeLayout::class.java)
    }

/**
 * Typed as CheckBox, so callers can read and set its checked state directly. The RelativeLayout
 * rl_sound_control above is a different view with its own id.
 */
public inline val View.cb_sound_control: CheckBox
    get() {
        return KaceViewUtils.findViewById(this, R.id.cb_sound_control, CheckBox::class.java)
    }

public inline val View.rl_push_control: RelativeLayout
    get() {
        return KaceViewUtils.findViewById(this, R.id.rl_push_control, RelativeLayout::class.java)
    }

public inline val View.cb_push_control: CheckBox
    get() {
        return KaceViewUtils.findViewById(this, R.id.cb_push_control, CheckBox::class.java)
    }

public inline val View.rl_device_reset: RelativeLayout
    get() {
        return KaceViewUtils.findViewById(this, R.id.rl_device_reset, RelativeLayout::class.java)
    }

public inline val View.rl_check_updata: RelativeLayout
    get() {
        return KaceViewUtils.findViewById(this, R.id.rl_check_updata, RelativeLayout::class.java)
    }

public inline val View.tv_current_version: TextView
    get() {
        return KaceViewUtils.findViewById(this, R.id.tv_current_version, TextView::class.java)
    }

public inline val View.rl_service: RelativeLayout
    get() {
        return KaceViewUtils.findViewById(this, R.id.rl_service, RelativeLayout::class.java)
    }

public inline val View.rl_pri: RelativeLayout
    get() {
        return KaceViewUtils.findViewById(this, R.id.rl_pri, RelativeLayout::class.java)
    }

/**
 * Declared as plain View, so only View members such as visibility are available. Anything narrower
 * would need a cast.
 */
public inline val View.view_line_clear: View
    get() {
        return KaceViewUtils.findViewById(this, R.id.view_line_clear, View::class.java)
    }

public inline val View.rl_clear_spf: RelativeLayout
    get() {
        return KaceViewUtils.findViewById(this, R.id.rl_clear_spf, RelativeLayout::class.java)
    }

public inline val View.rl_zizhi: RelativeLayout
    get() {
        return KaceViewUtils.findViewById(this, R.id.rl_zizhi, RelativeLayout::class.java)
    }

public inline val View.view_zhuxiao: View
    get() {
        return KaceViewUtils.findViewById(this, R.id.view_zhuxiao, View::class.java)
    }

public inline val View.rl_zhuxiao: RelativeLayout
    get() {
        return KaceViewUtils.findViewById(this, R.id.rl_zhuxiao, RelativeLayout::class.java)
    }

/**
 * Returns AppCompatTextView from AndroidX rather than TextView. The declared type and the class
 * literal must agree with the widget the layout declares.
 */
public inline val View.tv_app_registration_number: AppCompatTextView
    get() {
        return KaceViewUtils.findViewById(this, R.id.tv_app_registration_number, AppCompatTextView::class.java)
    }

/**
 * Typed as CardView from AndroidX, which keeps the card's own members reachable from callers
 * without casting.
 */
public inline val View.card_exit: CardView
    get() {
        return KaceViewUtils.findViewById(this, R.id.card_exit, CardView::class.java)
    }
