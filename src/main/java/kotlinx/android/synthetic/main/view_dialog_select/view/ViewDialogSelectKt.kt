package kotlinx.android.synthetic.main.view_dialog_select.view

import android.view.View
import android.widget.Button
import android.widget.ListView
import android.widget.TextView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

/**
 * Auto create viewHolder for id: mTv_Title and type: android.widget.TextView
 */

public inline val View.mTv_Title: TextView
  get() = KaceViewUtils.findViewById(this, R.id.mTv_Title, TextView::class.java)

/**
 * Auto create viewHolder for id: dialog_list and type: android.widget.ListView
 */

public inline val View.dialog_list: ListView
  get() = KaceViewUtils.findViewById(this, R.id.dialog_list, ListView::class.java)

/**
 * Auto create viewHolder for id: mBtn_Cancel and type: android.widget.Button
 */

public inline val View.mBtn_Cancel: Button
  get() = KaceViewUtils.findViewById(this, R.id.mBtn_Cancel, Button::class.java)
