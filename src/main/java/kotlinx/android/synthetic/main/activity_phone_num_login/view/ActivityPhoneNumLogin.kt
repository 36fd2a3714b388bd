/*
 * Gives any View typed accessors for the children of the phone-number login layout, with one
 * extension property per view id. Each getter passes the receiver, an R.id constant and the
 * expected class to KaceViewUtils.findViewById. The lookup is therefore scoped to whatever View
 * the property is read on, and the call is made again on every read.
 */
package kotlinx.android.synthetic.main.activity_phone_num_login.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.NoScrollViewPager
import com.kanyun.kace.KaceViewUtils

/**
 * The receiver decides where the id is looked up, so read these on the view that holds the login
 * layout rather than on an unrelated one.
 */
internal val View.iv_back: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_back, ImageView::class.java)
internal val View.iv_logo: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_logo, ImageView::class.java)
internal val View.ll_top: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_top, LinearLayout::class.java)
internal val View.ll_password_login: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_password_login, LinearLayout::class.java)
internal val View.tv_password_login: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_password_login, TextView::class.java)
internal val View.tv_password_login_line: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_password_login_line, TextView::class.java)
internal val View.ll_auth_code_login: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_auth_code_login, LinearLayout::class.java)
internal val View.tv_auth_code_login: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_auth_code_login, TextView::class.java)
internal val View.tv_auth_code_login_line: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_auth_code_login_line, TextView::class.java)
/**
 * The class argument must match the widget declared for bga_viewpager. Switching the layout to
 * another pager type means changing both the property type and this argument together.
 */
internal val View.bga_viewpager: NoScrollViewPager
    get() = KaceViewUtils.findViewById(this, R.id.bga_viewpager, NoScrollViewPager::class.java)
internal val View.cd_phoneNum_login: CardView
    get() = KaceViewUtils.findViewById(this, R.id.cd_phoneNum_login, CardView::class.java)
internal val View.tv_register: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_register, TextView::class.java)
