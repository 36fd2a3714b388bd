/*
 * Offers the same view names as plain View extensions, so a view can be found inside any inflated
 * hierarchy without the receiver implementing AndroidExtensionsBase. Each getter passes the
 * receiver, the id and the expected class to KaceViewUtils.findViewById.
 */
package kotlinx.android.synthetic.main.activity_member_rights.view

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.ResizableImageView
import com.kanyun.kace.KaceViewUtils
import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * Because the receiver type is View, this property does not clash with the Activity and Fragment
 * topBar in the sibling package, even when both are imported.
 */
val View.topBar: View
    get() = KaceViewUtils.findViewById(this, R.id.topBar, View::class.java)

val View.magic_indicator: MagicIndicator
    get() = KaceViewUtils.findViewById(this, R.id.magic_indicator, MagicIndicator::class.java)

val View.viewpager2: ViewPager2
    get() = KaceViewUtils.findViewById(this, R.id.viewpager2, ViewPager2::class.java)

val View.ll_bottom: RelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_bottom, RelativeLayout::class.java)

val View.tv_bottom_content_btn: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_bottom_content_btn, TextView::class.java)

/**
 * Each read performs a fresh findViewById call on the receiver, since this file keeps no state of
 * its own.
 */
val View.iv_bottom_join_btn: ResizableImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_bottom_join_btn, ResizableImageView::class.java)
