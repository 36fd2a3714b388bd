/*
 * Provides activities and fragments with the card_view_head container and the header and more text
 * views of the def_section_head layout. Every public property casts its Activity or Fragment
 * receiver to AndroidExtensionsBase. It then forwards to a private inline getter that calls
 * findViewByIdCached with the id and expected class, so the two receiver types share one lookup
 * per view.
 */
package kotlinx.android.synthetic.main.def_section_head

import android.app.Activity
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

// Activities and fragments are expected to implement AndroidExtensionsBase, which caches the looked-up views.

private inline val AndroidExtensionsBase.card_view_head: RelativeLayout
    get() {
        return findViewByIdCached(this, R.id.card_view_head, RelativeLayout::class.java)
    }

public val Activity.card_view_head: RelativeLayout
    get() {
        // Throws ClassCastException when the activity does not implement AndroidExtensionsBase.
        return (this as AndroidExtensionsBase).card_view_head
    }

public val Fragment.card_view_head: RelativeLayout
    get() {
        return (this as AndroidExtensionsBase).card_view_head
    }

private inline val AndroidExtensionsBase.header: TextView
    get() {
        return findViewByIdCached(this, R.id.header, TextView::class.java)
    }

public val Activity.header: TextView
    get() {
        return (this as AndroidExtensionsBase).header
    }

public val Fragment.header: TextView
    get() {
        return (this as AndroidExtensionsBase).header
    }

private inline val AndroidExtensionsBase.more: TextView
    get() {
        return findViewByIdCached(this, R.id.more, TextView::class.java)
    }

public val Activity.more: TextView
    get() {
        return (this as AndroidExtensionsBase).more
    }

public val Fragment.more: TextView
    get() {
        return (this as AndroidExtensionsBase).more
    }
