/*
 * Looks up the head row's right-hand TextView under any View by id, calling
 * KaceViewUtils.findViewById on each read.
 */
package kotlinx.android.synthetic.main.home_skin_care_activity_recy_item_head.view

import android.view.View
import android.widget.TextView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

public val View.tv_mfjh_head_right: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_mfjh_head_right, TextView::class.java)
