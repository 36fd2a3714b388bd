/*
 * Looks up cancel_btn as a Button under any View receiver through KaceViewUtils, without an
 * AndroidExtensionsBase host.
 */
package kotlinx.android.synthetic.main.register_error.view

import android.view.View
import android.widget.Button
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

public val View.cancel_btn: Button
    get() = KaceViewUtils.findViewById(this, R.id.cancel_btn, Button::class.java)
