/*
 * Gives any View four typed properties for the whole-year gift item layout: an image, a title, an
 * indicator and a banner pager. Each getter passes the receiver, the resource id and the expected
 * class to KaceViewUtils.findViewById, and it does this again on every read. Code holding an
 * inflated item view can read these instead of calling findViewById and casting by hand.
 */
package kotlinx.android.synthetic.main.layout_the_whold_year_gift_rv_item.view

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

/**
 * Typed as the app's ResizableImageView, so the layout entry with this id must be that widget for
 * the typed lookup to match.
 */
public val android.view.View.iv_vip_the_whole_year_gift:
        com.dorrefen.foreoasianapp.widget.ResizableImageView
    get() = KaceViewUtils.findViewById(this@iv_vip_the_whole_year_gift,
        R.id.iv_vip_the_whole_year_gift, com.dorrefen.foreoasianapp.widget.ResizableImageView::class.java)

public val android.view.View.tv_the_whole_year_gift_title: android.widget.TextView
    get() = KaceViewUtils.findViewById(this@tv_the_whole_year_gift_title,
        R.id.tv_the_whole_year_gift_title, android.widget.TextView::class.java)

public val android.view.View.mi_the_whole_year_gift:
        net.lucode.hackware.magicindicator.MagicIndicator
    get() = KaceViewUtils.findViewById(this@mi_the_whole_year_gift,
        R.id.mi_the_whole_year_gift, net.lucode.hackware.magicindicator.MagicIndicator::class.java)

public val android.view.View.vp_the_whole_year_gift_banner:
        androidx.viewpager.widget.ViewPager
    get() = KaceViewUtils.findViewById(this@vp_the_whole_year_gift_banner,
        R.id.vp_the_whole_year_gift_banner, androidx.viewpager.widget.ViewPager::class.java)
