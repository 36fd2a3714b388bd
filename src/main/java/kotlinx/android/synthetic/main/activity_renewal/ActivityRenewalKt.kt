/*
 * Gives activities and fragments typed access to the topBar, magic_indicator and viewpager2 views
 * of the activity_renewal layout. For each view, a private inline getter on AndroidExtensionsBase
 * calls findViewByIdCached with that view's id and class, and public Activity and Fragment getters
 * cast their receiver to AndroidExtensionsBase and reuse that getter.
 */
package kotlinx.android.synthetic.main.activity_renewal

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase
import net.lucode.hackware.magicindicator.MagicIndicator

private inline val AndroidExtensionsBase.topBar: View
    get() = findViewByIdCached(this, R.id.topBar, View::class.java)

/**
 * The compiler accepts this on any Activity, but at runtime an Activity that does not implement
 * AndroidExtensionsBase throws ClassCastException on first access.
 */
public val Activity.topBar: View
    get() = (this as AndroidExtensionsBase).topBar

public val Fragment.topBar: View
    get() = (this as AndroidExtensionsBase).topBar

private inline val AndroidExtensionsBase.magic_indicator: MagicIndicator
    get() = findViewByIdCached(this, R.id.magic_indicator, MagicIndicator::class.java)

public val Activity.magic_indicator: MagicIndicator
    get() = (this as AndroidExtensionsBase).magic_indicator

public val Fragment.magic_indicator: MagicIndicator
    get() = (this as AndroidExtensionsBase).magic_indicator

private inline val AndroidExtensionsBase.viewpager2: ViewPager2
    get() = findViewByIdCached(this, R.id.viewpager2, ViewPager2::class.java)

public val Activity.viewpager2: ViewPager2
    get() = (this as AndroidExtensionsBase).viewpager2

public val Fragment.viewpager2: ViewPager2
    get() = (this as AndroidExtensionsBase).viewpager2
