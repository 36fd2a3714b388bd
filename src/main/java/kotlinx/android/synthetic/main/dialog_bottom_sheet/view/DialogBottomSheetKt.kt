/*
 * Gives any View a title_tv property, found under that view by R.id.title_tv through
 * KaceViewUtils, with no cast needed.
 */
@file:JvmName("DialogBottomSheetKt")

package kotlinx.android.synthetic.main.dialog_bottom_sheet.view

import android.view.View
import android.widget.TextView
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

public val View.`title_tv`: TextView
    get() = KaceViewUtils.findViewById(this, R.id.title_tv, TextView::class.java)
