/*
 * Exposes the five views of the purchase-record item layout (an icon and four text fields) as
 * properties on Activity and Fragment. Each public getter casts its receiver to
 * AndroidExtensionsBase and hands off to a private property on that base. That property resolves
 * the view through findViewByIdCached, using the layout id and the expected widget class. The
 * receiver must therefore implement AndroidExtensionsBase, or the cast throws ClassCastException.
 * The layout must also already be in place, so that the id resolves.
 */
package kotlinx.android.synthetic.main.item_member_card_purchase_record_layout

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The only place where an id is paired with its widget class. The Activity and Fragment getters
 * below both route through here.
 */
private val AndroidExtensionsBase.`iv_icon`: ImageView
    get() = findViewByIdCached(this, R.id.iv_icon, ImageView::class.java)

public val Activity.`iv_icon`: ImageView
    get() = (this as AndroidExtensionsBase).`iv_icon`

public val Fragment.`iv_icon`: ImageView
    get() = (this as AndroidExtensionsBase).`iv_icon`

private val AndroidExtensionsBase.`tv_title`: TextView
    get() = findViewByIdCached(this, R.id.tv_title, TextView::class.java)

public val Activity.`tv_title`: TextView
    get() = (this as AndroidExtensionsBase).`tv_title`

public val Fragment.`tv_title`: TextView
    get() = (this as AndroidExtensionsBase).`tv_title`

private val AndroidExtensionsBase.`tv_status`: TextView
    get() = findViewByIdCached(this, R.id.tv_status, TextView::class.java)

public val Activity.`tv_status`: TextView
    get() = (this as AndroidExtensionsBase).`tv_status`

public val Fragment.`tv_status`: TextView
    get() = (this as AndroidExtensionsBase).`tv_status`

private val AndroidExtensionsBase.`tv_validPeriod`: TextView
    get() = findViewByIdCached(this, R.id.tv_validPeriod, TextView::class.java)

public val Activity.`tv_validPeriod`: TextView
    get() = (this as AndroidExtensionsBase).`tv_validPeriod`

public val Fragment.`tv_validPeriod`: TextView
    get() = (this as AndroidExtensionsBase).`tv_validPeriod`

private val AndroidExtensionsBase.`tv_amount`: TextView
    get() = findViewByIdCached(this, R.id.tv_amount, TextView::class.java)

public val Activity.`tv_amount`: TextView
    get() = (this as AndroidExtensionsBase).`tv_amount`

public val Fragment.`tv_amount`: TextView
    get() = (this as AndroidExtensionsBase).`tv_amount`
