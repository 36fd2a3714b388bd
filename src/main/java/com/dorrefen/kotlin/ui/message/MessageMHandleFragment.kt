/*
 * Decides which message screen to show after loading a summary of the user's message categories.
 * Every time the fragment resumes, it reads the stored user id and builds one request entry for
 * each of five categories, each with its saved timestamp. It sends these through HomeAboutBiz and
 * then navigates to the empty-state fragment or the list fragment. The pending request is held in
 * msgSubscription and cancelled in onPause. The id must be loaded before the request is built,
 * because every preference key ends with it.
 */
package com.dorrefen.kotlin.ui.message

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.navigation.Navigation
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.bean.DoUserMsgTypeListRequestBean
import com.dorrefen.foreoasianapp.bean.DouserMsgTypeListEntity
import com.dorrefen.foreoasianapp.bean.UserManager
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz
import com.dorrefen.foreoasianapp.commonresourcelib.utils.SPrefUtil
import com.dorrefen.foreoasianapp.utils.DToast
import com.dorrefen.bleforeo.utils.Logger
import com.dorrefen.kotlin.base.KBaseFragment
import java.util.Calendar
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

class MessageMHandleFragment : KBaseFragment(){
    var userId = 0
    private var msgSubscription: Subscription? = null

    override fun getContentLayout() = R.layout.fragment_messagehandlefragment

    override fun initView() {
    }

    override fun initData() {
    }

    override fun onResume() {
        super.onResume()
        // Falls back to 0 when no id is stored, so the keys then read as "activityMsg0" and so on.
        userId = SPrefUtil.getInt("userId", 0)
        getMessageInfo()
    }

    override fun onPause() {
        super.onPause()
        // Stops delivery of a request still in flight, so its result cannot navigate after the
        // fragment has paused. The next onResume starts a new request.
        msgSubscription?.unsubscribe()
        dismissLoading()
    }

    @SuppressLint("CheckResult")
    private fun getMessageInfo() {
        showLoading()
        // currentTime is used in two cases: as the default for a key never stored, and as the
        // value sent in place of a stored value of zero or less.
        val currentTime = Calendar.getInstance().timeInMillis
        Logger.d("Date获取当前日期时间戳${currentTime}")
        val userMsgActivity = SPrefUtil.getLong("activityMsg"+userId, currentTime)
        val userMsgCustomer = SPrefUtil.getLong("customerMsg"+userId, currentTime)
        val userMsgOrder = SPrefUtil.getLong("orderMsg"+userId, currentTime)
        val userMsgWarranty = SPrefUtil.getLong("warrantyMsg"+userId, currentTime)
        val userMsgSystem = SPrefUtil.getLong("systemMsg"+userId, currentTime)
        // Example: a stored 5000 is sent as 5000, while a stored 0 or -1 is replaced by
        // currentTime. The same rule holds for all five categories.
        val activityInfo = if (userMsgActivity > 0L){
            DoUserMsgTypeListRequestBean.UserMsgReqListBean(userMsgActivity, "activityMsg") }else{
                DoUserMsgTypeListRequestBean.UserMsgReqListBean(currentTime, "activityMsg") }
        val customerInfo = if (userMsgCustomer > 0L){
            DoUserMsgTypeListRequestBean.UserMsgReqListBean(userMsgCustomer, "customerMsg") }else{
            DoUserMsgTypeListRequestBean.UserMsgReqListBean(currentTime, "customerMsg") }
        val orderInfo = if (userMsgOrder > 0L){
            DoUserMsgTypeListRequestBean.UserMsgReqListBean(userMsgOrder, "orderMsg") }else{
            DoUserMsgTypeListRequestBean.UserMsgReqListBean(currentTime, "orderMsg") }
        val warrantyInfo = if (userMsgWarranty > 0L){
            DoUserMsgTypeListRequestBean.UserMsgReqListBean(userMsgWarranty, "warrantyMsg") }else{
            DoUserMsgTypeListRequestBean.UserMsgReqListBean(currentTime, "warrantyMsg") }
        val systemInfo = if (userMsgSystem > 0L){
            DoUserMsgTypeListRequestBean.UserMsgReqListBean(userMsgSystem, "systemMsg") }else{
            DoUserMsgTypeListRequestBean.UserMsgReqListBean(currentTime, "systemMsg") }
        // Entries go in a fixed order: activity, customer, order, warranty, system.
        val list: MutableList<DoUserMsgTypeListRequestBean.UserMsgReqListBean> = mutableListOf()

        list.add(activityInfo)
        list.add(customerInfo)
        list.add(orderInfo)
        list.add(warrantyInfo)
        list.add(systemInfo)
        val doUserMsgTypeListRequestBean=
            DoUserMsgTypeListRequestBean(list)
        Logger.d("doUserMsgTypeListRequestBean==>$doUserMsgTypeListRequestBean")
        // Results are delivered on the main thread because the callbacks show toasts, hide the
        // loading view and navigate.
        msgSubscription = HomeAboutBiz(activity)
            .doUserMsgTypeList(UserManager.getInstance().token,doUserMsgTypeListRequestBean)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Subscriber<DouserMsgTypeListEntity>() {
                override fun onCompleted() {
                    dismissLoading()
                    Logger.d("请求结束=====>")
                }

                // On failure, loading is hidden and a generic error toast is shown, with no
                // navigation.
                override fun onError(e: Throwable) {
                    dismissLoading()
                   DToast.showLong(R.string.request_error)

                }

                override fun onNext(douserMsgTypeListEntity: DouserMsgTypeListEntity) {
                    // Drops the result if the host activity is already finishing, so no navigation
                    // is attempted on it.
                    if (activity.isFinishing) {
                        return
                    }
                    if (douserMsgTypeListEntity.success) {
                        //操作成功
                        val data=douserMsgTypeListEntity.data
                        val msgList=data.userMsgTypeList
                        var msgListNum=0
                        // Counts the categories whose messageDto is non-null. For example, five
                        // categories with two non-null give 2, which leads to the list screen.
                        for (i in msgList.indices){
                            val messageList=msgList[i].messageDto
                            if (messageList!=null){
                                msgListNum++
                            }
                        }
                        if (msgListNum==0){
                            Navigation.findNavController(contentView).navigate(R.id.action_to_MessageListNullDataFragment)
                        } else {
                            val bundle = Bundle()
                            // The whole response entity goes to the list fragment in serialized
                            // form, under the key "msgData".
                            bundle.putSerializable("msgData", douserMsgTypeListEntity)
                            Navigation.findNavController(contentView).navigate(R.id.action_to_MessageListFragment,bundle)
                        }
                    } else {
                        //操作失败
                        val errors = douserMsgTypeListEntity.errors
                        // Only the first error's message is shown. It is null when errors is null.
                        val message= errors?.get(0)?.message
                        DToast.showShort(message)
                        Logger.d("请求获取数据失败=====>")
                    }
                }
            })
    }

}
