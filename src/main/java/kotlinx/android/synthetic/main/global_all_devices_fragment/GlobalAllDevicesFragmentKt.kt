package kotlinx.android.synthetic.main.global_all_devices_fragment

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.recommend_title_layout: View
  get() = findViewByIdCached(this, R.id.recommend_title_layout, View::class.java)

public val Activity.recommend_title_layout: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.recommend_title_layout, View::class.java)
  }

public val Fragment.recommend_title_layout: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.recommend_title_layout, View::class.java)
  }
