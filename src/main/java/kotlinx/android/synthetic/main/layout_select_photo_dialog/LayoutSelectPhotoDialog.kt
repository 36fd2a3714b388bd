/*
 * Gives Activity and Fragment receivers typed access to tv_takephoto, tv_album and tv_cancel of
 * the photo selection dialog layout. For each view, a private AndroidExtensionsBase getter does
 * the findViewByIdCached lookup. The two public getters cast their receiver to
 * AndroidExtensionsBase and forward to it. A host that is not an AndroidExtensionsBase fails with
 * ClassCastException on first access.
 */
package kotlinx.android.synthetic.main.layout_select_photo_dialog

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.roundview.RoundTextView
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.tv_takephoto: TextView
    get() = findViewByIdCached(this, R.id.tv_takephoto, android.widget.TextView::class.java)

public val Activity.tv_takephoto: TextView
    @JvmName(name = "getTv_takephoto") get() = (this as AndroidExtensionsBase).tv_takephoto

public val Fragment.tv_takephoto: TextView
    @JvmName(name = "getTv_takephoto") get() = (this as AndroidExtensionsBase).tv_takephoto

private val AndroidExtensionsBase.tv_album: TextView
    get() = findViewByIdCached(this, R.id.tv_album, android.widget.TextView::class.java)

public val Activity.tv_album: TextView
    @JvmName(name = "getTv_album") get() = (this as AndroidExtensionsBase).tv_album

public val Fragment.tv_album: TextView
    @JvmName(name = "getTv_album") get() = (this as AndroidExtensionsBase).tv_album

/**
 * tv_cancel is typed as the app's RoundTextView, unlike the two plain TextView entries above. Its
 * class argument and declared type must stay in step.
 */
private val AndroidExtensionsBase.tv_cancel: RoundTextView
    get() = findViewByIdCached(this, R.id.tv_cancel, com.dorrefen.foreoasianapp.widget.roundview.RoundTextView::class.java)

public val Activity.tv_cancel: RoundTextView
    @JvmName(name = "getTv_cancel") get() = (this as AndroidExtensionsBase).tv_cancel

public val Fragment.tv_cancel: RoundTextView
    @JvmName(name = "getTv_cancel") get() = (this as AndroidExtensionsBase).tv_cancel
