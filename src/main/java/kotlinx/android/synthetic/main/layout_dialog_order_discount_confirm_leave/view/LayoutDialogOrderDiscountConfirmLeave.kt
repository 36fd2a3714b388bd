/*
 * Gives the seven confirm-leave dialog views as properties on any View. Each one calls
 * KaceViewUtils.findViewById with the receiver as the starting view, the id and the expected
 * class.
 */
package kotlinx.android.synthetic.main.layout_dialog_order_discount_confirm_leave.view

import android.view.View
import android.widget.ImageView
import androidx.percentlayout.widget.PercentRelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.RoundAngleButton
import com.dorrefen.kotlin.view.currencyview.MoneyTextView
import com.kanyun.kace.KaceViewUtils

/**
 * The receiver is passed as the starting view, so it should be a view that holds this dialog's
 * layout, such as the dialog's content root.
 */
val View.prl_container: PercentRelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.prl_container, PercentRelativeLayout::class.java)

val View.iv_colse: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_colse, ImageView::class.java)

val View.iv_top_bg: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_top_bg, ImageView::class.java)

val View.tv_currencytextview: MoneyTextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_currencytextview, MoneyTextView::class.java)

/**
 * This has the same name as the Activity and Fragment property, but the View receiver keeps the
 * two apart when both packages are imported.
 */
val View.recyclerview: RecyclerView
    get() = KaceViewUtils.findViewById(this, R.id.recyclerview, RecyclerView::class.java)

val View.btn_left: RoundAngleButton
    get() = KaceViewUtils.findViewById(this, R.id.btn_left, RoundAngleButton::class.java)

val View.btn_right: RoundAngleButton
    get() = KaceViewUtils.findViewById(this, R.id.btn_right, RoundAngleButton::class.java)
