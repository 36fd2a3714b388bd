/*
 * Exposes three views of a tab-and-pager layout as View extension properties, and every getter
 * passes the receiver, an id from the common resource library and the expected class to
 * KaceViewUtils.findViewById.
 */
package kotlinx.android.synthetic.main.layout_common_tablayout_listview.view

import android.view.View
import android.widget.LinearLayout

import androidx.viewpager.widget.ViewPager

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.KaceViewUtils

import net.lucode.hackware.magicindicator.MagicIndicator

val View.ll_root: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_root, LinearLayout::class.java)

val View.magic_indicator: MagicIndicator
    get() = KaceViewUtils.findViewById(this, R.id.magic_indicator, MagicIndicator::class.java)

/**
 * Nothing is stored here, so each read of view_pager repeats the lookup under the receiver.
 */
val View.view_pager: ViewPager
    get() = KaceViewUtils.findViewById(this, R.id.view_pager, ViewPager::class.java)
