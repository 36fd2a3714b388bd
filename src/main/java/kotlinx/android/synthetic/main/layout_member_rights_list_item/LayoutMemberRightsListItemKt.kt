/*
 * Gives Activity and Fragment receivers typed access to the six views of the member-rights list
 * item layout. Each view has a private extension on AndroidExtensionsBase that calls
 * findViewByIdCached with the view's R.id and class. It also has two public extensions that cast
 * the Activity or Fragment to AndroidExtensionsBase and read that private one. The compiler does
 * not check this cast, so a host that does not implement AndroidExtensionsBase fails with
 * ClassCastException on first access.
 */
package kotlinx.android.synthetic.main.layout_member_rights_list_item

import android.app.Activity
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Placeholder
import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The backticked private name matches the public one. Calls made through the cast resolve here
 * because only this extension takes an AndroidExtensionsBase receiver.
 */
private val AndroidExtensionsBase.`cl_right_root`: ConstraintLayout
    get() = findViewByIdCached(this, R.id.`cl_right_root`, ConstraintLayout::class.java)

public val Activity.cl_right_root: ConstraintLayout
    get() = (this as AndroidExtensionsBase).`cl_right_root`

/**
 * A Fragment host goes through the same cast, so the Fragment class itself, not its activity, must
 * implement AndroidExtensionsBase.
 */
public val Fragment.cl_right_root: ConstraintLayout
    get() = (this as AndroidExtensionsBase).`cl_right_root`

private val AndroidExtensionsBase.`iv_icon`: AppCompatImageView
    get() = findViewByIdCached(this, R.id.`iv_icon`, AppCompatImageView::class.java)

public val Activity.iv_icon: AppCompatImageView
    get() = (this as AndroidExtensionsBase).`iv_icon`

public val Fragment.iv_icon: AppCompatImageView
    get() = (this as AndroidExtensionsBase).`iv_icon`

/**
 * Placeholder here is the ConstraintLayout widget type, not a drawable or a text hint.
 */
private val AndroidExtensionsBase.`placeholder`: Placeholder
    get() = findViewByIdCached(this, R.id.`placeholder`, Placeholder::class.java)

/**
 * [Placeholder] to show placeholder.
 */
public val Activity.placeholder: Placeholder
    get() = (this as AndroidExtensionsBase).`placeholder`

/**
 * [Placeholder] to show placeholder.
 */
public val Fragment.placeholder: Placeholder
    get() = (this as AndroidExtensionsBase).`placeholder`

private val AndroidExtensionsBase.`tv_price`: TextView
    get() = findViewByIdCached(this, R.id.`tv_price`, TextView::class.java)

/**
 * [TextView] to show price.
 */
public val Activity.tv_price: TextView
    get() = (this as AndroidExtensionsBase).`tv_price`

/**
 * [TextView] to show price.
 */
public val Fragment.tv_price: TextView
    get() = (this as AndroidExtensionsBase).`tv_price`

private val AndroidExtensionsBase.`tv_title`: TextView
    get() = findViewByIdCached(this, R.id.`tv_title`, TextView::class.java)

/**
 * [TextView] to show title.
 */
public val Activity.tv_title: TextView
    get() = (this as AndroidExtensionsBase).`tv_title`

/**
 * [TextView] to show title.
 */
public val Fragment.tv_title: TextView
    get() = (this as AndroidExtensionsBase).`tv_title`

private val AndroidExtensionsBase.`tv_desc`: TextView
    get() = findViewByIdCached(this, R.id.`tv_desc`, TextView::class.java)

/**
 * [TextView] to show desc.
 */
public val Activity.tv_desc: TextView
    get() = (this as AndroidExtensionsBase).`tv_desc`

/**
 * [TextView] to show desc.
 */
public val Fragment.tv_desc: TextView
    get() = (this as AndroidExtensionsBase).`tv_desc`
