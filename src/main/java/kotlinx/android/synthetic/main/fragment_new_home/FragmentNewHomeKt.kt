/*
 * Exposes the views of one layout as typed properties on any Activity or Fragment, so callers name
 * a view by its id instead of calling a lookup. Each id gets three properties. Two are public
 * Activity and Fragment extensions that cast the receiver to AndroidExtensionsBase. The third is a
 * private AndroidExtensionsBase extension that passes the receiver, the R.id constant and the
 * expected view class to findViewByIdCached. No state lives here, and every read goes through that
 * call, so the host must implement AndroidExtensionsBase before any property is read.
 */
package kotlinx.android.synthetic.main.fragment_new_home

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.percentlayout.widget.PercentRelativeLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.CustomRoundAngleImageView
import com.dorrefen.foreoasianapp.widget.MyNestScrollView
import com.dorrefen.foreoasianapp.widget.ResizableImageView
import com.dorrefen.foreoasianapp.widget.shadowlayout.MyShadowLayout
import com.dorrefen.foreoasianapp.widget.vp2Indicator.Vp2Linendicator
import com.dorrefen.kotlin.view.home.HomeMemberView
import com.dorrefen.kotlin.view.home.HomeThreeInOneView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The compiler accepts the `as` cast for any Activity. If an Activity does not implement
 * AndroidExtensionsBase, this getter throws ClassCastException when it is first read; it does not
 * return null.
 */
public val Activity.rl_dorrefen_text_logo: RelativeLayout
  get() = (this as AndroidExtensionsBase).rl_dorrefen_text_logo

/**
 * The cast also picks which extension runs. After it, the receiver's static type is
 * AndroidExtensionsBase, so the private getter below is resolved. Without the cast, the expression
 * would resolve to this same Fragment extension and call itself until a StackOverflowError.
 */
public val Fragment.rl_dorrefen_text_logo: RelativeLayout
  get() = (this as AndroidExtensionsBase).rl_dorrefen_text_logo

/**
 * This is private, so only the two public wrappers reach it. The property name, the R.id constant
 * and the Class argument must stay in step: the public getters resolve this by name, and
 * findViewByIdCached gets the id and class exactly as written. Renaming the id in the layout means
 * changing all three properties and the constant reference together.
 */
private val AndroidExtensionsBase.rl_dorrefen_text_logo: RelativeLayout
  get() = findViewByIdCached(this, R.id.rl_dorrefen_text_logo, RelativeLayout::class.java)

/**
 * The Activity and Fragment getters differ only in receiver type. Both lead to one private lookup,
 * so a change to how this view is found needs to be made in one place.
 */
public val Activity.message_icon: ImageView
  get() = (this as AndroidExtensionsBase).message_icon

public val Fragment.message_icon: ImageView
  get() = (this as AndroidExtensionsBase).message_icon

private val AndroidExtensionsBase.message_icon: ImageView
  get() = findViewByIdCached(this, R.id.message_icon, ImageView::class.java)

public val Activity.red_point: ImageView
  get() = (this as AndroidExtensionsBase).red_point

public val Fragment.red_point: ImageView
  get() = (this as AndroidExtensionsBase).red_point

private val AndroidExtensionsBase.red_point: ImageView
  get() = findViewByIdCached(this, R.id.red_point, ImageView::class.java)

public val Activity.tv_msg_count: TextView
  get() = (this as AndroidExtensionsBase).tv_msg_count

public val Fragment.tv_msg_count: TextView
  get() = (this as AndroidExtensionsBase).tv_msg_count

private val AndroidExtensionsBase.tv_msg_count: TextView
  get() = findViewByIdCached(this, R.id.tv_msg_count, TextView::class.java)

/**
 * PercentRelativeLayout appears in both public return types and in the Class literal passed to the
 * lookup. Changing this view's type in the layout means editing all three places, not just the
 * return types.
 */
public val Activity.prl_container: PercentRelativeLayout
  get() = (this as AndroidExtensionsBase).prl_container

public val Fragment.prl_container: PercentRelativeLayout
  get() = (this as AndroidExtensionsBase).prl_container

