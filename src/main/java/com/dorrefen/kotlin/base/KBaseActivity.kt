/*
 * An abstract base activity that fixes the app's BaseActivity to the generic presenter and
 * view-model types. It implements the kace AndroidExtensions interface by handing cached view
 * lookups to one AndroidExtensionsImpl per activity.
 */
package com.dorrefen.kotlin.base

import android.view.View

import com.dorrefen.foreoasianapp.activitys.base.BaseActivity
import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsBase
import com.kanyun.kace.AndroidExtensionsImpl
import com.vallator.base.sdk.framework.app.mvp.BasePresenter
import com.vallator.base.sdk.framework.app.mvp.BaseView
import com.vallator.base.sdk.framework.app.mvp.BaseViewModel

abstract class KBaseActivity : BaseActivity<BasePresenter<BaseView, BaseViewModel>, BaseViewModel>(), AndroidExtensions {
  private val androidExtensionsImpl = AndroidExtensionsImpl()

  /**
   * Final, so subclasses cannot replace the cached lookup.
   */
  final override fun <T : View?> findViewByIdCached(owner: AndroidExtensionsBase,
      id: Int, viewClass: Class<T>) = androidExtensionsImpl.findViewByIdCached(owner, id, viewClass)
}
