/*
 * Supplies typed Activity and Fragment accessors for four views of the bluetooth permission
 * layout, using commonresourcelib R ids. Each public getter casts its receiver to
 * AndroidExtensionsBase and passes that object, the id and the expected class to
 * findViewByIdCached. The private AndroidExtensionsBase getters carry the same lookup.
 */
package kotlinx.android.synthetic.main.faq_bluetooth_permission_fragment

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.button_ok: View
  get() = findViewByIdCached(this, R.id.button_ok, View::class.java)

/**
 * Typed as plain View, so only View members such as setOnClickListener are available without a
 * further cast.
 */
public val Activity.button_ok: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.button_ok, View::class.java)
  }

public val Fragment.button_ok: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    // The Fragment, after the cast above, is both the target of the call and its first argument.
    return receiver.findViewByIdCached(receiver, R.id.button_ok, View::class.java)
  }

private val AndroidExtensionsBase.text_view_message: TextView
  get() = findViewByIdCached(this, R.id.text_view_message, TextView::class.java)

public val Activity.text_view_message: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.text_view_message, TextView::class.java)
  }

public val Fragment.text_view_message: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.text_view_message, TextView::class.java)
  }

private val AndroidExtensionsBase.text_view_title: TextView
  get() = findViewByIdCached(this, R.id.text_view_title, TextView::class.java)

public val Activity.text_view_title: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.text_view_title, TextView::class.java)
  }

public val Fragment.text_view_title: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.text_view_title, TextView::class.java)
  }

/**
 * toolbar is also declared in the packages for other layouts in this set, such as
 * faq_common_treatment_fragment, and star-importing two of them makes the name ambiguous to the
 * compiler.
 */
private val AndroidExtensionsBase.toolbar: GlobalToolbar
  get() = findViewByIdCached(this, R.id.toolbar, GlobalToolbar::class.java)

public val Activity.toolbar: GlobalToolbar
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.toolbar, GlobalToolbar::class.java)
  }

public val Fragment.toolbar: GlobalToolbar
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.toolbar, GlobalToolbar::class.java)
  }
