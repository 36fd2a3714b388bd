/*
 * Exposes the five views of the show-code dialog layout as properties on any Activity or Fragment.
 * Each public getter casts its receiver to AndroidExtensionsBase and goes through a private inline
 * getter. That getter hands the id and the expected class to findViewByIdCached, so each view's id
 * and type are written in one place for both kinds of receiver.
 */
package kotlinx.android.synthetic.main.layout_dialog_show_code

import android.app.Activity
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.ResizableImageView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The getter has no backing field, so each read of code_view_top calls findViewByIdCached again
 * with the same id and class.
 */
private inline val AndroidExtensionsBase.code_view_top: LinearLayout
    get() = findViewByIdCached(this, R.id.code_view_top, LinearLayout::class.java)

public val Activity.code_view_top: LinearLayout
    get() = (this as AndroidExtensionsBase).code_view_top

/**
 * Fragment is not an AndroidExtensionsBase by its type, so this cast succeeds only when the
 * Fragment subclass implements that interface; otherwise it throws ClassCastException.
 */
public val Fragment.code_view_top: LinearLayout
    get() = (this as AndroidExtensionsBase).code_view_top

private inline val AndroidExtensionsBase.view_image_user_head: AppCompatImageView
    get() = findViewByIdCached(this, R.id.view_image_user_head, AppCompatImageView::class.java)

public val Activity.view_image_user_head: AppCompatImageView
    get() = (this as AndroidExtensionsBase).view_image_user_head

public val Fragment.view_image_user_head: AppCompatImageView
    get() = (this as AndroidExtensionsBase).view_image_user_head

/**
 * This property is typed as the app's ResizableImageView rather than a platform image view, so
 * callers get that widget's own members without casting.
 */
private inline val AndroidExtensionsBase.view_image_user_level: ResizableImageView
    get() = findViewByIdCached(this, R.id.view_image_user_level, ResizableImageView::class.java)

public val Activity.view_image_user_level: ResizableImageView
    get() = (this as AndroidExtensionsBase).view_image_user_level

public val Fragment.view_image_user_level: ResizableImageView
    get() = (this as AndroidExtensionsBase).view_image_user_level

private inline val AndroidExtensionsBase.viewTextUserName: AppCompatTextView
    get() = findViewByIdCached(this, R.id.viewTextUserName, AppCompatTextView::class.java)

public val Activity.viewTextUserName: AppCompatTextView
    get() = (this as AndroidExtensionsBase).viewTextUserName

public val Fragment.viewTextUserName: AppCompatTextView
    get() = (this as AndroidExtensionsBase).viewTextUserName

/**
 * Like the other getters, this file stores no view, and any reuse of a view between reads is left
 * to findViewByIdCached.
 */
private inline val AndroidExtensionsBase.view_image_qr_code: AppCompatImageView
    get() = findViewByIdCached(this, R.id.view_image_qr_code, AppCompatImageView::class.java)

public val Activity.view_image_qr_code: AppCompatImageView
    get() = (this as AndroidExtensionsBase).view_image_qr_code

public val Fragment.view_image_qr_code: AppCompatImageView
    get() = (this as AndroidExtensionsBase).view_image_qr_code
