/*
 * Gives any View typed shortcut properties for the widgets of the three-login layout. Each one
 * passes an R.id constant and the expected widget class to KaceViewUtils.findViewById, starting
 * from the receiver View. The getters keep no state, so every read runs a fresh lookup. Calling
 * them on the inflated layout root is the intended use, and reading one repeatedly inside a loop
 * repeats the search each time.
 */
package kotlinx.android.synthetic.main.activity_three_login.view

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.percentlayout.widget.PercentRelativeLayout
import com.airbnb.lottie.LottieAnimationView
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.MyRadioButton
import com.kanyun.kace.KaceViewUtils

/**
 * The receiver must be a view whose hierarchy holds R.id.animation_view. The LottieAnimationView
 * class argument is what sets the type this property returns.
 */
public val View.animation_view: LottieAnimationView
    get() = KaceViewUtils.findViewById(this, R.id.animation_view, LottieAnimationView::class.java)
public val View.rl_top: PercentRelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.rl_top, PercentRelativeLayout::class.java)
public val View.iv_logo: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_logo, ImageView::class.java)
public val View.cd_phoneNum_login: CardView
    get() = KaceViewUtils.findViewById(this, R.id.cd_phoneNum_login, CardView::class.java)
public val View.tv_tips: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_tips, TextView::class.java)
public val View.tv_register: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_register, TextView::class.java)
public val View.ll_third_login: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_third_login, LinearLayout::class.java)
/**
 * mrb_wechat_login and mrb_webo_login are both typed as the app's MyRadioButton. If the layout
 * changes the widget class for either id, the class argument here has to change with it, because
 * the lookup is told which class to produce.
 */
public val View.mrb_wechat_login: MyRadioButton
    get() = KaceViewUtils.findViewById(this, R.id.mrb_wechat_login, MyRadioButton::class.java)
public val View.mrb_webo_login: MyRadioButton
    get() = KaceViewUtils.findViewById(this, R.id.mrb_webo_login, MyRadioButton::class.java)
public val View.ll_privacy: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_privacy, LinearLayout::class.java)
public val View.checkbox_agree_policy: CheckBox
    get() = KaceViewUtils.findViewById(this, R.id.checkbox_agree_policy, CheckBox::class.java)
public val View.tv_service_term: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_service_term, TextView::class.java)
public val View.tv_privacy_policy: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_privacy_policy, TextView::class.java)
