/*
 * Lets any View reach the battery warm dialog's container, tip text, stop area and start text by
 * the same names as the Activity and Fragment versions. The imported package decides which set a
 * call site uses. Each read looks the view up again through KaceViewUtils.findViewById.
 */
package kotlinx.android.synthetic.main.layout_battery_warm_dialog.view

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.percentlayout.widget.PercentRelativeLayout

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

/**
 * View Extensions
 */

val View.rl_layer_container: PercentRelativeLayout
    @Suppress("NOTHING_TO_INLINE") inline get() = KaceViewUtils.findViewById(this, R.id.rl_layer_container, PercentRelativeLayout::class.java)

val View.tv_content_tip: TextView
    @Suppress("NOTHING_TO_INLINE") inline get() = KaceViewUtils.findViewById(this, R.id.tv_content_tip, TextView::class.java)

val View.rl_stop: RelativeLayout
    @Suppress("NOTHING_TO_INLINE") inline get() = KaceViewUtils.findViewById(this, R.id.rl_stop, RelativeLayout::class.java)

val View.tv_start: TextView
    @Suppress("NOTHING_TO_INLINE") inline get() = KaceViewUtils.findViewById(this, R.id.tv_start, TextView::class.java)
