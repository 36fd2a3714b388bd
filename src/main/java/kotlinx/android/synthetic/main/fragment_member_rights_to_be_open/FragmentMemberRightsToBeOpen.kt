/*
 * Gives Activity and Fragment receivers typed access to two views of the to-be-open member-rights
 * layout. Each public getter casts its receiver to AndroidExtensionsBase and calls
 * findViewByIdCached with the layout id and the expected class. The receiver must therefore
 * implement that interface, or the cast throws ClassCastException.
 */
package kotlinx.android.synthetic.main.fragment_member_rights_to_be_open

import android.app.Activity

import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.widget.ResizableImageView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Performs the same lookup for a receiver already typed as AndroidExtensionsBase, so no cast is
 * made. Being private, it is visible only inside this file.
 */
private val AndroidExtensionsBase.ll_container: CardView
    get() = findViewByIdCached<CardView>(this, com.dorrefen.foreoasianapp.R.id.ll_container, CardView::class.java)

val Activity.ll_container: CardView
    get() = (this as AndroidExtensionsBase).findViewByIdCached<CardView>(this,
            com.dorrefen.foreoasianapp.R.id.ll_container, CardView::class.java)

val Fragment.ll_container: CardView
    get() = (this as AndroidExtensionsBase).findViewByIdCached<CardView>(this,
            com.dorrefen.foreoasianapp.R.id.ll_container, CardView::class.java)

private val AndroidExtensionsBase.iv_to_be_open_equity_rules_img: ResizableImageView
    get() = findViewByIdCached<ResizableImageView>(this,
            com.dorrefen.foreoasianapp.R.id.iv_to_be_open_equity_rules_img, ResizableImageView::class.java)

val Activity.iv_to_be_open_equity_rules_img: ResizableImageView
    get() = (this as AndroidExtensionsBase).findViewByIdCached<ResizableImageView>(this,
            com.dorrefen.foreoasianapp.R.id.iv_to_be_open_equity_rules_img, ResizableImageView::class.java)

val Fragment.iv_to_be_open_equity_rules_img: ResizableImageView
    get() = (this as AndroidExtensionsBase).findViewByIdCached<ResizableImageView>(this,
            com.dorrefen.foreoasianapp.R.id.iv_to_be_open_equity_rules_img, ResizableImageView::class.java)