private val AndroidExtensionsBase.prl_container: PercentRelativeLayout
  get() = findViewByIdCached(this, R.id.prl_container, PercentRelativeLayout::class.java)

/**
 * The property name sl matches its R.id constant exactly and is kept as it stands. The lookup goes
 * by that id; the MyShadowLayout class literal only states the type the caller receives.
 */
public val Activity.sl: MyShadowLayout
  get() = (this as AndroidExtensionsBase).sl

public val Fragment.sl: MyShadowLayout
  get() = (this as AndroidExtensionsBase).sl

private val AndroidExtensionsBase.sl: MyShadowLayout
  get() = findViewByIdCached(this, R.id.sl, MyShadowLayout::class.java)

public val Activity.iv_media: CustomRoundAngleImageView
  get() = (this as AndroidExtensionsBase).iv_media

public val Fragment.iv_media: CustomRoundAngleImageView
  get() = (this as AndroidExtensionsBase).iv_media

private val AndroidExtensionsBase.iv_media: CustomRoundAngleImageView
  get() = findViewByIdCached(this, R.id.iv_media, CustomRoundAngleImageView::class.java)

public val Activity.sv_content: MyNestScrollView
  get() = (this as AndroidExtensionsBase).sv_content

public val Fragment.sv_content: MyNestScrollView
  get() = (this as AndroidExtensionsBase).sv_content

private val AndroidExtensionsBase.sv_content: MyNestScrollView
  get() = findViewByIdCached(this, R.id.sv_content, MyNestScrollView::class.java)

public val Activity.iv_home_top_bg_img: ImageView
  get() = (this as AndroidExtensionsBase).iv_home_top_bg_img

public val Fragment.iv_home_top_bg_img: ImageView
  get() = (this as AndroidExtensionsBase).iv_home_top_bg_img

private val AndroidExtensionsBase.iv_home_top_bg_img: ImageView
  get() = findViewByIdCached(this, R.id.iv_home_top_bg_img, ImageView::class.java)

/**
 * Project views such as HomeThreeInOneView come back as their own class, so callers can use that
 * class's members without a cast of their own.
 */
public val Activity.homeThreeInOneView: HomeThreeInOneView
  get() = (this as AndroidExtensionsBase).homeThreeInOneView

public val Fragment.homeThreeInOneView: HomeThreeInOneView
  get() = (this as AndroidExtensionsBase).homeThreeInOneView

private val AndroidExtensionsBase.homeThreeInOneView: HomeThreeInOneView
  get() = findViewByIdCached(this, R.id.homeThreeInOneView, HomeThreeInOneView::class.java)

public val Activity.rl_top_half_content: RelativeLayout
  get() = (this as AndroidExtensionsBase).rl_top_half_content

public val Fragment.rl_top_half_content: RelativeLayout
  get() = (this as AndroidExtensionsBase).rl_top_half_content

private val AndroidExtensionsBase.rl_top_half_content: RelativeLayout
  get() = findViewByIdCached(this, R.id.rl_top_half_content, RelativeLayout::class.java)

public val Activity.ll_home_top_sayHelloLabel: LinearLayout
  get() = (this as AndroidExtensionsBase).ll_home_top_sayHelloLabel

public val Fragment.ll_home_top_sayHelloLabel: LinearLayout
  get() = (this as AndroidExtensionsBase).ll_home_top_sayHelloLabel

private val AndroidExtensionsBase.ll_home_top_sayHelloLabel: LinearLayout
  get() = findViewByIdCached(this, R.id.ll_home_top_sayHelloLabel, LinearLayout::class.java)

/**
 * No getter result is stored in this file. Each read calls findViewByIdCached again, so whether an
 * already found view is reused depends on that function alone.
 */
public val Activity.sayHelloLabel: TextView
  get() = (this as AndroidExtensionsBase).sayHelloLabel

public val Fragment.sayHelloLabel: TextView
  get() = (this as AndroidExtensionsBase).sayHelloLabel

private val AndroidExtensionsBase.sayHelloLabel: TextView
  get() = findViewByIdCached(this, R.id.sayHelloLabel, TextView::class.java)

