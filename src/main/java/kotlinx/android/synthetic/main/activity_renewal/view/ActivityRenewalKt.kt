/*
 * Offers the same three activity_renewal views as extensions on any View, for code holding a
 * layout root instead of an activity or fragment; each read calls KaceViewUtils.findViewById
 * afresh.
 */
package kotlinx.android.synthetic.main.activity_renewal.view

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils
import net.lucode.hackware.magicindicator.MagicIndicator

public val View.topBar: View
    get() = KaceViewUtils.findViewById(this, R.id.topBar, View::class.java)

public val View.magic_indicator: MagicIndicator
    get() = KaceViewUtils.findViewById(this, R.id.magic_indicator, MagicIndicator::class.java)

public val View.viewpager2: ViewPager2
    get() = KaceViewUtils.findViewById(this, R.id.viewpager2, ViewPager2::class.java)
