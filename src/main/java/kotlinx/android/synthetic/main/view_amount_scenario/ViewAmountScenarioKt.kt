/*
 * Exposes the btnDecrease ImageButton, the etAmount EditText and the btnIncrease ImageButton as
 * properties on Activity and Fragment. Each public getter casts its receiver to
 * AndroidExtensionsBase and calls findViewByIdCached, passing that same object as both owner and
 * root along with the id and class. The cast is unconditional, so any Activity or Fragment that
 * reads these must implement AndroidExtensionsBase, or the read throws ClassCastException. The
 * private variants make the same call on a receiver that already has that type.
 */
package kotlinx.android.synthetic.main.view_amount_scenario

import android.app.Activity
import android.widget.EditText
import android.widget.ImageButton

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.btnDecrease: ImageButton
  get() = this.findViewByIdCached(this, R.id.btnDecrease, ImageButton::class.java)

public val Activity.btnDecrease: ImageButton
  get() {
    // The cast is needed because findViewByIdCached is called on AndroidExtensionsBase, which
    // Activity does not declare.
    val _base = this as AndroidExtensionsBase
    return _base.findViewByIdCached(_base, R.id.btnDecrease, ImageButton::class.java)
  }

public val Fragment.btnDecrease: ImageButton
  get() {
    // The Fragment object itself is cast and used as the lookup owner, not its root view.
    val _base = this as AndroidExtensionsBase
    return _base.findViewByIdCached(_base, R.id.btnDecrease, ImageButton::class.java)
  }

private val AndroidExtensionsBase.etAmount: EditText
  get() = this.findViewByIdCached(this, R.id.etAmount, EditText::class.java)

public val Activity.etAmount: EditText
  get() {
    val _base = this as AndroidExtensionsBase
    return _base.findViewByIdCached(_base, R.id.etAmount, EditText::class.java)
  }

public val Fragment.etAmount: EditText
  get() {
    val _base = this as AndroidExtensionsBase
    return _base.findViewByIdCached(_base, R.id.etAmount, EditText::class.java)
  }

private val AndroidExtensionsBase.btnIncrease: ImageButton
  get() = this.findViewByIdCached(this, R.id.btnIncrease, ImageButton::class.java)

public val Activity.btnIncrease: ImageButton
  get() {
    val _base = this as AndroidExtensionsBase
    return _base.findViewByIdCached(_base, R.id.btnIncrease, ImageButton::class.java)
  }

public val Fragment.btnIncrease: ImageButton
  get() {
    val _base = this as AndroidExtensionsBase
    return _base.findViewByIdCached(_base, R.id.btnIncrease, ImageButton::class.java)
  }
