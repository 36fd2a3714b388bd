/*
 * Gives any View typed, read-only properties for the add-invoice layout's buttons, rows and
 * ClearEditText fields. Each getter passes its own R.id and expected class to
 * KaceViewUtils.findViewById on the receiver. No result is stored in this file, so every read
 * calls findViewById again, and the receiver's hierarchy must hold these ids.
 */
package kotlinx.android.synthetic.main.fragment_add_invoice.view

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.ClearEditText
import com.kanyun.kace.KaceViewUtils

public val View.papery_invoice: Button
  get() = KaceViewUtils.findViewById(this,R.id.papery_invoice,Button::class.java)

public val View.not_invoice: Button
  get() = KaceViewUtils.findViewById(this,R.id.not_invoice,Button::class.java)

public val View.info_invoice_ll: LinearLayout
  get() = KaceViewUtils.findViewById(this,R.id.info_invoice_ll,LinearLayout::class.java)

public val View.personal_invoice: Button
  get() = KaceViewUtils.findViewById(this,R.id.personal_invoice,Button::class.java)

public val View.company_invoice: Button
  get() = KaceViewUtils.findViewById(this,R.id.company_invoice,Button::class.java)

public val View.ll_company_name: LinearLayout
  get() = KaceViewUtils.findViewById(this,R.id.ll_company_name,LinearLayout::class.java)

/**
 * The class argument is ClearEditText, the same type the property returns, as for tax_num_et and
 * personal_name_et below.
 */
public val View.company_name_et: ClearEditText
  get() = KaceViewUtils.findViewById(this,R.id.company_name_et,ClearEditText::class.java)

public val View.tax_num_et: ClearEditText
  get() = KaceViewUtils.findViewById(this,R.id.tax_num_et,ClearEditText::class.java)

public val View.ll_personal_name: LinearLayout
  get() = KaceViewUtils.findViewById(this,R.id.ll_personal_name,LinearLayout::class.java)

public val View.personal_name_et: ClearEditText
  get() = KaceViewUtils.findViewById(this,R.id.personal_name_et,ClearEditText::class.java)

/**
 * Like every property here, this getter repeats the lookup on each access, so code that reads it
 * often can keep the result in a local.
 */
public val View.commit_invoice_btn: Button
  get() = KaceViewUtils.findViewById(this,R.id.commit_invoice_btn,Button::class.java)
