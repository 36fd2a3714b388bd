/*
 * Gives an Activity or Fragment that also implements AndroidExtensionsBase typed access to four
 * views of the success dialog layout, found by ids from the commonresourcelib R class. Each id has
 * one private getter on AndroidExtensionsBase and two public inline getters, one for Activity and
 * one for Fragment. The public getters cast their receiver and call findViewByIdCached with the id
 * and the expected view class.
 */
package kotlinx.android.synthetic.main.dialog_success

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Public inline getters may not reference private declarations, so the Activity and Fragment
 * getters below repeat this lookup instead of calling this property.
 */
private val AndroidExtensionsBase.btn_ok: View
  get() = findViewByIdCached(this, R.id.btn_ok, View::class.java)

public val Activity.btn_ok: View
  inline get() {
    val v = this
    // A receiver that does not implement AndroidExtensionsBase fails here with ClassCastException,
    // before any lookup runs.
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.btn_ok, View::class.java)
  }

public val Fragment.btn_ok: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    // This body is inline, so it is copied into every caller, and a change to the id or class here
    // reaches callers only when they are recompiled.
    return receiver.findViewByIdCached(receiver, R.id.btn_ok, View::class.java)
  }

private val AndroidExtensionsBase.dialog_line: View
  get() = findViewByIdCached(this, R.id.dialog_line, View::class.java)

public val Activity.dialog_line: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.dialog_line, View::class.java)
  }

public val Fragment.dialog_line: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.dialog_line, View::class.java)
  }

private val AndroidExtensionsBase.dialog_message: TextView
  get() = findViewByIdCached(this, R.id.dialog_message, TextView::class.java)

public val Activity.dialog_message: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.dialog_message, TextView::class.java)
  }

public val Fragment.dialog_message: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.dialog_message, TextView::class.java)
  }

private val AndroidExtensionsBase.dialog_title: TextView
  get() = findViewByIdCached(this, R.id.dialog_title, TextView::class.java)

public val Activity.dialog_title: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.dialog_title, TextView::class.java)
  }

public val Fragment.dialog_title: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.dialog_title, TextView::class.java)
  }
