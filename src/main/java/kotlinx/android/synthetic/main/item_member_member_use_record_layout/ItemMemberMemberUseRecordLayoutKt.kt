/*
 * Exposes the four views of the use-record item layout (an icon plus title, time and description
 * text) on Activity and Fragment. Each public getter casts to AndroidExtensionsBase and forwards
 * to a private base property. That property calls findViewByIdCached with the id and class.
 */
package kotlinx.android.synthetic.main.item_member_member_use_record_layout

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Uses the same R.id.iv_icon as the purchase-record package's property, so either package's getter
 * finds the same view. Importing both packages at once makes the name ambiguous.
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

private val AndroidExtensionsBase.`tv_time`: TextView
    get() = findViewByIdCached(this, R.id.tv_time, TextView::class.java)

public val Activity.`tv_time`: TextView
    get() = (this as AndroidExtensionsBase).`tv_time`

public val Fragment.`tv_time`: TextView
    get() = (this as AndroidExtensionsBase).`tv_time`

private val AndroidExtensionsBase.`tv_desc`: TextView
    get() = findViewByIdCached(this, R.id.tv_desc, TextView::class.java)

public val Activity.`tv_desc`: TextView
    get() = (this as AndroidExtensionsBase).`tv_desc`

public val Fragment.`tv_desc`: TextView
    get() = (this as AndroidExtensionsBase).`tv_desc`
