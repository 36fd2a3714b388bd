/*
 * Works as a screen with no content of its own that routes the user to a skincare plan screen. On
 * create, it sends a join request for the plan whose "id" came in the arguments. A successful
 * result opens the join screen and a failed one opens the description screen, and both pass the
 * same id on. The fragment then closes itself. The request's Subscription is kept so that
 * onDestroy can unsubscribe it and stop further callbacks.
 */
package com.dorrefen.kotlin.ui.skincareplan

import android.os.Bundle

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.bean.UserJoinBeautySkinPlanEntity
import com.dorrefen.foreoasianapp.bean.UserManager
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz
import com.dorrefen.foreoasianapp.utils.UmAnalyzeUtils
import com.dorrefen.kotlin.base.KBaseFragment

import rx.Subscriber
import rx.Subscription

class JumpPlanJoinFragment : KBaseFragment() {
    override fun getContentLayout(): Int {
        return R.layout.fragment_jump_plan_join
    }

    var id: String? = null
    private var subscription: Subscription? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Plan id from the fragment arguments; it is used for the request, for the next screen and
        // for analytics.
        id = arguments?.getString("id")
        // The join request goes out in onCreate, before any view content matters, because this
        // screen exists only to route.
        subscription = HomeAboutBiz(activity).userJoinBeautySkinPlan(UserManager.getInstance().token, id)
                .subscribe(object : Subscriber<UserJoinBeautySkinPlanEntity>() {

                    override fun onNext(t: UserJoinBeautySkinPlanEntity) {
                        // Only the isSuccess flag chooses the next screen; the rest of the entity
                        // is not read.
                        if (t.isSuccess) {
                            val bundle = Bundle()
                            bundle.putString("id", id)
                            startContainerActivity(SkinCarePlanJoinFragment::class.java.canonicalName, bundle)
                        } else {
                            val bundle = Bundle()
                            bundle.putString("id", id)

                            startContainerActivity(SkinCarePlanDescFragment::class.java.canonicalName, bundle)
                        }
                        // Closes this screen after opening the next one, whichever way the result
                        // went.
                        finish()
                    }

                    // Errors close the screen; onCompleted never runs.
                    override fun onError(e: Throwable) {
                        finish()
                    }

                    // The analytics event is logged only when the stream completes, so an error
                    // never records a participation.
                    override fun onCompleted() {
                        val mapClick = hashMapOf<String,String>(
                                "planName" to "标准美肤计划",
                                "planId" to id!!
                        )
                        UmAnalyzeUtils.logEvent(activity, "SkincarePlan.Participation", mapClick)

                    }
                })
    }

    override fun onDestroy() {
        // Unsubscribes before super.onDestroy so that no callback reaches a destroyed fragment.
        subscription?.unsubscribe()
        super.onDestroy()
    }

    override fun initData() {
    }


    override fun initView() {
    }


}
