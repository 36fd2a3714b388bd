/*
 * Gives activities and fragments typed access to the premium settings preview views. Each public
 * getter casts its receiver to AndroidExtensionsBase and forwards to a private inline getter,
 * which resolves the id through findViewByIdCached.
 */
package kotlinx.android.synthetic.main.fragment_premium_settings_preview

import android.app.Activity
import android.widget.FrameLayout

import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment

import com.dorrefen.foreoapp.faqcare.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.cardView: CardView
    get() = findViewByIdCached(this, R.id.cardView, CardView::class.java)

/**
 * The cast throws ClassCastException if the activity does not implement AndroidExtensionsBase.
 */
public val Activity.cardView: CardView
    get() = (this as AndroidExtensionsBase).cardView

public val Fragment.cardView: CardView
    get() = (this as AndroidExtensionsBase).cardView

private inline val AndroidExtensionsBase.previewContainer: FrameLayout
    get() = findViewByIdCached(this,
            R.id.previewContainer, FrameLayout::class.java)

public val Activity.previewContainer: FrameLayout
    get() = (this as AndroidExtensionsBase).previewContainer

public val Fragment.previewContainer: FrameLayout
    get() = (this as AndroidExtensionsBase).previewContainer
