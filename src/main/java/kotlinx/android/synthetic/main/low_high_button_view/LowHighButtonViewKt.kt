/*
 * Gives an Activity or Fragment typed access to five views: a name TextView, a RadioGroup, two
 * TextRadioButton views (lowButton and hightButton) and a planIcon ImageView. Every public getter
 * casts its receiver to AndroidExtensionsBase and forwards to a private inline property. Each id
 * and view class is therefore written once and shared by both host types. The ids come from the
 * commonresourcelib R class, not from the app module's R.
 */
package kotlinx.android.synthetic.main.low_high_button_view

import android.app.Activity
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.TextRadioButton
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.name: TextView
    get() = findViewByIdCached(this, R.id.name, TextView::class.java)

/**
 * Casting throws ClassCastException for an Activity that does not implement AndroidExtensionsBase,
 * and the same holds for every getter in this file.
 */
public val Activity.name: TextView
    get() = (this as AndroidExtensionsBase).name

public val Fragment.name: TextView
    get() = (this as AndroidExtensionsBase).name

private inline val AndroidExtensionsBase.buttonGroup: RadioGroup
    get() = findViewByIdCached(this, R.id.buttonGroup, RadioGroup::class.java)

public val Activity.buttonGroup: RadioGroup
    get() = (this as AndroidExtensionsBase).buttonGroup

public val Fragment.buttonGroup: RadioGroup
    get() = (this as AndroidExtensionsBase).buttonGroup

private inline val AndroidExtensionsBase.lowButton: TextRadioButton
    get() = findViewByIdCached(this, R.id.lowButton, TextRadioButton::class.java)

public val Activity.lowButton: TextRadioButton
    get() = (this as AndroidExtensionsBase).lowButton

public val Fragment.lowButton: TextRadioButton
    get() = (this as AndroidExtensionsBase).lowButton

/**
 * Reads R.id.hightButton, so renaming that id in the resources requires changing this reference
 * too.
 */
private inline val AndroidExtensionsBase.hightButton: TextRadioButton
    get() = findViewByIdCached(this, R.id.hightButton, TextRadioButton::class.java)

public val Activity.hightButton: TextRadioButton
    get() = (this as AndroidExtensionsBase).hightButton

public val Fragment.hightButton: TextRadioButton
    get() = (this as AndroidExtensionsBase).hightButton

private inline val AndroidExtensionsBase.planIcon: ImageView
    get() = findViewByIdCached(this, R.id.planIcon, ImageView::class.java)

public val Activity.planIcon: ImageView
    get() = (this as AndroidExtensionsBase).planIcon

public val Fragment.planIcon: ImageView
    get() = (this as AndroidExtensionsBase).planIcon
