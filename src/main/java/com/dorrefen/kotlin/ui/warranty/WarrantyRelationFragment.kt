/*
 * On each resume, this fragment requests the signed-in user's warranty claims, builds a vertical
 * list of them, and sets up the top bar according to how many claims came back.
 * userWarrantyApplyList drives the flow. It shows a loading indicator and subscribes to the
 * request. Its onNext calls initRecycleView only for a non-empty list, calls initTitle in both
 * cases, and logs the count to analytics. initRecycleView binds each claim row through an
 * anonymous adapter, turns the type and status codes into labels, and opens a detail screen on
 * tap. With no claims, initTitle loads the warranty instructions page into an embedded web view
 * instead.
 */
package com.dorrefen.kotlin.ui.warranty

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.activitys.prodwarranty.warrantystatus.view.WarrantyStatusFragment
import com.dorrefen.foreoasianapp.bean.UserManager
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz
import com.dorrefen.foreoasianapp.commonresourcelib.utils.SPrefUtil
import com.dorrefen.foreoasianapp.shop.bean.UserWarrantyListBean
import com.dorrefen.foreoasianapp.shop.bean.UserWarrantyRequestBean
import com.dorrefen.foreoasianapp.utils.DToast
import com.dorrefen.foreoasianapp.utils.DateUtils
import com.dorrefen.bleforeo.utils.Logger
import com.dorrefen.foreoasianapp.utils.TopBarManager
import com.dorrefen.foreoasianapp.utils.UmAnalyzeUtils
import com.dorrefen.foreoasianapp.widget.FreeProgressBar
import com.dorrefen.foreoasianapp.widget.X5WebView
import com.dorrefen.foreoasianapp.widget.webview.NativePluginX5
import com.dorrefen.foreoasianapp.widget.webview.WebViewManageX5
import com.dorrefen.kotlin.base.KBaseFragment

import java.util.HashMap

import rx.Subscriber

class WarrantyRelationFragment : KBaseFragment() {
    /**
     * Top bar helper, created again by initTitle after every successful response, so each use goes
     * through a safe call.
     */
    private var manage: TopBarManager? = null
    /**
     * Holds the label for the row being bound; each convert call writes it before reading it.
     */
    private var showStatus: String? = null
    /**
     * Assigned only in the no-claims branch of initTitle.
     */
    private var webViewManageX5: WebViewManageX5? = null
    /**
     * Assigned only in the no-claims branch of initTitle; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var nativePlugin: NativePluginX5
    private var webProgress: FreeProgressBar? = null
    /**
     * This layout supplies the recyclerview, topBar and x5WebView_warranty views looked up later.
     */
    override fun getContentLayout(): Int {
        return R.layout.fragment_warranty_relation_list
    }

    override fun initParam() {
        super.initParam()
    }

    override fun initView() {

    }

    override fun initData() {

    }

    /**
     * Requests the list on every return to the foreground, including after the detail screen
     * closes, so the list and the title are rebuilt each time.
     */
    override fun onResume() {
        super.onResume()
        userWarrantyApplyList()

    }

