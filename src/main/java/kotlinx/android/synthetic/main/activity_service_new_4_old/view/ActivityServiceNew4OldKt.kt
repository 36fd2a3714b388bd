/*
 * Lets any View reach topbar, empty_product, flOld4New and buttonConfirm as typed properties. Each
 * getter calls KaceViewUtils.findViewById with that view, the resource id and the expected class.
 */
package kotlinx.android.synthetic.main.activity_service_new_4_old.view

import android.view.View
import android.widget.Button
import android.widget.FrameLayout

import com.kanyun.kace.KaceViewUtils

public val View.topbar: View
    get() = KaceViewUtils.findViewById(this, com.dorrefen.foreoasianapp.R.id.topbar, View::class.java)

public val View.empty_product: View
    get() = KaceViewUtils.findViewById(this, com.dorrefen.foreoasianapp.R.id.empty_product, View::class.java)

public val View.flOld4New: FrameLayout
    get() = KaceViewUtils.findViewById(this, com.dorrefen.foreoasianapp.R.id.flOld4New, FrameLayout::class.java)

public val View.buttonConfirm: Button
    get() = KaceViewUtils.findViewById(this, com.dorrefen.foreoasianapp.R.id.buttonConfirm, Button::class.java)
