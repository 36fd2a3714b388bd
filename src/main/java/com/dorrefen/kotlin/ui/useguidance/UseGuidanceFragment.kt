/*
 * Shows a paged list of usage-guide articles for one of two categories chosen with radio buttons.
 * initData fetches the category types and keeps the first two in typePair, then checks rb_1.
 * Checking a button fires the group listener, which clears the list and loads page 1. Scrolling to
 * the bottom loads the next page. indexMap holds the last page number loaded for each button, and
 * refreshUIByData drops any response that does not belong to the button now checked.
 */
package com.dorrefen.kotlin.ui.useguidance

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.bean.WebActionModel
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz
import com.dorrefen.foreoasianapp.helper.PushManager
import com.dorrefen.foreoasianapp.shop.bean.v2shop.GetMallUseGuideGetByTypeEntity
import com.dorrefen.foreoasianapp.shop.bean.v2shop.GetMallUseGuideGetByTypeEntityDataX
import com.dorrefen.foreoasianapp.shop.bean.v2shop.MallUseGuideTypeGetEntity
import com.dorrefen.foreoasianapp.utils.GlideUtils
import com.dorrefen.foreoasianapp.utils.TopBarManager
import com.dorrefen.foreoasianapp.utils.UmAnalyzeUtils
import com.dorrefen.kotlin.base.KBaseFragment
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import kotlinx.android.synthetic.main.fragment_use_guidance_layout.*
import rx.Observer

class UseGuidanceFragment  : KBaseFragment() {

    var typePair  : Pair<String, String>? = null
    /**
     * Maps each radio button id to the number of the last page shown for it. Each button starts at
     * 1 and is reset to 1 whenever it becomes checked.
     */
    val indexMap: HashMap<Int, Int> = hashMapOf(R.id.rb_1 to 1, R.id.rb_2  to 1 )
    companion object{
        // Sent to the server as a string with each page request, together with the page number.
        val PAGE_SIZE = 10
    }

    private val mAdapter =
            object : BaseQuickAdapter<GetMallUseGuideGetByTypeEntityDataX, BaseViewHolder>(
                    R.layout.item_fragment_use_guidance
            ) {
                override fun convert(
                        helper: BaseViewHolder,
                        item: GetMallUseGuideGetByTypeEntityDataX
                ) {
                    val img = helper.getView<ImageView>(R.id.iv_img)
                    // Rows alternate which vertical label is visible. Position 0 shows
                    // verticalTextView1, position 1 shows verticalTextView2, position 2 shows
                    // verticalTextView1 again, and so on. Both labels get the same text.
                    if(helper.layoutPosition % 2 == 1){
                        helper.setGone(R.id.verticalTextView1, true)
                        helper.setGone(R.id.verticalTextView2, false)
                    }else{
                        helper.setGone(R.id.verticalTextView1, false)
                        helper.setGone(R.id.verticalTextView2, true)
                    }

                    GlideUtils.loadImage(activity, item.useGuideImg, img)
                    helper.setText(R.id.verticalTextView1,item.useGuideName)
                    helper.setText(R.id.verticalTextView2,item.useGuideName)


                    // A tap opens the item's link through PushManager using its linkType and
                    // linkUrl, then logs an analytics event with the item id.
                    helper.getView<View>(R.id.ll_rootView).setOnClickListener {
                        PushManager.getInstance()
                                .startActivityByLinkModel(
                                        activity,
                                        WebActionModel(item.linkType, item.linkUrl)
                                )
                        UmAnalyzeUtils.logEvent(
                                activity, "devInstruction.article", UmAnalyzeUtils.generateUmParams(
                                android.util.Pair.create("id", item.id)
                        )
                        )
                    }
                }
            }


    override fun getContentLayout(): Int {
        return R.layout.fragment_use_guidance_layout
    }

    override fun initData() {
        HomeAboutBiz(activity).mallUseGuideTypeGet()
                .subscribe(
                        object : Observer<MallUseGuideTypeGetEntity> {
                            override fun onCompleted() {
                                // The types request ends by closing any load-more indicator that
                                // is still open.
                                refreshLayout.finishLoadMore()
                            }

                            override fun onError(e: Throwable?) {
                            }

                            override fun onNext(resultData : MallUseGuideTypeGetEntity) {
                                if(resultData.success){
                                    rb_group.visibility = View.VISIBLE
                                    val data = resultData.data
                                    // At least two types are needed. With fewer, typePair stays
                                    // null and no button is checked, so no list is ever requested.
                                    if(data.size>=2){
                                        typePair = Pair(data[0].useGuideType , data[1].useGuideType)
                                        // Checking rb_1 triggers the rb_group listener, which
                                        // loads the first page. Nothing else starts the initial
                                        // load.
                                        rb_1.isChecked = true
                                    }
                                }
                            }

                        }
                )
    }

