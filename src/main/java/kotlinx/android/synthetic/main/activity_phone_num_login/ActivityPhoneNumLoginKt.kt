/*
 * Exposes twelve widgets as properties on Activity and Fragment receivers, from iv_back and
 * iv_logo through the password and auth-code groups, bga_viewpager, cd_phoneNum_login and
 * tv_register. Every widget uses one three-getter pattern. A private AndroidExtensionsBase getter
 * passes the R.id and widget class to findViewByIdCached, and public Activity and Fragment getters
 * cast the receiver and forward to it. No getter keeps a value of its own, so each read goes back
 * through findViewByIdCached.
 */
package kotlinx.android.synthetic.main.activity_phone_num_login

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.NoScrollViewPager
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Being private, this getter is reachable only through the Activity and Fragment getters below,
 * which supply an AndroidExtensionsBase receiver, so it needs no cast itself.
 */
private val AndroidExtensionsBase.iv_back: ImageView
    get() {
        return findViewByIdCached(this, R.id.iv_back, ImageView::class.java)
    }

/**
 * The as cast makes AndroidExtensionsBase a precondition: on an Activity that does not implement
 * it, this throws ClassCastException before any lookup runs.
 */
public val Activity.iv_back: ImageView
    get() {
        return (this as AndroidExtensionsBase).iv_back
    }

/**
 * The same precondition applies to Fragment receivers, whose concrete class must implement
 * AndroidExtensionsBase.
 */
public val Fragment.iv_back: ImageView
    get() {
        return (this as AndroidExtensionsBase).iv_back
    }

private val AndroidExtensionsBase.iv_logo: ImageView
    get() {
        return findViewByIdCached(this, R.id.iv_logo, ImageView::class.java)
    }

public val Activity.iv_logo: ImageView
    get() {
        return (this as AndroidExtensionsBase).iv_logo
    }

public val Fragment.iv_logo: ImageView
    get() {
        return (this as AndroidExtensionsBase).iv_logo
    }

private val AndroidExtensionsBase.ll_top: LinearLayout
    get() {
        return findViewByIdCached(this, R.id.ll_top, LinearLayout::class.java)
    }

public val Activity.ll_top: LinearLayout
    get() {
        return (this as AndroidExtensionsBase).ll_top
    }

public val Fragment.ll_top: LinearLayout
    get() {
        return (this as AndroidExtensionsBase).ll_top
    }

/**
 * ll_password_login and ll_auth_code_login, with their tv_ and tv_..._line companions, repeat the
 * same getter triple, so another id needs one private getter and two forwarding getters of this
 * form.
 */
private val AndroidExtensionsBase.ll_password_login: LinearLayout
    get() {
        return findViewByIdCached(this, R.id.ll_password_login, LinearLayout::class.java)
    }

public val Activity.ll_password_login: LinearLayout
    get() {
        return (this as AndroidExtensionsBase).ll_password_login
    }

public val Fragment.ll_password_login: LinearLayout
    get() {
        return (this as AndroidExtensionsBase).ll_password_login
    }

private val AndroidExtensionsBase.tv_password_login: TextView
    get() {
        return findViewByIdCached(this, R.id.tv_password_login, TextView::class.java)
    }

public val Activity.tv_password_login: TextView
    get() {
        return (this as AndroidExtensionsBase).tv_password_login
    }

public val Fragment.tv_password_login: TextView
    get() {
        return (this as AndroidExtensionsBase).tv_password_login
    }

/**
 * Although the name ends in _line, this property is typed TextView. Keep the class token passed
 * here in step with that declared type.
 */
private val AndroidExtensionsBase.tv_password_login_line: TextView
    get() {
        return findViewByIdCached(this, R.id.tv_password_login_line, TextView::class.java)
    }

public val Activity.tv_password_login_line: TextView
    get() {
        return (this as AndroidExtensionsBase).tv_password_login_line
    }

public val Fragment.tv_password_login_line: TextView
    get() {
        return (this as AndroidExtensionsBase).tv_password_login_line
    }

private val AndroidExtensionsBase.ll_auth_code_login: LinearLayout
    get() {
        return findViewByIdCached(this, R.id.ll_auth_code_login, LinearLayout::class.java)
    }

public val Activity.ll_auth_code_login: LinearLayout
    get() {
        return (this as AndroidExtensionsBase).ll_auth_code_login
    }

public val Fragment.ll_auth_code_login: LinearLayout
    get() {
        return (this as AndroidExtensionsBase).ll_auth_code_login
    }

private val AndroidExtensionsBase.tv_auth_code_login: TextView
    get() {
        return findViewByIdCached(this, R.id.tv_auth_code_login, TextView::class.java)
    }

public val Activity.tv_auth_code_login: TextView
    get() {
        return (this as AndroidExtensionsBase).tv_auth_code_login
    }

public val Fragment.tv_auth_code_login: TextView
    get() {
        return (this as AndroidExtensionsBase).tv_auth_code_login
    }

private val AndroidExtensionsBase.tv_auth_code_login_line: TextView
    get() {
        return findViewByIdCached(this, R.id.tv_auth_code_login_line, TextView::class.java)
    }

public val Activity.tv_auth_code_login_line: TextView
    get() {
        return (this as AndroidExtensionsBase).tv_auth_code_login_line
    }

public val Fragment.tv_auth_code_login_line: TextView
    get() {
        return (this as AndroidExtensionsBase).tv_auth_code_login_line
    }

/**
 * The lookup is typed with the project's NoScrollViewPager class rather than a platform widget, so
 * replacing that widget means editing the import, the class token and all three property types.
 */
private val AndroidExtensionsBase.bga_viewpager: NoScrollViewPager
    get() {
        return findViewByIdCached(this, R.id.bga_viewpager, NoScrollViewPager::class.java)
    }

public val Activity.bga_viewpager: NoScrollViewPager
    get() {
        return (this as AndroidExtensionsBase).bga_viewpager
    }

public val Fragment.bga_viewpager: NoScrollViewPager
    get() {
        return (this as AndroidExtensionsBase).bga_viewpager
    }

/**
 * This id mixes case, and the R.id reference must match the layout id exactly, including the
 * capital N.
 */
private val AndroidExtensionsBase.cd_phoneNum_login: CardView
    get() {
        return findViewByIdCached(this, R.id.cd_phoneNum_login, CardView::class.java)
    }

public val Activity.cd_phoneNum_login: CardView
    get() {
        return (this as AndroidExtensionsBase).cd_phoneNum_login
    }

public val Fragment.cd_phoneNum_login: CardView
    get() {
        return (this as AndroidExtensionsBase).cd_phoneNum_login
    }

/**
 * Each widget is resolved on its own, so reading several of these properties makes one
 * findViewByIdCached call per property read.
 */
private val AndroidExtensionsBase.tv_register: TextView
    get() {
        return findViewByIdCached(this, R.id.tv_register, TextView::class.java)
    }

public val Activity.tv_register: TextView
    get() {
        return (this as AndroidExtensionsBase).tv_register
    }

public val Fragment.tv_register: TextView
    get() {
        return (this as AndroidExtensionsBase).tv_register
    }
