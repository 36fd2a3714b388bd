/*
 * Resolves the same three ids from any View receiver through KaceViewUtils.findViewById, with no
 * AndroidExtensionsBase cast; the package a caller imports decides which variant it gets.
 */
package kotlinx.android.synthetic.main.view_amount_scenario.view

import android.view.View
import android.widget.EditText
import android.widget.ImageButton

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

public val View.btnDecrease: ImageButton
  get() = KaceViewUtils.findViewById(this, R.id.btnDecrease, ImageButton::class.java)

public val View.etAmount: EditText
  get() = KaceViewUtils.findViewById(this, R.id.etAmount, EditText::class.java)

public val View.btnIncrease: ImageButton
  get() = KaceViewUtils.findViewById(this, R.id.btnIncrease, ImageButton::class.java)
