/*
 * Gives any View typed accessors for the topBar, magic_indicator and viewpager ids. Each one calls
 * KaceViewUtils.findViewById with the receiver as the root and the expected class as the type, and
 * needs no AndroidExtensionsBase cast.
 */
package kotlinx.android.synthetic.main.activity_eshop_order_list.view

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils
import net.lucode.hackware.magicindicator.MagicIndicator

public val View.topBar: View
    get() = KaceViewUtils.findViewById(this, R.id.topBar, View::class.java);

public val View.magic_indicator: MagicIndicator
    get() = KaceViewUtils.findViewById(this, R.id.magic_indicator, MagicIndicator::class.java);

public val View.viewpager: ViewPager
    get() = KaceViewUtils.findViewById(this, R.id.viewpager, ViewPager::class.java);
