package kotlinx.android.synthetic.main.item_select_popup_multiitem_type_only_select

import android.app.Activity
import android.widget.RadioButton
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.appresourcelib.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The id comes from appresourcelib's R, not the com.dorrefen.foreoasianapp.R used by the other
 * layouts.
 */
private inline val AndroidExtensionsBase.radioButton
    get() = findViewByIdCached(this, R.id.radioButton, RadioButton::class.java)

val Activity.radioButton
    get() = (this as AndroidExtensionsBase).radioButton

val Fragment.radioButton
    get() = (this as AndroidExtensionsBase).radioButton
