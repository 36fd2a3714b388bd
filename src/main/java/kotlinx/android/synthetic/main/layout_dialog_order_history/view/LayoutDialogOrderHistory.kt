/*
 * Gives the same four order-history views as properties on any View, for code that holds an
 * inflated layout rather than the Activity or Fragment. Each getter calls
 * KaceViewUtils.findViewById with the receiver as the root, so every read repeats the call, and no
 * result is stored here.
 */
package kotlinx.android.synthetic.main.layout_dialog_order_history.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.percentlayout.widget.PercentRelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

public val View.prl_container: PercentRelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.prl_container, PercentRelativeLayout::class.java)

public val View.tv_order_history_name: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_order_history_name, TextView::class.java)

public val View.iv_colse: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_colse, ImageView::class.java)

public val View.recyclerview: RecyclerView
    get() = KaceViewUtils.findViewById(this, R.id.recyclerview, RecyclerView::class.java)
