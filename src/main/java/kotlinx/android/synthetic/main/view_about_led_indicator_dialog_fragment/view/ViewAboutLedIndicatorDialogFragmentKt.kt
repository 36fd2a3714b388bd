/*
 * Typed shortcuts that fetch the child views of an LED indicator dialog layout from any View. Each
 * getter passes the receiver, an id from the commonresourcelib R class and the expected class to
 * KaceViewUtils.findViewById. The getters are inline and keep no state, so every read of a
 * property runs the lookup call again at the call site.
 */
package kotlinx.android.synthetic.main.view_about_led_indicator_dialog_fragment.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager2.widget.ViewPager2

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.google.android.material.tabs.TabLayout
import com.kanyun.kace.KaceViewUtils

public val View.viewPager2: ViewPager2
    inline get() = KaceViewUtils.findViewById(this, R.id.viewPager2, ViewPager2::class.java)

public val View.prevMode: ImageView
    inline get() = KaceViewUtils.findViewById(this, R.id.prevMode, ImageView::class.java)

public val View.nextMode: ImageView
    inline get() = KaceViewUtils.findViewById(this, R.id.nextMode, ImageView::class.java)

public val View.tabLayout: TabLayout
    inline get() = KaceViewUtils.findViewById(this, R.id.tabLayout, TabLayout::class.java)

public val View.descriptionView: TextView
    inline get() = KaceViewUtils.findViewById(this, R.id.descriptionView, TextView::class.java)

public val View.gitIt: TextView
    inline get() = KaceViewUtils.findViewById(this, R.id.gitIt, TextView::class.java)
