/*
 * Exposes the fragment_message_null_fragment topBar on Activity and Fragment receivers by casting
 * each to AndroidExtensionsBase and calling its findViewByIdCached with the base as owner.
 */
package kotlinx.android.synthetic.main.fragment_message_null_fragment

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.topBar: View
    get() = findViewByIdCached(this, R.id.topBar, View::class.java)

public val Activity.topBar: View
    get() {
        // The cast throws ClassCastException if this Activity does not implement
        // AndroidExtensionsBase.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.topBar, View::class.java)
    }

public val Fragment.topBar: View
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.topBar, View::class.java)
    }
