/*
 * Lets an Activity or Fragment reach the iv_banner Banner widget; both public getters cast the
 * receiver to AndroidExtensionsBase, which findViewByIdCached needs in order to resolve the id.
 */
package kotlinx.android.synthetic.main.top_view

import android.app.Activity
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase
import com.youth.banner.Banner

private val AndroidExtensionsBase.iv_banner: Banner
  get() = findViewByIdCached(this, R.id.iv_banner, Banner::class.java)

public val Activity.iv_banner: Banner
  get() = (this as AndroidExtensionsBase).iv_banner

public val Fragment.iv_banner: Banner
  get() = (this as AndroidExtensionsBase).iv_banner