public val Activity.iv_greetings_icon: ImageView
  get() = (this as AndroidExtensionsBase).iv_greetings_icon

public val Fragment.iv_greetings_icon: ImageView
  get() = (this as AndroidExtensionsBase).iv_greetings_icon

private val AndroidExtensionsBase.iv_greetings_icon: ImageView
  get() = findViewByIdCached(this, R.id.iv_greetings_icon, ImageView::class.java)

public val Activity.tv_mediaDescription: TextView
  get() = (this as AndroidExtensionsBase).tv_mediaDescription

public val Fragment.tv_mediaDescription: TextView
  get() = (this as AndroidExtensionsBase).tv_mediaDescription

private val AndroidExtensionsBase.tv_mediaDescription: TextView
  get() = findViewByIdCached(this, R.id.tv_mediaDescription, TextView::class.java)

public val Activity.homeMemberView: HomeMemberView
  get() = (this as AndroidExtensionsBase).homeMemberView

public val Fragment.homeMemberView: HomeMemberView
  get() = (this as AndroidExtensionsBase).homeMemberView

private val AndroidExtensionsBase.homeMemberView: HomeMemberView
  get() = findViewByIdCached(this, R.id.homeMemberView, HomeMemberView::class.java)

public val Activity.rl_home_rights_reminder: RelativeLayout
  get() = (this as AndroidExtensionsBase).rl_home_rights_reminder

public val Fragment.rl_home_rights_reminder: RelativeLayout
  get() = (this as AndroidExtensionsBase).rl_home_rights_reminder

private val AndroidExtensionsBase.rl_home_rights_reminder: RelativeLayout
  get() = findViewByIdCached(this, R.id.rl_home_rights_reminder, RelativeLayout::class.java)

public val Activity.iv_home_rights_reminder: ResizableImageView
  get() = (this as AndroidExtensionsBase).iv_home_rights_reminder

public val Fragment.iv_home_rights_reminder: ResizableImageView
  get() = (this as AndroidExtensionsBase).iv_home_rights_reminder

private val AndroidExtensionsBase.iv_home_rights_reminder: ResizableImageView
  get() = findViewByIdCached(this, R.id.iv_home_rights_reminder, ResizableImageView::class.java)

public val Activity.tv_home_rights_reminder: TextView
  get() = (this as AndroidExtensionsBase).tv_home_rights_reminder

public val Fragment.tv_home_rights_reminder: TextView
  get() = (this as AndroidExtensionsBase).tv_home_rights_reminder

private val AndroidExtensionsBase.tv_home_rights_reminder: TextView
  get() = findViewByIdCached(this, R.id.tv_home_rights_reminder, TextView::class.java)

/**
 * These properties have non-null Kotlin types, and the getters add no null check. Whether a
 * missing view fails, and how, is decided inside findViewByIdCached.
 */
public val Activity.iv_close_home_img_rights_reminder: ImageView
  get() = (this as AndroidExtensionsBase).iv_close_home_img_rights_reminder

public val Fragment.iv_close_home_img_rights_reminder: ImageView
  get() = (this as AndroidExtensionsBase).iv_close_home_img_rights_reminder

private val AndroidExtensionsBase.iv_close_home_img_rights_reminder: ImageView
  get() = findViewByIdCached(this, R.id.iv_close_home_img_rights_reminder, ImageView::class.java)

public val Activity.rl_activity_time: RelativeLayout
  get() = (this as AndroidExtensionsBase).rl_activity_time

public val Fragment.rl_activity_time: RelativeLayout
  get() = (this as AndroidExtensionsBase).rl_activity_time

private val AndroidExtensionsBase.rl_activity_time: RelativeLayout
  get() = findViewByIdCached(this, R.id.rl_activity_time, RelativeLayout::class.java)

public val Activity.tv_courtesy_title_bg: TextView
  get() = (this as AndroidExtensionsBase).tv_courtesy_title_bg

public val Fragment.tv_courtesy_title_bg: TextView
  get() = (this as AndroidExtensionsBase).tv_courtesy_title_bg

