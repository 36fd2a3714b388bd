/*
 * Gives Activity and Fragment hosts typed access to the views of the add-invoice layout, grouped
 * as the invoice choice buttons, the company and personal name rows with their ClearEditText
 * fields, and the commit button. For each id, a private AndroidExtensionsBase getter calls
 * findViewByIdCached with the id and class. A public Activity getter and a public Fragment getter
 * cast the host to AndroidExtensionsBase and forward to it. The compiler does not check that cast
 * against the host type, so a host lacking AndroidExtensionsBase still compiles but throws
 * ClassCastException when any property is read.
 */
package kotlinx.android.synthetic.main.fragment_add_invoice

import android.app.Activity
import android.widget.Button
import android.widget.LinearLayout

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.ClearEditText
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Both public forms of papery_invoice share this one private getter, so changing the id or the
 * expected Button type here changes both.
 */
private val AndroidExtensionsBase.papery_invoice: Button
  get() = findViewByIdCached(this, R.id.papery_invoice, Button::class.java)

/**
 * Casting first makes the call bind to the private getter above instead of recursing into this
 * Activity property.
 */
public val Activity.papery_invoice: Button
  get() = (this as AndroidExtensionsBase).papery_invoice

/**
 * The Fragment object itself, not its root view, must implement AndroidExtensionsBase for this
 * cast to pass.
 */
public val Fragment.papery_invoice: Button
  get() = (this as AndroidExtensionsBase).papery_invoice

private val AndroidExtensionsBase.not_invoice: Button
  get() = findViewByIdCached(this, R.id.not_invoice, Button::class.java)

public val Activity.not_invoice: Button
  get() = (this as AndroidExtensionsBase).not_invoice

public val Fragment.not_invoice: Button
  get() = (this as AndroidExtensionsBase).not_invoice

/**
 * If the view behind this id changes class in the layout, both the property type and the class
 * argument here must change together.
 */
private val AndroidExtensionsBase.info_invoice_ll: LinearLayout
  get() = findViewByIdCached(this, R.id.info_invoice_ll, LinearLayout::class.java)

public val Activity.info_invoice_ll: LinearLayout
  get() = (this as AndroidExtensionsBase).info_invoice_ll

public val Fragment.info_invoice_ll: LinearLayout
  get() = (this as AndroidExtensionsBase).info_invoice_ll

private val AndroidExtensionsBase.personal_invoice: Button
  get() = findViewByIdCached(this, R.id.personal_invoice, Button::class.java)

public val Activity.personal_invoice: Button
  get() = (this as AndroidExtensionsBase).personal_invoice

public val Fragment.personal_invoice: Button
  get() = (this as AndroidExtensionsBase).personal_invoice

private val AndroidExtensionsBase.company_invoice: Button
  get() = findViewByIdCached(this, R.id.company_invoice, Button::class.java)

public val Activity.company_invoice: Button
  get() = (this as AndroidExtensionsBase).company_invoice

public val Fragment.company_invoice: Button
  get() = (this as AndroidExtensionsBase).company_invoice

private val AndroidExtensionsBase.ll_company_name: LinearLayout
  get() = findViewByIdCached(this, R.id.ll_company_name, LinearLayout::class.java)

public val Activity.ll_company_name: LinearLayout
  get() = (this as AndroidExtensionsBase).ll_company_name

public val Fragment.ll_company_name: LinearLayout
  get() = (this as AndroidExtensionsBase).ll_company_name

/**
 * ClearEditText is the app's own widget type, so the view at this id must be that class rather
 * than a plain EditText.
 */
private val AndroidExtensionsBase.company_name_et: ClearEditText
  get() = findViewByIdCached(this, R.id.company_name_et, ClearEditText::class.java)

public val Activity.company_name_et: ClearEditText
  get() = (this as AndroidExtensionsBase).company_name_et

public val Fragment.company_name_et: ClearEditText
  get() = (this as AndroidExtensionsBase).company_name_et

private val AndroidExtensionsBase.tax_num_et: ClearEditText
  get() = findViewByIdCached(this, R.id.tax_num_et, ClearEditText::class.java)

public val Activity.tax_num_et: ClearEditText
  get() = (this as AndroidExtensionsBase).tax_num_et

public val Fragment.tax_num_et: ClearEditText
  get() = (this as AndroidExtensionsBase).tax_num_et

private val AndroidExtensionsBase.ll_personal_name: LinearLayout
  get() = findViewByIdCached(this, R.id.ll_personal_name, LinearLayout::class.java)

public val Activity.ll_personal_name: LinearLayout
  get() = (this as AndroidExtensionsBase).ll_personal_name

public val Fragment.ll_personal_name: LinearLayout
  get() = (this as AndroidExtensionsBase).ll_personal_name

private val AndroidExtensionsBase.personal_name_et: ClearEditText
  get() = findViewByIdCached(this, R.id.personal_name_et, ClearEditText::class.java)

public val Activity.personal_name_et: ClearEditText
  get() = (this as AndroidExtensionsBase).personal_name_et

public val Fragment.personal_name_et: ClearEditText
  get() = (this as AndroidExtensionsBase).personal_name_et

/**
 * Follows the same pattern as every entry above: one private lookup, then Activity and Fragment
 * wrappers that cast and forward.
 */
private val AndroidExtensionsBase.commit_invoice_btn: Button
  get() = findViewByIdCached(this, R.id.commit_invoice_btn, Button::class.java)

public val Activity.commit_invoice_btn: Button
  get() = (this as AndroidExtensionsBase).commit_invoice_btn

public val Fragment.commit_invoice_btn: Button
  get() = (this as AndroidExtensionsBase).commit_invoice_btn
