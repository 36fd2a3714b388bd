/*
 * Gives Activities and Fragments typed access to five views of one layout, with the ids and
 * ResizableImageView taken from the faqcare module. Each view has three getters: a private one on
 * AndroidExtensionsBase, and public Activity and Fragment ones that cast the receiver to
 * AndroidExtensionsBase and call findViewByIdCached on it. The receiver must therefore implement
 * AndroidExtensionsBase.
 */
package kotlinx.android.synthetic.main.fragment_premium_ai_assistant_preview

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment

import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoapp.faqcare.customview.ResizableImageView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Being private and top-level, this getter can be read only from code in this file; it passes the
 * receiver as both target and argument.
 */
private inline val AndroidExtensionsBase.cardView: CardView
    get() = findViewByIdCached(this, R.id.cardView, CardView::class.java)

public inline val Activity.cardView: CardView
    get() {
        // Because this is as and not as?, an Activity that doesn't implement AndroidExtensionsBase
        // throws ClassCastException here instead of yielding null.
        val base = this as AndroidExtensionsBase
        // base serves as both the call's receiver and its first argument, so the lookup runs
        // against the cast object itself.
        return base.findViewByIdCached(base, R.id.cardView, CardView::class.java)
    }

public inline val Fragment.cardView: CardView
    get() {
        // The same cast rule applies to Fragments: one that doesn't implement
        // AndroidExtensionsBase throws ClassCastException here.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.cardView, CardView::class.java)
    }

private inline val AndroidExtensionsBase.treatment_Plan_Icon_View: ImageView
    get() = findViewByIdCached(this, R.id.treatment_Plan_Icon_View, ImageView::class.java)

public inline val Activity.treatment_Plan_Icon_View: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.treatment_Plan_Icon_View, ImageView::class.java)
    }

public inline val Fragment.treatment_Plan_Icon_View: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.treatment_Plan_Icon_View, ImageView::class.java)
    }

private inline val AndroidExtensionsBase.tvTitle: TextView
    get() = findViewByIdCached(this, R.id.tvTitle, TextView::class.java)

public inline val Activity.tvTitle: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tvTitle, TextView::class.java)
    }

public inline val Fragment.tvTitle: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tvTitle, TextView::class.java)
    }

private inline val AndroidExtensionsBase.tvDesc: TextView
    get() = findViewByIdCached(this, R.id.tvDesc, TextView::class.java)

public inline val Activity.tvDesc: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tvDesc, TextView::class.java)
    }

public inline val Fragment.tvDesc: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tvDesc, TextView::class.java)
    }

/**
 * This ResizableImageView is the faqcare customview class, not the widget class of the same simple
 * name.
 */
private inline val AndroidExtensionsBase.ivImg: ResizableImageView
    get() = findViewByIdCached(this, R.id.ivImg, ResizableImageView::class.java)

public inline val Activity.ivImg: ResizableImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.ivImg, ResizableImageView::class.java)
    }

/**
 * Returns the faqcare ResizableImageView, so callers must not treat it as the other widget class.
 */
public inline val Fragment.ivImg: ResizableImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.ivImg, ResizableImageView::class.java)
    }