private val AndroidExtensionsBase.tv_courtesy_title_bg: TextView
  get() = findViewByIdCached(this, R.id.tv_courtesy_title_bg, TextView::class.java)

public val Activity.tv_courtesy_title: TextView
  get() = (this as AndroidExtensionsBase).tv_courtesy_title

public val Fragment.tv_courtesy_title: TextView
  get() = (this as AndroidExtensionsBase).tv_courtesy_title

private val AndroidExtensionsBase.tv_courtesy_title: TextView
  get() = findViewByIdCached(this, R.id.tv_courtesy_title, TextView::class.java)

public val Activity.vp2_courtesy: ViewPager2
  get() = (this as AndroidExtensionsBase).vp2_courtesy

public val Fragment.vp2_courtesy: ViewPager2
  get() = (this as AndroidExtensionsBase).vp2_courtesy

private val AndroidExtensionsBase.vp2_courtesy: ViewPager2
  get() = findViewByIdCached(this, R.id.vp2_courtesy, ViewPager2::class.java)

/**
 * Property names copy their R.id names exactly, whether snake case or camel case as here. Renaming
 * only the property still compiles but breaks that one-to-one match with the layout ids.
 */
public val Activity.courtesyVpIndicator: Vp2Linendicator
  get() = (this as AndroidExtensionsBase).courtesyVpIndicator

public val Fragment.courtesyVpIndicator: Vp2Linendicator
  get() = (this as AndroidExtensionsBase).courtesyVpIndicator

private val AndroidExtensionsBase.courtesyVpIndicator: Vp2Linendicator
  get() = findViewByIdCached(this, R.id.courtesyVpIndicator, Vp2Linendicator::class.java)

public val Activity.rl_brand: RelativeLayout
  get() = (this as AndroidExtensionsBase).rl_brand

public val Fragment.rl_brand: RelativeLayout
  get() = (this as AndroidExtensionsBase).rl_brand

private val AndroidExtensionsBase.rl_brand: RelativeLayout
  get() = findViewByIdCached(this, R.id.rl_brand, RelativeLayout::class.java)

public val Activity.tv_brand_topic_title_bg: TextView
  get() = (this as AndroidExtensionsBase).tv_brand_topic_title_bg

public val Fragment.tv_brand_topic_title_bg: TextView
  get() = (this as AndroidExtensionsBase).tv_brand_topic_title_bg

private val AndroidExtensionsBase.tv_brand_topic_title_bg: TextView
  get() = findViewByIdCached(this, R.id.tv_brand_topic_title_bg, TextView::class.java)

public val Activity.tv_brand_topic_title: TextView
  get() = (this as AndroidExtensionsBase).tv_brand_topic_title

public val Fragment.tv_brand_topic_title: TextView
  get() = (this as AndroidExtensionsBase).tv_brand_topic_title

private val AndroidExtensionsBase.tv_brand_topic_title: TextView
  get() = findViewByIdCached(this, R.id.tv_brand_topic_title, TextView::class.java)

public val Activity.recycler_brand_topic: RecyclerView
  get() = (this as AndroidExtensionsBase).recycler_brand_topic

public val Fragment.recycler_brand_topic: RecyclerView
  get() = (this as AndroidExtensionsBase).recycler_brand_topic

/**
 * The getter only returns the RecyclerView. No adapter or layout manager is set here; that is left
 * to whoever reads the property.
 */
private val AndroidExtensionsBase.recycler_brand_topic: RecyclerView
  get() = findViewByIdCached(this, R.id.recycler_brand_topic, RecyclerView::class.java)

/**
 * The last entry follows the same three-property pattern. To add another view from this layout,
 * copy one such block and change the id and class in all three properties.
 */
public val Activity.iv_yjdy: ResizableImageView
  get() = (this as AndroidExtensionsBase).iv_yjdy

public val Fragment.iv_yjdy: ResizableImageView
  get() = (this as AndroidExtensionsBase).iv_yjdy

private val AndroidExtensionsBase.iv_yjdy: ResizableImageView
  get() = findViewByIdCached(this, R.id.iv_yjdy, ResizableImageView::class.java)
