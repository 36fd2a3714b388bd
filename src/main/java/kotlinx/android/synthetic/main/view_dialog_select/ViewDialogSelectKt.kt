package kotlinx.android.synthetic.main.view_dialog_select

import android.app.Activity
import android.widget.Button
import android.widget.ListView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Auto create viewHolder for id: mTv_Title and type: android.widget.TextView
 */

private inline val AndroidExtensionsBase.mTv_Title: TextView
  get() = findViewByIdCached(this, R.id.mTv_Title, TextView::class.java)

/**
 * Auto create binding for id: mTv_Title and type: android.widget.TextView
 */

public inline val Activity.mTv_Title: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.mTv_Title, TextView::class.java)

/**
 * Auto create binding for id: mTv_Title and type: android.widget.TextView
 */

public inline val Fragment.mTv_Title: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.mTv_Title, TextView::class.java)

/**
 * Auto create viewHolder for id: dialog_list and type: android.widget.ListView
 */

private inline val AndroidExtensionsBase.dialog_list: ListView
  get() = findViewByIdCached(this, R.id.dialog_list, ListView::class.java)

/**
 * Auto create binding for id: dialog_list and type: android.widget.ListView
 */

public inline val Activity.dialog_list: ListView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.dialog_list, ListView::class.java)

/**
 * Auto create binding for id: dialog_list and type: android.widget.ListView
 */

public inline val Fragment.dialog_list: ListView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.dialog_list, ListView::class.java)

/**
 * Auto create viewHolder for id: mBtn_Cancel and type: android.widget.Button
 */

private inline val AndroidExtensionsBase.mBtn_Cancel: Button
  get() = findViewByIdCached(this, R.id.mBtn_Cancel, Button::class.java)

/**
 * Auto create binding for id: mBtn_Cancel and type: android.widget.Button
 */

public inline val Activity.mBtn_Cancel: Button
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.mBtn_Cancel, Button::class.java)

/**
 * Auto create binding for id: mBtn_Cancel and type: android.widget.Button
 */

public inline val Fragment.mBtn_Cancel: Button
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.mBtn_Cancel, Button::class.java)
