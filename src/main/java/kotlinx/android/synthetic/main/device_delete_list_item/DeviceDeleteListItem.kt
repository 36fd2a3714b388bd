/*
 * Gives Activity and Fragment receivers typed access to the icon and text views of the device
 * delete list item by resource ID. Each public getter casts its receiver to AndroidExtensionsBase
 * and calls findViewByIdCached, so the receiver class must implement that interface or the cast
 * throws ClassCastException.
 */
package kotlinx.android.synthetic.main.device_delete_list_item

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.icon: ImageView
  get() = findViewByIdCached(this, R.id.icon, ImageView::class.java)

public val Activity.icon: ImageView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.icon, ImageView::class.java)

public val Fragment.icon: ImageView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.icon, ImageView::class.java)

private inline val AndroidExtensionsBase.text: TextView
  get() = findViewByIdCached(this, R.id.text, TextView::class.java)

public val Activity.text: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.text, TextView::class.java)

public val Fragment.text: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.text, TextView::class.java)
