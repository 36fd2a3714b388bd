package com.hazz.kotlinmvp.base

import com.vallator.base.sdk.framework.app.mvp.BasePresenter
import com.vallator.base.sdk.framework.app.mvp.BaseView
import com.vallator.base.sdk.framework.app.mvp.BaseViewModel

/**
 * Function: base presenter for mvp
 *
 */
abstract class KBasePresenter : BasePresenter<BaseView, BaseViewModel>() {

}
