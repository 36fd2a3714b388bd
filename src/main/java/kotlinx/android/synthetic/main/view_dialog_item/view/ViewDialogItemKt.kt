package kotlinx.android.synthetic.main.view_dialog_item.view

import android.view.View
import android.widget.TextView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

/**
 * Auto create viewHolder for id: dialog_item_bt and type: android.widget.TextView
 */

public inline val View.dialog_item_bt: TextView
  get() = KaceViewUtils.findViewById(this, R.id.dialog_item_bt, TextView::class.java)
