/*
 * Exposes the five views of the plan AI assistant layout as properties on Activity and Fragment.
 * It uses the same two-step pattern: a private inline getter on AndroidExtensionsBase calls
 * findViewByIdCached with the view's id and expected class, and the public getters cast their
 * receiver and delegate. The ids come from the com.dorrefen.foreoapp.faqcare R class, not the R
 * class the picker properties use.
 */
package kotlinx.android.synthetic.main.plan_ai_assistant_layout

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.dorrefen.foreoapp.faqcare.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.planIcon: ImageView
    get() = findViewByIdCached(this, R.id.planIcon, ImageView::class.java)

/**
 * Throws ClassCastException if the Activity does not implement AndroidExtensionsBase.
 */
public val Activity.planIcon: ImageView
    get() = (this as AndroidExtensionsBase).planIcon

/**
 * The Fragment form has the same rule: the Fragment instance must implement AndroidExtensionsBase.
 */
public val Fragment.planIcon: ImageView
    get() = (this as AndroidExtensionsBase).planIcon

private inline val AndroidExtensionsBase.planTitle: TextView
    get() = findViewByIdCached(this, R.id.planTitle, TextView::class.java)

public val Activity.planTitle: TextView
    get() = (this as AndroidExtensionsBase).planTitle

public val Fragment.planTitle: TextView
    get() = (this as AndroidExtensionsBase).planTitle

private inline val AndroidExtensionsBase.planDesc: TextView
    get() = findViewByIdCached(this, R.id.planDesc, TextView::class.java)

public val Activity.planDesc: TextView
    get() = (this as AndroidExtensionsBase).planDesc

public val Fragment.planDesc: TextView
    get() = (this as AndroidExtensionsBase).planDesc

/**
 * aiAssistantImageLayout passes ConstraintLayout::class.java. The two image properties pass
 * ImageView, and the title and description pass TextView.
 */
private inline val AndroidExtensionsBase.aiAssistantImageLayout: ConstraintLayout
    get() = findViewByIdCached(this, R.id.aiAssistantImageLayout, ConstraintLayout::class.java)

public val Activity.aiAssistantImageLayout: ConstraintLayout
    get() = (this as AndroidExtensionsBase).aiAssistantImageLayout

public val Fragment.aiAssistantImageLayout: ConstraintLayout
    get() = (this as AndroidExtensionsBase).aiAssistantImageLayout

private inline val AndroidExtensionsBase.aiAssistantImage: ImageView
    get() = findViewByIdCached(this, R.id.aiAssistantImage, ImageView::class.java)

/**
 * There is no backing field, so each access runs the inlined lookup again.
 */
public val Activity.aiAssistantImage: ImageView
    get() = (this as AndroidExtensionsBase).aiAssistantImage

public val Fragment.aiAssistantImage: ImageView
    get() = (this as AndroidExtensionsBase).aiAssistantImage
