/*
 * Gives an Activity or Fragment a typed TextView property for the view with id button. It finds
 * the view by casting the receiver to AndroidExtensionsBase and calling findViewByIdCached on it,
 * so a receiver that does not implement that type fails the cast.
 */
package kotlinx.android.synthetic.main.lelo_dialog_ble_connect_failed

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.button: TextView
  get() = findViewByIdCached(this, R.id.button, TextView::class.java)

public val Activity.button: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.button, TextView::class.java)
  }

public val Fragment.button: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.button, TextView::class.java)
  }
