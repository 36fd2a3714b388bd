/*
 * Gives Activities and Fragments direct property access to four views of the fragment_testmodel
 * layout. Each view has a private inline getter on AndroidExtensionsBase that calls
 * findViewByIdCached with the app's R id and expected class. Public Activity and Fragment
 * properties cast their receiver and delegate to that getter.
 */
package kotlinx.android.synthetic.main.fragment_testmodel

import android.app.Activity
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.waveview.MyWaveView
import com.kanyun.kace.AndroidExtensionsBase

// Activity and Fragment owners are expected to implement AndroidExtensionsBase, which caches the lookups.
private inline val AndroidExtensionsBase.waveline: MyWaveView?
    get() = findViewByIdCached(this, R.id.waveline, MyWaveView::class.java)

/**
 * Unlike the other three views here, waveline is declared nullable, so callers must handle null
 * with ?. or a check.
 */
public val Activity.waveline: MyWaveView?
    get() = (this as AndroidExtensionsBase).waveline

/**
 * The cast throws ClassCastException when the Fragment does not implement AndroidExtensionsBase;
 * the same holds for every Activity and Fragment property below.
 */
public val Fragment.waveline: MyWaveView?
    get() = (this as AndroidExtensionsBase).waveline

private inline val AndroidExtensionsBase.charm_tv: TextView
    get() = findViewByIdCached(this, R.id.charm_tv, TextView::class.java)

public val Activity.charm_tv: TextView
    get() = (this as AndroidExtensionsBase).charm_tv

public val Fragment.charm_tv: TextView
    get() = (this as AndroidExtensionsBase).charm_tv

private inline val AndroidExtensionsBase.charm_num_tv: TextView
    get() = findViewByIdCached(this, R.id.charm_num_tv, TextView::class.java)

public val Activity.charm_num_tv: TextView
    get() = (this as AndroidExtensionsBase).charm_num_tv

public val Fragment.charm_num_tv: TextView
    get() = (this as AndroidExtensionsBase).charm_num_tv

private inline val AndroidExtensionsBase.back_btn: Button
    get() = findViewByIdCached(this, R.id.back_btn, Button::class.java)

public val Activity.back_btn: Button
    get() = (this as AndroidExtensionsBase).back_btn

public val Fragment.back_btn: Button
    get() = (this as AndroidExtensionsBase).back_btn
