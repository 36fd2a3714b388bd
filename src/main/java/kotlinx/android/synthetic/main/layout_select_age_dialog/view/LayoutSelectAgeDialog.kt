/*
 * Provides the same two age dialog views as View extensions, for code holding the dialog's content
 * view rather than an Activity or Fragment. Each read calls KaceViewUtils.findViewById with the
 * receiver, the id and the widget class.
 */
package kotlinx.android.synthetic.main.layout_select_age_dialog.view

import android.view.View
import android.widget.TextView
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.NumberPickerView
import com.kanyun.kace.KaceViewUtils

public val View.tv_confirm: TextView
    @JvmName(name = "getTv_confirm") get() = KaceViewUtils.findViewById(this, R.id.tv_confirm,
            android.widget.TextView::class.java) 

public val View.picker: NumberPickerView
    @JvmName(name = "getPicker") get() = KaceViewUtils.findViewById(this, R.id.picker,
            com.dorrefen.foreoasianapp.widget.NumberPickerView::class.java)
