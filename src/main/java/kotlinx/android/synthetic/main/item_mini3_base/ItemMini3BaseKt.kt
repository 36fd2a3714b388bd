/*
 * Gives Activity and Fragment receivers the xin_content ResizableImageView. Each public getter
 * casts its receiver to AndroidExtensionsBase and defers to one private lookup by
 * R.id.xin_content.
 */
package kotlinx.android.synthetic.main.item_mini3_base

import android.app.Activity

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.ResizableImageView
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.xin_content: ResizableImageView
    get() = findViewByIdCached(this, R.id.xin_content, ResizableImageView::class.java)

val Activity.xin_content: ResizableImageView
    get() = (this as AndroidExtensionsBase).xin_content

val Fragment.xin_content: ResizableImageView
    get() = (this as AndroidExtensionsBase).xin_content
