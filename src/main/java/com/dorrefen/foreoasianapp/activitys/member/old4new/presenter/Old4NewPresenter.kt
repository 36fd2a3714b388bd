/*
 * Ties the Old4New presenter to the contract's IView and IModel types through IPressenter. It also
 * supplies the loadData override that the base presenter declares.
 */
package com.dorrefen.foreoasianapp.activitys.member.old4new.presenter

import android.content.Context

import com.dorrefen.foreoasianapp.activitys.member.old4new.contract.Old4NewContract

class Old4NewPresenter : Old4NewContract.IPressenter(){
    override fun loadData(context: Context) {
        TODO("Not yet implemented")
    }
}
