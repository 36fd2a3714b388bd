/*
 * Exposes the title text, the ResizableImageView icon and the description text of
 * treatment_step_tip_view as properties on Activity and Fragment. Each public getter casts its
 * receiver to AndroidExtensionsBase. It then calls findViewByIdCached on that base, passing the
 * base again as the first argument along with an id from the common resource library's R.
 */
package kotlinx.android.synthetic.main.treatment_step_tip_view

import android.app.Activity
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment

import com.dorrefen.foreoapp.faqcare.customview.ResizableImageView
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.tvTitle: AppCompatTextView
    get() = findViewByIdCached(this, R.id.tvTitle, AppCompatTextView::class.java)

public val Activity.tvTitle: AppCompatTextView
    get() {
        // Throws ClassCastException if the Activity does not implement AndroidExtensionsBase, and
        // every getter below has the same precondition.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tvTitle, AppCompatTextView::class.java)
    }

public val Fragment.tvTitle: AppCompatTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tvTitle, AppCompatTextView::class.java)
    }

private val AndroidExtensionsBase.tipIcon: ResizableImageView
    get() = findViewByIdCached(this, R.id.tipIcon, ResizableImageView::class.java)

public val Activity.tipIcon: ResizableImageView
    get() {
        // The icon's class comes from the faqcare module while its id comes from the common
        // resource library, so the view inflated under tipIcon must be a ResizableImageView.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tipIcon, ResizableImageView::class.java)
    }

public val Fragment.tipIcon: ResizableImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tipIcon, ResizableImageView::class.java)
    }

private val AndroidExtensionsBase.tipDesc: TextView
    get() = findViewByIdCached(this, R.id.tipDesc, TextView::class.java)

public val Activity.tipDesc: TextView
    get() {
        val base = this as AndroidExtensionsBase
        // Unlike tvTitle, tipDesc is typed as a plain TextView, so AppCompat-specific members need
        // a cast.
        return base.findViewByIdCached(base, R.id.tipDesc, TextView::class.java)
    }

public val Fragment.tipDesc: TextView
    get() {
        val base = this as AndroidExtensionsBase
        // For a Fragment, the cast applies to the fragment object, not to its host Activity.
        return base.findViewByIdCached(base, R.id.tipDesc, TextView::class.java)
    }
