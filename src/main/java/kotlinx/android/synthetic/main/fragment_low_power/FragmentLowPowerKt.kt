/*
 * Exposes btn_start as a Button on an Activity or Fragment. Each host is routed through the
 * private AndroidExtensionsBase property and its findViewByIdCached call.
 */
package kotlinx.android.synthetic.main.fragment_low_power

import android.app.Activity
import android.widget.Button
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.btn_start: Button
  get() = findViewByIdCached(this, R.id.btn_start, Button::class.java)

public val Activity.btn_start: Button
  get() = (this as AndroidExtensionsBase).btn_start

/**
 * The cast throws ClassCastException if the Fragment does not implement AndroidExtensionsBase.
 */
public val Fragment.btn_start: Button
  get() = (this as AndroidExtensionsBase).btn_start
