/*
 * Gives activities and fragments the toast_image and toast_text widgets of the custom_image_toast
 * layout as AppCompat-typed properties. Each public getter casts its receiver to
 * AndroidExtensionsBase and reads a private inline property that calls findViewByIdCached with the
 * resource id and class.
 */
package kotlinx.android.synthetic.main.custom_image_toast

import android.app.Activity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

// Activities and fragments are expected to implement AndroidExtensionsBase, which caches the looked-up views.

private inline val AndroidExtensionsBase.toast_image: AppCompatImageView
    get() {
        return findViewByIdCached(this, R.id.toast_image, AppCompatImageView::class.java)
    }

public val Activity.toast_image: AppCompatImageView
    get() {
        return (this as AndroidExtensionsBase).toast_image
    }

public val Fragment.toast_image: AppCompatImageView
    get() {
        // A Fragment that does not implement AndroidExtensionsBase makes this cast throw
        // ClassCastException.
        return (this as AndroidExtensionsBase).toast_image
    }

private inline val AndroidExtensionsBase.toast_text: AppCompatTextView
    get() {
        return findViewByIdCached(this, R.id.toast_text, AppCompatTextView::class.java)
    }

public val Activity.toast_text: AppCompatTextView
    get() {
        return (this as AndroidExtensionsBase).toast_text
    }

public val Fragment.toast_text: AppCompatTextView
    get() {
        return (this as AndroidExtensionsBase).toast_text
    }
