/*
 * Offers the same six picker views as extension properties on any View, for code that holds an
 * inflated view rather than an Activity or Fragment.
 */
package kotlinx.android.synthetic.main.pickerview_custom_options.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.contrarywind.view.WheelView
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

/**
 * Searches from this view as the root through KaceViewUtils.findViewById. No cast is made, so the
 * receiver does not need to implement AndroidExtensionsBase. The class argument sets the returned
 * type.
 */
public val View.iv_cancel: TextView
    get() = KaceViewUtils.findViewById(this, R.id.iv_cancel, TextView::class.java)

public val View.tv_finish: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_finish, TextView::class.java)

public val View.optionspicker: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.optionspicker, LinearLayout::class.java)

public val View.options1: WheelView
    get() = KaceViewUtils.findViewById(this, R.id.options1, WheelView::class.java)

public val View.options2: WheelView
    get() = KaceViewUtils.findViewById(this, R.id.options2, WheelView::class.java)

public val View.options3: WheelView
    get() = KaceViewUtils.findViewById(this, R.id.options3, WheelView::class.java)
