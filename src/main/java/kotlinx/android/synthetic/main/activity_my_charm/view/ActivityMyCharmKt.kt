/*
 * View-receiver versions of the charm screen's widgets, for code that holds a view from that
 * layout rather than its Activity or Fragment. Each getter calls KaceViewUtils.findViewById with
 * the receiver, the id and the expected class, and nothing here keeps the result between reads.
 */
package kotlinx.android.synthetic.main.activity_my_charm.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.ViewPagerIndicator
import com.kanyun.kace.KaceViewUtils

public val View.label: TextView
    get() = KaceViewUtils.findViewById(this, R.id.label, TextView::class.java)

public val View.tv_charm_num: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_charm_num, TextView::class.java)

public val View.iv_current0: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_current0, ImageView::class.java)

public val View.iv_current1: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_current1, ImageView::class.java)

public val View.viewPagerIndicator: ViewPagerIndicator
    get() = KaceViewUtils.findViewById(this, R.id.viewPagerIndicator, ViewPagerIndicator::class.java)

public val View.vp: ViewPager
    get() = KaceViewUtils.findViewById(this, R.id.vp, ViewPager::class.java)
