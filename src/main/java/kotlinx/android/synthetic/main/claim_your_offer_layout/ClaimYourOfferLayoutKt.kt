/*
 * Exposes the claim-your-offer layout's views as typed properties on Activity and Fragment. Each
 * public property casts its receiver to AndroidExtensionsBase and reads a private inline property
 * of the same name. That private property calls findViewByIdCached with the resource id and the
 * expected view class. A receiver that does not implement AndroidExtensionsBase makes the cast
 * throw ClassCastException when the property is first read.
 */
package kotlinx.android.synthetic.main.claim_your_offer_layout

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.dorrefen.foreoapp.faqcare.R
import com.kanyun.kace.AndroidExtensionsBase

// Activities and fragments using these properties are expected to implement AndroidExtensionsBase,
// which caches the looked-up views.

private inline val AndroidExtensionsBase.bottomImage: ImageView
    get() = findViewByIdCached(this, R.id.bottomImage, ImageView::class.java)

/**
 * JvmName fixes the getter name seen from Java. The Activity and Fragment versions share that name
 * but take different receiver types, so their static JVM methods do not clash.
 */
public val Activity.bottomImage: ImageView @JvmName(name = "getBottomImage") get() = (this as AndroidExtensionsBase).bottomImage

public val Fragment.bottomImage: ImageView @JvmName(name = "getBottomImage") get() = (this as AndroidExtensionsBase).bottomImage

private inline val AndroidExtensionsBase.headingLayout: ConstraintLayout
    get() = findViewByIdCached(this, R.id.headingLayout, ConstraintLayout::class.java)

public val Activity.headingLayout: ConstraintLayout @JvmName(name = "getHeadingLayout") get() = (this as AndroidExtensionsBase).headingLayout

public val Fragment.headingLayout: ConstraintLayout @JvmName(name = "getHeadingLayout") get() = (this as AndroidExtensionsBase).headingLayout

private inline val AndroidExtensionsBase.title: TextView
    get() = findViewByIdCached(this, R.id.title, TextView::class.java)

public val Activity.title: TextView @JvmName(name = "getTitle") get() = (this as AndroidExtensionsBase).title

public val Fragment.title: TextView @JvmName(name = "getTitle") get() = (this as AndroidExtensionsBase).title

private inline val AndroidExtensionsBase.description: TextView
    get() = findViewByIdCached(this, R.id.description, TextView::class.java)

public val Activity.description: TextView @JvmName(name = "getDescription")
    get() = (this as AndroidExtensionsBase).description

public val Fragment.description: TextView @JvmName(name = "getDescription")
    get() = (this as AndroidExtensionsBase).description

/**
 * The claim button is looked up as a TextView, so the view with this id must be a TextView or a
 * subclass of it.
 */
private inline val AndroidExtensionsBase.claimButton: TextView
    get() = findViewByIdCached(this, R.id.claimButton, TextView::class.java)

public val Activity.claimButton: TextView @JvmName(name = "getClaimButton") get() = (this as AndroidExtensionsBase).claimButton

public val Fragment.claimButton: TextView @JvmName(name = "getClaimButton") get() = (this as AndroidExtensionsBase).claimButton
