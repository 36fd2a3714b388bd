/*
 * Gives an Activity or Fragment direct access to the scan layout's three views. For each id, a
 * private AndroidExtensionsBase property does the lookup through findViewByIdCached and passes its
 * receiver as the host. Public Activity and Fragment properties cast their receiver to
 * AndroidExtensionsBase and read that private property.
 */
package kotlinx.android.synthetic.main.activity_logistics_num_scan

import android.app.Activity
import android.view.View
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment

import cn.bingoogolapple.qrcode.zxing.ZXingView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.rl_myzbarview: RelativeLayout
  get() = findViewByIdCached<RelativeLayout>(this@rl_myzbarview, R.id.rl_myzbarview)

/**
 * The compiler does not check this cast. A host Activity that does not implement
 * AndroidExtensionsBase throws ClassCastException on the first read.
 */
public val Activity.rl_myzbarview: RelativeLayout
  get() = (this@rl_myzbarview as AndroidExtensionsBase).rl_myzbarview

public val Fragment.rl_myzbarview: RelativeLayout
  get() = (this@rl_myzbarview as AndroidExtensionsBase).rl_myzbarview

private val AndroidExtensionsBase.zbarview: ZXingView
  get() = findViewByIdCached<ZXingView>(this@zbarview, R.id.zbarview)

public val Activity.zbarview: ZXingView
  get() = (this@zbarview as AndroidExtensionsBase).zbarview

public val Fragment.zbarview: ZXingView
  get() = (this@zbarview as AndroidExtensionsBase).zbarview

private val AndroidExtensionsBase.topBar: View
  get() = findViewByIdCached<View>(this@topBar, R.id.topBar)

public val Activity.topBar: View
  get() = (this@topBar as AndroidExtensionsBase).topBar

public val Fragment.topBar: View
  get() = (this@topBar as AndroidExtensionsBase).topBar
