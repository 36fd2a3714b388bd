/*
 * Gives Activity and Fragment receivers typed properties for three views of the activity_guid
 * layout, each in three forms: a private AndroidExtensionsBase one and public Activity and
 * Fragment ones. Each public getter casts its receiver to AndroidExtensionsBase. It then passes
 * that base, the R.id constant and the expected Class to findViewByIdCached. Extension properties
 * have no backing field and these getters are inline, so the call is copied into each caller and
 * runs on every access.
 */
package kotlinx.android.synthetic.main.activity_guid

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import cn.bingoogolapple.bgabanner.BGABanner
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.roundview.RoundTextView
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.banner_guide_foreground: cn.bingoogolapple.bgabanner.BGABanner
    get() = findViewByIdCached(this, R.id.banner_guide_foreground, BGABanner::class.java)

inline val Activity.banner_guide_foreground: cn.bingoogolapple.bgabanner.BGABanner
    get() {
        // The compiler cannot check this cast, so an Activity that does not implement
        // AndroidExtensionsBase throws ClassCastException here, before any lookup.
        val base = this@banner_guide_foreground as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.banner_guide_foreground, BGABanner::class.java)
    }

inline val Fragment.banner_guide_foreground: cn.bingoogolapple.bgabanner.BGABanner
    get() {
        // The cast applies to the Fragment object itself, so a Fragment whose class lacks
        // AndroidExtensionsBase fails here even when its host Activity implements it.
        val base = this@banner_guide_foreground as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.banner_guide_foreground, BGABanner::class.java)
    }
private inline val AndroidExtensionsBase.tv_guide_skip: android.widget.TextView
    get() = findViewByIdCached(this, R.id.tv_guide_skip, TextView::class.java)

inline val Activity.tv_guide_skip: android.widget.TextView
    get() {
        val base = this@tv_guide_skip as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_guide_skip, TextView::class.java)
    }

inline val Fragment.tv_guide_skip: android.widget.TextView
    get() {
        val base = this@tv_guide_skip as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_guide_skip, TextView::class.java)
    }
private inline val AndroidExtensionsBase.btn_guide_enter: com.dorrefen.foreoasianapp.widget.roundview.RoundTextView
    get() = findViewByIdCached(this, R.id.btn_guide_enter, RoundTextView::class.java)

inline val Activity.btn_guide_enter: com.dorrefen.foreoasianapp.widget.roundview.RoundTextView
    get() {
        val base = this@btn_guide_enter as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.btn_guide_enter, RoundTextView::class.java)
    }

inline val Fragment.btn_guide_enter: com.dorrefen.foreoasianapp.widget.roundview.RoundTextView
    get() {
        val base = this@btn_guide_enter as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.btn_guide_enter, RoundTextView::class.java)
    }
