/*
 * Holds the observable outputs the presenter posts and the activity watches: the request result
 * and a message to toast.
 */
package com.dorrefen.foreoasianapp.activitys.mepage

import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.MyMutableLiveData
import com.vallator.base.sdk.framework.app.mvp.BaseViewModel

class UnRegisterAccountViewModel : BaseViewModel() {

    val unRegisterAccountResult = MyMutableLiveData<Boolean>()

    val showMsg = MyMutableLiveData<String>()
}