    /**
     * Each call makes a new layout manager and adapter, which replace any earlier ones, then hands
     * datas to the adapter. The fragment's view must exist, because requireView throws otherwise.
     */
    private fun initRecycleView(datas: List<UserWarrantyListBean.DataBeanX.DataBean>) {
        val layoutManager = LinearLayoutManager(activity)
        // 竖直方向
        layoutManager.orientation = LinearLayoutManager.VERTICAL

        requireView().findViewById<RecyclerView>(R.id.recyclerview).layoutManager = layoutManager
        val pointAdapter: BaseQuickAdapter<UserWarrantyListBean.DataBeanX.DataBean, BaseViewHolder> =
                object : BaseQuickAdapter<UserWarrantyListBean.DataBeanX.DataBean, BaseViewHolder>(
                        R.layout.item_warranty_relation_list) {
                    // The adapter calls this for each row it binds, including recycled rows, so
                    // every view must be set from item on every call.
                    override fun convert(
                            helper: BaseViewHolder,
                            item: UserWarrantyListBean.DataBeanX.DataBean
                    ) {

                        val mgoodsImage = helper.getView<ImageView>(R.id.goods_image)
                        val mdeviceName = helper.getView<TextView>(R.id.device_name)
                        val mwarrantyType = helper.getView<TextView>(R.id.warranty_type)
                        val mWarrantyDate = helper.getView<TextView>(R.id.warranty_date)
                        val mwarrantyStatus = helper.getView<TextView>(R.id.warranty_status)
                        val mwarrantyDec = helper.getView<TextView>(R.id.warranty_dec)

                        val warrantyStatus = item.warrantyStatus
                        val warrantyYearV2 = item.warrantyYearV2

                        // Maps the type code to a label: "1" gives the 2-year label, "3" the
                        // 10-year label, and "0", "2", null or any other value the pending label.
                        if ("0" == warrantyYearV2) {
                            mwarrantyType.text = "质保类型：待确认"
                        } else if ("1" == warrantyYearV2) {
                            mwarrantyType.text = "质保类型：2年质保"
                        } else if ("3" == warrantyYearV2) {
                            mwarrantyType.text = "质保类型：10年质保"
                        } else {
                            mwarrantyType.text = "质保类型：待确认"
                        }

                        // showStatus is a fragment field shared by every row, not a local. A code
                        // outside 1 to 11 clears it. Codes 2, 4
                        // and 5 share one label, and so do 8, 9 and 11.
                        when (warrantyStatus) {
                            "1" -> {
                                showStatus = "审核中"
                            }
                            "2" -> {
                                showStatus = "审核通过"
                            }
                            "3" -> {
                                showStatus = "申请失败"
                            }
                            "4" -> {
                                showStatus = "审核通过"
                            }
                            "5" -> {
                                showStatus = "审核通过"
                            }
                            "6" -> {
                                showStatus = "申请成功"
                            }
                            "7" -> {
                                showStatus = "验收失败"
                            }
                            "8" -> {
                                showStatus = "质保完成"
                            }
                            "9" -> {
                                showStatus = "质保完成"
                            }
                            "10" -> {
                                showStatus = "申请已取消"
                            }
                            "11" -> {
                                showStatus = "质保完成"
                            }
                            else -> {
                                showStatus = ""
                            }
                        }

                        // A null description becomes an empty string, so a recycled row does not
                        // keep the previous row's text.
                        mwarrantyDec.text = item.warrantyStatusDesc ?: ""

                        // When a description exists, the status gets a trailing dash so the two
                        // read as one line; for example, status "3" with a description shows "申请失败
                        // — " before it.
                        if (TextUtils.isEmpty(item.warrantyStatusDesc)) {
                            mwarrantyStatus.text = showStatus
                        } else {
                            mwarrantyStatus.text = "$showStatus — "
                        }
                        // Glide ties the image request to the activity's lifecycle.
                        Glide.with(activity).load(item.productDeviceImg).into(mgoodsImage)
                        mdeviceName.text = item.productDeviceName
                        // createDate goes through DateUtils.ms2DateOnlyDayDot, after the fixed
                        // prefix.
                        mWarrantyDate.text =
                                "质保申请日期：" + DateUtils.ms2DateOnlyDayDot(item.createDate)

                        val watchInfoWarranty =
                            helper.getView<View>(R.id.watch_info_warranty)
                        // The listener is set again on each bind, replacing the one from a
                        // recycled row, so a tap always uses the item now shown.
                        watchInfoWarranty
                                .setOnClickListener {
                                    val bundle = Bundle()
                                    // The claim id is passed under the key "warrantyClaimId" to
                                    // WarrantyStatusFragment, which is hosted in a container
                                    // activity.
                                    bundle.putString("warrantyClaimId", item.id)
                                    startContainerActivity(
                                            WarrantyStatusFragment::class.java.canonicalName,
                                            bundle
                                    )
                                    // The analytics map needs non-null strings; toString turns a
                                    // null name or a null type code into "null".
                                    val map: MutableMap<String, String> = HashMap()
                                    map["Name"]= item.productDeviceName.toString()
                                    map["warrantyType"] = warrantyYearV2.toString()
                                    map["warrantyChannel"] = "我的质保"
                                    map["warrantyStatus"] = item.warrantyStatus
                                    UmAnalyzeUtils.logEvent(activity,"WarrantyDetail.View",map)
                                }

                    }
                }
        // The adapter is attached before setList, so the rows appear as soon as the data is set.
        requireView().findViewById<RecyclerView>(R.id.recyclerview).adapter =
                pointAdapter
        pointAdapter.setList(datas)
    }

