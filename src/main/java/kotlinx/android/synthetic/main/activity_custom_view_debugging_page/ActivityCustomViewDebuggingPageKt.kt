/*
 * Exposes shapeView1 as a RoundRectView on Activity and on Fragment. Each getter casts its
 * receiver to AndroidExtensionsBase and asks findViewByIdCached for the id and class, so a
 * receiver that does not implement that interface throws ClassCastException on the first read.
 */
package kotlinx.android.synthetic.main.activity_custom_view_debugging_page

import android.app.Activity
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.appresourcelib.R
import com.dorrefen.foreoasianapp.appresourcelib.customview.shapeofview.shapes.RoundRectView
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.shapeView1: RoundRectView
  get() = findViewByIdCached(this, R.id.shapeView1, RoundRectView::class.java)

public val Activity.shapeView1: RoundRectView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.shapeView1, RoundRectView::class.java)
  }

public val Fragment.shapeView1: RoundRectView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.shapeView1, RoundRectView::class.java)
  }
