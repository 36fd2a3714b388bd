/*
 * Adds three typed getters to View that find child widgets by id in the appresourcelib R class. On
 * every read they pass the receiver, the id and the expected class to KaceViewUtils.findViewById.
 */
package kotlinx.android.synthetic.main.layout_appresource_common_tablayout_listview.view

import android.view.View
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.dorrefen.foreoasianapp.appresourcelib.R
import com.kanyun.kace.KaceViewUtils
import net.lucode.hackware.magicindicator.MagicIndicator

public val View.ll_root: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_root, LinearLayout::class.java)

public val View.magic_indicator: MagicIndicator
    get() = KaceViewUtils.findViewById(this, R.id.magic_indicator, MagicIndicator::class.java)

public val View.view_pager: ViewPager
    get() = KaceViewUtils.findViewById(this, R.id.view_pager, ViewPager::class.java)
