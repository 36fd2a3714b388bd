/*
 * Shows one skin care plan and lets the user join it. The plan id comes in through the fragment
 * arguments. initData loads the plan content with the user token and fills the views, switching
 * between a video layout and a text layout by content type. The join button sends a join request
 * with the same id. On success it closes this screen and opens SkinCarePlanDescFragment with the
 * id the server returned.
 */
package com.dorrefen.kotlin.ui.skincareplan

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.bean.BeautySkinPlanContentByBspIdEntity
import com.dorrefen.foreoasianapp.bean.UserJoinBeautySkinPlanEntity
import com.dorrefen.foreoasianapp.bean.UserManager
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz
import com.dorrefen.foreoasianapp.shop.bean.ErrorsBean
import com.dorrefen.foreoasianapp.utils.DToast
import com.dorrefen.foreoasianapp.utils.GlideUtils
import com.dorrefen.foreoasianapp.utils.JumpUtils
import com.dorrefen.foreoasianapp.utils.TopBarManager
import com.dorrefen.foreoasianapp.utils.UmAnalyzeUtils
import com.dorrefen.kotlin.base.KBaseFragment
import kotlinx.android.synthetic.main.fragment_skincareplan_join.*

import java.util.HashMap

import rx.Subscriber

class SkinCarePlanJoinFragment : KBaseFragment() {

    /**
     * Plan id taken from the arguments in initData and reused by the join request; the getter is
     * emitted to the JVM as getId_2, so Java code must call it by that name.
     */
    var id:String? = null
        @JvmName("getId_2") get

    /**
     * The synthetic view properties used below resolve against this layout, so they must match its
     * ids.
     */
    override fun getContentLayout(): Int {
        return R.layout.fragment_skincareplan_join
    }

    override fun initView() {
        initTitle()
    }

    /**
     * Makes the top bar transparent, gives it a black back arrow that forwards to the activity's
     * back handling, and sets an empty title in black.
     */
    private fun initTitle(){
        val topContainerView: View = findViewById(R.id.topBar)
        topContainerView.setBackgroundResource(R.color.transparent)
        val topBarManage = TopBarManager(activity, topContainerView)
        topBarManage.setLeftBackIcon(true, {
            activity.onBackPressed()

        })
        topBarManage.setTitleStyled(true, "", resources.getColor(R.color.black))  //标题、文字颜色
        topBarManage.setLeftBackBlack()
    }

    override fun initData() {
        // Stays null when the fragment has no arguments or no "id" entry.
        id = arguments?.getString("id")

        HomeAboutBiz(activity).getBeautySkinPlanContentByBspId(UserManager.getInstance().token,id)
                .subscribe(object :Subscriber<BeautySkinPlanContentByBspIdEntity>(){
                    override fun onCompleted() {

                    }

                    override fun onError(e: Throwable) {
                        DToast.showShort(e.message)
                    }

                    // A success flag only changes what is shown; a failure shows the message of
                    // the first entry in errors.
                    override fun onNext(data: BeautySkinPlanContentByBspIdEntity) {
                        if (data.isSuccess){
                            val joinPoint = data.data?.joinPoint
                            val hasJoinCount = data.data?.hasJoinCount
                            tv_beautySkinName.text = data.data?.beautySkinPlanContentDto?.contentTitle
                            tv_charm_value_desc.text = "参与美肤计划，获得「$joinPoint 魅力值」奖励"
                            tv_people_join_count_desc.text = hasJoinCount +" 人正在参加"
                            tv_tipsDesc.text = data.data?.beautySkinPlanContentDto?.tipsDesc

                            // Any contentType other than "video" or "txt", null included, reaches
                            // the final branch and hides both content containers.
                            if ("video" == data.data?.beautySkinPlanContentDto?.contentType){
                                GlideUtils.loadUrlImgAndGIF(activity,data.data?.beautySkinPlanContentDto?.contentImg,iv_content)
                                GlideUtils.loadUrlImgAndGIF(activity,data.data?.beautySkinPlanContentDto?.tipsImg,iv_tipsImg)
                                tv_tipsDesc.setText(data.data?.beautySkinPlanContentDto?.tipsDesc)
                                rl_video_type.visibility = View.VISIBLE
                                rl_text_type.visibility = View.GONE
                                iv_content.setOnClickListener({
                                    // The URL is read when the image is tapped, not when the
                                    // content loads; a null or empty value shows a toast instead
                                    // of opening the player.
                                    var videoUrl = data.data?.beautySkinPlanContentDto?.contentVideoImg;
                                    if(!TextUtils.isEmpty(videoUrl)){
                                        JumpUtils.goToVideoPlayer(activity,iv_content,videoUrl)
                                    }else{
                                        DToast.showShort("视频地址不能为空")
                                    }
                                })
                            }else{
                                if("txt" == data.data?.beautySkinPlanContentDto?.contentType){
                                    rl_video_type.visibility = View.GONE
                                    rl_text_type.visibility = View.VISIBLE
                                    // The txt type reuses the contentVideoImg field as the tip
                                    // text, so that field's meaning depends on contentType.
                                    tv_skin_care_tips.text = data.data?.beautySkinPlanContentDto?.contentVideoImg
                                    tv_tipsDesc.setText(data.data?.beautySkinPlanContentDto?.tipsDesc)
                                }else{
                                    rl_video_type.visibility = View.GONE
                                    rl_text_type.visibility = View.GONE
                                }
                            }
                        }else{
                            DToast.showShort(data.errors[0].message)
                        }
                    }

                })

        // The listener is attached right away, before the content request returns, and each tap
        // sends a new join request.
        next_step_now.setOnClickListener({
            HomeAboutBiz(activity).userJoinBeautySkinPlan(UserManager.getInstance().token,this@SkinCarePlanJoinFragment.id).subscribe(object : Subscriber<UserJoinBeautySkinPlanEntity>(){
                // RxJava calls onCompleted only when the stream ends without an error, so the
                // analytics event is not logged after onError.
                override fun onCompleted() {
                    var hashMap = HashMap<String,String>()
                    hashMap.put("planName","标准美肤计划")
                    hashMap.put("planId",id!!)
                    UmAnalyzeUtils.logEvent(activity,"SkincarePlan.Participation",hashMap)
                }

                override fun onError(e: Throwable) {
                    DToast.showShort(e.message)
                }

                override fun onNext(data: UserJoinBeautySkinPlanEntity) {
                    // The id passed on is the one in the join response, not the plan id this
                    // screen was opened with.
                    if (data.isSuccess){
                        finish()
                        val bundle = Bundle()
                        bundle.putString("id",data.data.id)
                        startContainerActivity(SkinCarePlanDescFragment::class.java.canonicalName,bundle)
                    }else{
                        // The first error is cast to ErrorsBean before its message is shown.
                        var errors = data.errors[0] as ErrorsBean
                        DToast.showShort(errors.message);
                    }
                }

            })
        })

    }

}
