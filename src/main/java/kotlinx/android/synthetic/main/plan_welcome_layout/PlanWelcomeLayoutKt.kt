/*
 * Gives an Activity or Fragment typed access to the welcome screen's icon, title and description
 * web view. Each view has a public Activity getter and a public Fragment getter. Both cast the
 * receiver to AndroidExtensionsBase and delegate to one private inline getter, which calls
 * findViewByIdCached with the view's id and expected class.
 */
package kotlinx.android.synthetic.main.plan_welcome_layout

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoasianapp.appresourcelib.customview.NoScrollWebView
import com.kanyun.kace.AndroidExtensionsBase

public val Activity.`icon`: ImageView
    get() = (this as AndroidExtensionsBase).`icon`

/**
 * Both hosts read through this one getter, so an Activity and a Fragment look the icon up with the
 * same id and type.
 */
private inline val AndroidExtensionsBase.`icon`: ImageView
    get() = findViewByIdCached(this, R.id.icon, ImageView::class.java)

public val Fragment.`icon`: ImageView
    get() = (this as AndroidExtensionsBase).`icon`

public val Activity.`title`: TextView
    get() = (this as AndroidExtensionsBase).`title`

private inline val AndroidExtensionsBase.`title`: TextView
    get() = findViewByIdCached(this, R.id.title, TextView::class.java)

public val Fragment.`title`: TextView
    get() = (this as AndroidExtensionsBase).`title`

public val Activity.`descWebView`: NoScrollWebView
    get() = (this as AndroidExtensionsBase).`descWebView`

private inline val AndroidExtensionsBase.`descWebView`: NoScrollWebView
    get() = findViewByIdCached(this, R.id.descWebView, NoScrollWebView::class.java)

/**
 * Like the Activity version, this cast throws ClassCastException for a Fragment that does not
 * implement AndroidExtensionsBase.
 */
public val Fragment.`descWebView`: NoScrollWebView
    get() = (this as AndroidExtensionsBase).`descWebView`