    /**
     * count chooses between two layouts: with claims, a title and a button that opens the
     * instructions page; with none, the instructions shown inline and a button that opens the
     * registration page.
     */
    private fun initTitle(count: Int) {
        // The !! throws if the layout has no topBar view.
        val topBar: View = findViewById(R.id.topBar)!!
        topBar.setBackgroundResource(R.color.transparent)
        manage = TopBarManager(
                activity,
                topBar
        )
        // The back icon hands off to the activity's own back handling.
        manage?.setLeftBackIcon(true) {
            activity.onBackPressed()
        }
        manage?.setLeftBackBlack()
        if (count > 0) {
            manage?.setTitleStyled(
                    true,
                    "质保",
                    resources.getColor(R.color.black)
            )
            manage?.setRightTextWithSize(
                    0,
                    R.drawable.qualiti_pink_bg,
                    resources.getColor(R.color.font_price),
                    13,
                    "\u8D28\u4FDD\u6761\u6B3E"
            ) {
                UserManager.getInstance().goWebRefresh(
                        activity,
                        "pages/agreement/warranty_instuction.html"
                )
            }
        } else {
            manage?.setTitleStyled(
                    true,
                    "质保条款",
                    resources.getColor(R.color.black)
            )
            // The plugin is built around the same web view and top bar as the manager, and it is
            // registered as "SysClientJs" before loadUrl, so the page can reach it from its first
            // load.
            nativePlugin =
                NativePluginX5(activity, requireView().findViewById<X5WebView>(R.id.x5WebView_warranty), manage)
            webViewManageX5 = WebViewManageX5(
                    activity,
                requireView().findViewById<X5WebView>(R.id.x5WebView_warranty), webProgress, manage)
            webViewManageX5?.addJavascriptInterface(nativePlugin, "SysClientJs")
            // Adding the current time in milliseconds makes every load request a different URL, so
            // a cached copy of the page is not reused.
            webViewManageX5?.loadUrl(
                    "pages/agreement/warranty_instuction.html?time="
                            + System.currentTimeMillis()
            )
            manage?.setRightTextWithSize(
                    0,
                    R.drawable.qualiti_pink_bg,
                    resources.getColor(R.color.font_price),
                    13,
                    "如何申请质保?"
            ) {
                // Uses goWeb, while the button in the other branch uses goWebRefresh.
                UserManager.getInstance().goWeb(
                        activity,
                        "pages/foreoregister.html"
                )
            }
        }


    }

    /**
     * 质保列表
     */
    private fun userWarrantyApplyList() {
        // Paired with dismissLoading in both onCompleted and onError, so the indicator is hidden
        // whichever way the request ends.
        showLoading()
        // Falls back to 0 when no userId is stored; the id is sent as a string.
        val userId = SPrefUtil.getInt("userId", 0)
        val warrantyRequest = UserWarrantyRequestBean(userId.toString())
        HomeAboutBiz(activity).userWarrantyApplyList(
            UserManager.getInstance().token, warrantyRequest
        ).subscribe(object : Subscriber<UserWarrantyListBean>() {
            // Called after onNext when the request succeeds; it only hides the loading indicator
            // and logs.
            override fun onCompleted() {
                dismissLoading()
                Logger.d("请求结束=====>")
            }

            // Failures are only logged, so the list and the title stay as they were.
            override fun onError(e: Throwable) {
                dismissLoading()
                Logger.d("请求出错=====>$e")
            }

            override fun onNext(entity: UserWarrantyListBean) {
                // When the flag is false, only the first error's message is shown, and the list
                // and title are left unchanged.
                if (entity.isSuccess) {
                    Logger.d("请求成功=====>$entity")
                    Logger.d("entity.getData()=====>" + entity.data)

                    // An empty result hides the list without rebuilding the adapter, so no rows
                    // remain visible.
                    if (entity.data.data.size > 0) {
                        requireView().findViewById<RecyclerView>(R.id.recyclerview)
                                .visibility = View.VISIBLE
                        initRecycleView(entity.data.data)
                    } else {
                        requireView().findViewById<RecyclerView>(R.id.recyclerview)
                                .visibility = View.GONE
                    }
                    // Called in both branches, so the title always matches the latest count,
                    // including zero.
                    initTitle(entity.data.data.size)
                    val map: MutableMap<String, String> = HashMap()
                    // The count is logged as a string, for example "3" for three claims.
                    map["warrantyListCount"] = entity.data.data.size.toString()
                    UmAnalyzeUtils.logEvent(activity,"My.MyWarrantyOrder",map)
                } else {
                    DToast.showShort(entity.errors[0].message)
                    Logger.d("请求获取数据失败=====>" + entity.errors[0].message)
                }
            }
        })
    }
}
