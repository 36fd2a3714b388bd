/*
 * Lets an Activity or Fragment read the fragment_upgrading btn_start button; both public
 * properties cast their receiver to AndroidExtensionsBase and use its cached lookup.
 */
package kotlinx.android.synthetic.main.fragment_upgrading

import android.app.Activity
import android.widget.Button
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.btn_start: Button
    get() = findViewByIdCached(this, R.id.btn_start, Button::class.java)

public val Activity.btn_start: Button
    get() = (this as AndroidExtensionsBase).btn_start

public val Fragment.btn_start: Button
    get() = (this as AndroidExtensionsBase).btn_start
