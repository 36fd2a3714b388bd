package kotlinx.android.synthetic.main.view_dialog_item

import android.app.Activity
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Auto create viewHolder for id: dialog_item_bt and type: android.widget.TextView
 */

private inline val AndroidExtensionsBase.dialog_item_bt: TextView
  get() = findViewByIdCached(this, R.id.dialog_item_bt, TextView::class.java)

/**
 * Auto create binding for id: dialog_item_bt and type: android.widget.TextView
 */

public inline val Activity.dialog_item_bt: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.dialog_item_bt, TextView::class.java)

/**
 * Auto create binding for id: dialog_item_bt and type: android.widget.TextView
 */

public inline val Fragment.dialog_item_bt: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.dialog_item_bt, TextView::class.java)
