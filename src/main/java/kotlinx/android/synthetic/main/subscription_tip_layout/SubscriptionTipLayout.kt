/*
 * Gives Activity and Fragment receivers typed access to the tip layout's root, icon and
 * description views. Each public getter casts its receiver to AndroidExtensionsBase and calls
 * findViewByIdCached on it. It passes that same object as the owner argument, along with the id
 * and the expected class. The private AndroidExtensionsBase variants make the same call directly
 * on a receiver that already has that type.
 */
package kotlinx.android.synthetic.main.subscription_tip_layout

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.dorrefen.foreoapp.faqcare.R
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.root: ConstraintLayout
    get() = findViewByIdCached(this, R.id.root, ConstraintLayout::class.java)

public val Activity.root: ConstraintLayout
    get() {
        // The unchecked as cast means an Activity that does not implement AndroidExtensionsBase
        // makes this getter throw ClassCastException rather than return null.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.root, ConstraintLayout::class.java)
    }

public val Fragment.root: ConstraintLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.root, ConstraintLayout::class.java)
    }

private val AndroidExtensionsBase.tipIcon: ImageView
    get() = findViewByIdCached(this, R.id.tipIcon, ImageView::class.java)

public val Activity.tipIcon: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tipIcon, ImageView::class.java)
    }

public val Fragment.tipIcon: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tipIcon, ImageView::class.java)
    }

private val AndroidExtensionsBase.tipDesc: TextView
    get() = findViewByIdCached(this, R.id.tipDesc, TextView::class.java)

public val Activity.tipDesc: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tipDesc, TextView::class.java)
    }

public val Fragment.tipDesc: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tipDesc, TextView::class.java)
    }
