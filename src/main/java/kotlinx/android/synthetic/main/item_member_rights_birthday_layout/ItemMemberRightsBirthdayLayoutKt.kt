/*
 * Exposes the views of the birthday rights item layout on Activity and Fragment: a
 * ConstraintLayout card, a ResizableImageView product image, two Guidelines and a plain View. Each
 * public getter casts the receiver to AndroidExtensionsBase, which must succeed, and forwards to a
 * private base property. That property passes the id and class to findViewByIdCached.
 */
package kotlinx.android.synthetic.main.item_member_rights_birthday_layout

import android.app.Activity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.ResizableImageView
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.`card_layout`: ConstraintLayout
    get() = findViewByIdCached(this, R.id.card_layout, ConstraintLayout::class.java)

public val Activity.`card_layout`: ConstraintLayout
    get() = (this as AndroidExtensionsBase).`card_layout`

public val Fragment.`card_layout`: ConstraintLayout
    get() = (this as AndroidExtensionsBase).`card_layout`

/**
 * The class argument is the app's own ResizableImageView, so the view at this id is expected to be
 * that type and not a plain ImageView.
 */
private val AndroidExtensionsBase.`iv_prod_img`: ResizableImageView
    get() = findViewByIdCached(this, R.id.iv_prod_img, ResizableImageView::class.java)

public val Activity.`iv_prod_img`: ResizableImageView
    get() = (this as AndroidExtensionsBase).`iv_prod_img`

public val Fragment.`iv_prod_img`: ResizableImageView
    get() = (this as AndroidExtensionsBase).`iv_prod_img`

/**
 * Returned as Guideline, which exposes setGuidelinePercent and related setters without a further
 * cast.
 */
private val AndroidExtensionsBase.`adapter_guideline1`: Guideline
    get() = findViewByIdCached(this, R.id.adapter_guideline1, Guideline::class.java)

public val Activity.`adapter_guideline1`: Guideline
    get() = (this as AndroidExtensionsBase).`adapter_guideline1`

public val Fragment.`adapter_guideline1`: Guideline
    get() = (this as AndroidExtensionsBase).`adapter_guideline1`

private val AndroidExtensionsBase.`adapter_guideline2`: Guideline
    get() = findViewByIdCached(this, R.id.adapter_guideline2, Guideline::class.java)

public val Activity.`adapter_guideline2`: Guideline
    get() = (this as AndroidExtensionsBase).`adapter_guideline2`

public val Fragment.`adapter_guideline2`: Guideline
    get() = (this as AndroidExtensionsBase).`adapter_guideline2`

/**
 * Typed only as View, so callers get only base View methods such as visibility and click
 * listeners.
 */
private val AndroidExtensionsBase.`v_receive`: View
    get() = findViewByIdCached(this, R.id.v_receive, View::class.java)

public val Activity.`v_receive`: View
    get() = (this as AndroidExtensionsBase).`v_receive`

public val Fragment.`v_receive`: View
    get() = (this as AndroidExtensionsBase).`v_receive`