    override fun initView() {
        initTitle()
        initRecycleView()

        rb_group.setOnCheckedChangeListener { _, checkedId ->
            mAdapter.setNewData(arrayListOf())
            // Resets this button's page counter so that the next load-more asks for page 2.
            indexMap[checkedId] = 1
            mallUseGuideGetByType(checkedId, 1)

            // The category logged is derived from rb_1's state, not from checkedId.
            val category = if (rb_1.isChecked) "产品使用" else "护肤知识"
            UmAnalyzeUtils.logEvent(
                    activity, "devInstruction.category", UmAnalyzeUtils.generateUmParams(
                    android.util.Pair.create("category", category)
            )
            )
        }
    }


    private fun initTitle() {
        val isTranslucentStatusBar = true
        // topBar must exist in the layout, because the non-null assertion throws if it does not.
        val view: View = findViewById(R.id.topBar)!!
        view.setBackgroundResource(R.color.transparent)
        val titleStr = "使用指南"
        val mTopBarManage =
                TopBarManager(activity, view)
        mTopBarManage.setContainerColor(Color.WHITE)
        mTopBarManage.setLeftBackIcon(true) {
            activity.onBackPressed()
        }
        mTopBarManage.setTitleStyled(isTranslucentStatusBar, titleStr, resources.getColor(R.color.black))
        mTopBarManage.setLeftBackBlack()
    }

    private fun initRecycleView() {
        recyclerview.layoutManager = LinearLayoutManager(activity)
        recyclerview.adapter = mAdapter
        refreshLayout.setEnableRefresh(false)//是否启用下拉刷新功能
        refreshLayout.setEnableAutoLoadMore(true)//是否启用列表惯性滑动到底部时自动加载更多
        refreshLayout.setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Closes the indicator after 5000 ms at the latest. The request callbacks close it
                // sooner when they fire.
                refreshLayout.finishLoadMore(5000)
                // Requests the page after the last one shown. For example, a stored value of 2
                // asks for page 3. If the checked id has no entry in indexMap, nothing is loaded.
                indexMap[rb_group.checkedRadioButtonId]?.let {
                    loadMore(rb_group.checkedRadioButtonId , it+1)
                }
            }
        })
    }

    private fun loadMore( idRes : Int , index: Int) {
        mallUseGuideGetByType(idRes , index)
    }

    private fun mallUseGuideGetByType(idRes : Int ,  pageIndex : Int,) {
        // The type is picked from whichever button is checked when the request is sent. A null
        // typePair sends a null type.
        HomeAboutBiz(activity).mallUseGuideGetByType(pageIndex.toString(), PAGE_SIZE.toString(),  if(rb_1.isChecked) typePair?.first else typePair?.second ,)
                .subscribe(object : Observer<GetMallUseGuideGetByTypeEntity> {
                    override fun onCompleted() {
                        refreshLayout.finishLoadMore()
                    }

                    override fun onError(e: Throwable?) {
                        // Only the indicator is closed. The page counter is not advanced, so the
                        // next load-more asks for the same page again.
                        refreshLayout.finishLoadMore()
                    }

                    override fun onNext(resultData: GetMallUseGuideGetByTypeEntity) {
                        if (resultData.success) {
                            refreshUIByData(pageIndex,  idRes , resultData)
                        }
                    }

                })
    }


    /**
     * Page 1 replaces the list. Later pages are appended and advance the counter only after data
     * arrives. If a request for page 3 returns items, the counter moves from 2 to 3. If the result
     * is empty, both the list and the counter stay as they were.
     */
    fun refreshUIByData(requestPageIndex: Int,  idRes: Int, data: GetMallUseGuideGetByTypeEntity) {
        // Ignores results for an id that indexMap does not track or that is no longer checked.
        if (indexMap[idRes] == null) return
        // Responses that arrive after the user has switched to the other button are discarded.
        // This stops them from mixing into the other category's list.
        if (idRes != rb_group.checkedRadioButtonId) return
        if (data.data.data.isNullOrEmpty()) {
            return
        }
        if (requestPageIndex == 1) {
            mAdapter.setNewData(data.data.data)
        } else {
            indexMap[idRes] = indexMap[idRes]!! + 1
            mAdapter.addData(data.data.data)
        }
    }
}
