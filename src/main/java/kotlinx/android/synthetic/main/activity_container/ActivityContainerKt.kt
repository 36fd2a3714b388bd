/*
 * Gives Activity and Fragment a content property typed as FrameLayout, looked up by R.id.content
 * through findViewByIdCached on AndroidExtensionsBase.
 */
package kotlinx.android.synthetic.main.activity_container

import android.app.Activity
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.content: FrameLayout
    get() = findViewByIdCached(this, R.id.content, FrameLayout::class.java)

val Activity.content: FrameLayout
    get() = (this as AndroidExtensionsBase).content

/**
 * A Fragment that does not implement AndroidExtensionsBase fails this cast.
 */
val Fragment.content: FrameLayout
    get() = (this as AndroidExtensionsBase).content
