/*
 * Exposes the upgrade-finish layout's start button on Activity and Fragment. The getter casts the
 * receiver to AndroidExtensionsBase, which throws ClassCastException if the receiver doesn't
 * implement it, then calls findViewByIdCached.
 */
package kotlinx.android.synthetic.main.layout_upgrade_finish

import android.widget.Button

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val com.kanyun.kace.AndroidExtensionsBase.btn_start: Button
    get() = findViewByIdCached(this@btn_start, R.id.btn_start, Button::class.java)

public val android.app.Activity.btn_start: Button
    get() = (this as AndroidExtensionsBase).btn_start

public val androidx.fragment.app.Fragment.btn_start: Button
    get() = (this as AndroidExtensionsBase).btn_start
