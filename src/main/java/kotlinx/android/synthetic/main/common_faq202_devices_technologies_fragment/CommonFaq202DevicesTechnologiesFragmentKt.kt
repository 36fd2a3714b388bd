/*
 * toolbar and view_pager_content are offered on Activity and on Fragment. Each getter casts its
 * receiver to AndroidExtensionsBase and asks it for the view by id, along with the class to
 * expect, so a receiver without that interface fails with ClassCastException at the first read.
 */
package kotlinx.android.synthetic.main.common_faq202_devices_technologies_fragment

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.toolbar: GlobalToolbar
  get() = findViewByIdCached(this, R.id.toolbar, GlobalToolbar::class.java)

public val Activity.toolbar: GlobalToolbar
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.toolbar, GlobalToolbar::class.java)
  }

/**
 * The Fragment form casts the fragment object itself, not its view, to AndroidExtensionsBase.
 */
public val Fragment.toolbar: GlobalToolbar
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.toolbar, GlobalToolbar::class.java)
  }

private val AndroidExtensionsBase.view_pager_content: ViewPager2
  get() = findViewByIdCached(this, R.id.view_pager_content, ViewPager2::class.java)

/**
 * view_pager_content is typed ViewPager2, so callers can set its adapter and current page through
 * that class's API without a cast.
 */
public val Activity.view_pager_content: ViewPager2
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.view_pager_content, ViewPager2::class.java)
  }

public val Fragment.view_pager_content: ViewPager2
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.view_pager_content, ViewPager2::class.java)
  }
