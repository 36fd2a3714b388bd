/*
 * Exposes views of one layout as read-only extension properties on any View, so code holding a
 * root view can write root.sv_content instead of looking views up by hand. Each getter passes the
 * receiver, an id from the com.dorrefen.foreoasianapp resources and the expected class to
 * KaceViewUtils.findViewById, and returns the result under that type. The properties store nothing
 * themselves and are inline, so every read runs the lookup again at the call site. The class given
 * with each id must match the view the layout declares under that id.
 */
package kotlinx.android.synthetic.main.fragment_new_home.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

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
import com.kanyun.kace.KaceViewUtils

/**
 * Typed as RelativeLayout, so callers can use RelativeLayout members on it without a cast; the
 * same holds for each property below.
 */
public inline val View.rl_dorrefen_text_logo: RelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.rl_dorrefen_text_logo, RelativeLayout::class.java)

public inline val View.message_icon: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.message_icon, ImageView::class.java)

public inline val View.red_point: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.red_point, ImageView::class.java)

public inline val View.tv_msg_count: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_msg_count, TextView::class.java)

/**
 * PercentRelativeLayout comes from the androidx percentlayout artifact, so that dependency has to
 * stay on the classpath for this getter to compile.
 */
public inline val View.prl_container: PercentRelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.prl_container, PercentRelativeLayout::class.java)

/**
 * Use the name sl as it stands; its type is the project's MyShadowLayout, so shadow-specific
 * members are reachable without casting.
 */
public inline val View.sl: MyShadowLayout
    get() = KaceViewUtils.findViewById(this, R.id.sl, MyShadowLayout::class.java)

public inline val View.iv_media: CustomRoundAngleImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_media, CustomRoundAngleImageView::class.java)

/**
 * Returns the project's MyNestScrollView instead of a framework scroll view, so its own members
 * can be called directly.
 */
public inline val View.sv_content: MyNestScrollView
    get() = KaceViewUtils.findViewById(this, R.id.sv_content, MyNestScrollView::class.java)

public inline val View.iv_home_top_bg_img: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_home_top_bg_img, ImageView::class.java)

/**
 * The property, the id and the class share one spelling, so renaming the id in the layout means
 * renaming this getter too.
 */
public inline val View.homeThreeInOneView: HomeThreeInOneView
    get() = KaceViewUtils.findViewById(this, R.id.homeThreeInOneView, HomeThreeInOneView::class.java)

public inline val View.rl_top_half_content: RelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.rl_top_half_content, RelativeLayout::class.java)

public inline val View.ll_home_top_sayHelloLabel: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_home_top_sayHelloLabel, LinearLayout::class.java)

public inline val View.sayHelloLabel: TextView
    get() = KaceViewUtils.findViewById(this, R.id.sayHelloLabel, TextView::class.java)

public inline val View.iv_greetings_icon: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_greetings_icon, ImageView::class.java)

public inline val View.tv_mediaDescription: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_mediaDescription, TextView::class.java)

/**
 * HomeMemberView comes from com.dorrefen.kotlin.view.home, a different package from the widget
 * classes above.
 */
public inline val View.homeMemberView: HomeMemberView
    get() = KaceViewUtils.findViewById(this, R.id.homeMemberView, HomeMemberView::class.java)

public inline val View.rl_home_rights_reminder: RelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.rl_home_rights_reminder, RelativeLayout::class.java)

/**
 * This ResizableImageView is the one in com.dorrefen.foreoasianapp.widget, not the faqcare customview
 * class that has the same simple name.
 */
public inline val View.iv_home_rights_reminder: ResizableImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_home_rights_reminder, ResizableImageView::class.java)

public inline val View.tv_home_rights_reminder: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_home_rights_reminder, TextView::class.java)

public inline val View.iv_close_home_img_rights_reminder: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_close_home_img_rights_reminder, ImageView::class.java)

public inline val View.rl_activity_time: RelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.rl_activity_time, RelativeLayout::class.java)

public inline val View.tv_courtesy_title_bg: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_courtesy_title_bg, TextView::class.java)

public inline val View.tv_courtesy_title: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_courtesy_title, TextView::class.java)

/**
 * Typed as the androidx ViewPager2, not the older ViewPager, so callers get the ViewPager2 API.
 */
public inline val View.vp2_courtesy: ViewPager2
    get() = KaceViewUtils.findViewById(this, R.id.vp2_courtesy, ViewPager2::class.java)

/**
 * The type is the project's Vp2Linendicator, imported from the vp2Indicator package under widget.
 */
public inline val View.courtesyVpIndicator: Vp2Linendicator
    get() = KaceViewUtils.findViewById(this, R.id.courtesyVpIndicator, Vp2Linendicator::class.java)

public inline val View.rl_brand: RelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.rl_brand, RelativeLayout::class.java)

public inline val View.tv_brand_topic_title_bg: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_brand_topic_title_bg, TextView::class.java)

public inline val View.tv_brand_topic_title: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_brand_topic_title, TextView::class.java)

/**
 * Exposed as a plain RecyclerView; any adapter or layout manager has to be set by the caller.
 */
public inline val View.recycler_brand_topic: RecyclerView
    get() = KaceViewUtils.findViewById(this, R.id.recycler_brand_topic, RecyclerView::class.java)

/**
 * Like iv_home_rights_reminder, this resolves to the ResizableImageView imported from
 * com.dorrefen.foreoasianapp.widget.
 */
public inline val View.iv_yjdy: ResizableImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_yjdy, ResizableImageView::class.java)
