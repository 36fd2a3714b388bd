/*
 * Uses the same pattern for cancel_btn: the Activity and Fragment getters cast their receiver to
 * AndroidExtensionsBase and forward to the private findViewByIdCached getter.
 */
package kotlinx.android.synthetic.main.register_error

import android.app.Activity
import android.widget.Button
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.cancel_btn: Button
    get() = findViewByIdCached(this, R.id.cancel_btn, Button::class.java)

public val Activity.cancel_btn: Button
    get() = (this as AndroidExtensionsBase).cancel_btn

/**
 * This cast throws ClassCastException unless the Fragment implements AndroidExtensionsBase.
 */
public val Fragment.cancel_btn: Button
    get() = (this as AndroidExtensionsBase).cancel_btn
